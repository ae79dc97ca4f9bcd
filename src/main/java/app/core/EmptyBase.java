/*
 * Empty abstract class with no members; subclasses inherit only Object behavior.
 */
package app.core;

public abstract class EmptyBase {
}
