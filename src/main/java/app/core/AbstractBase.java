/*
 * Declares an abstract class with no members, so it holds no state or behavior of its own.
 */
package app.core;

public abstract class AbstractBase {
}
