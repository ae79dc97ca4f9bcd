/*
 * Declares an abstract class with no members, leaving all state and behavior to other types.
 */
package app.core;

public abstract class ButtonBackground {
}
