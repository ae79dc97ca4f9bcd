/*
 * Empty abstract type; BoundingBoxEncoder casts each value it encodes to it.
 */
package app.core;

public abstract class EncodedValue {}
