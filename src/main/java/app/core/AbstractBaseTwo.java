/*
 * Declares an abstract class with no members; it adds no fields, methods or constructor logic.
 */
package app.core;

public abstract class AbstractBaseTwo {
}
