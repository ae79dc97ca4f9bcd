package app.core;

/**
 * Base type of a button's border style (BorderStyle); it has no members of its own, like
 * ButtonBackground.
 */
public abstract class ButtonBorder {
}
