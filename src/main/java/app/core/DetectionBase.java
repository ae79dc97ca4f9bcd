/*
 * Empty abstract base type with no fields or methods for subclasses to inherit.
 */
package app.core;

public abstract class DetectionBase {}
