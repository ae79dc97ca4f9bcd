/*
 * Empty abstract type with no fields or methods, usable only as a marker supertype.
 */
package app.core;

public abstract class ResultMarker {}
