/*
 * Another empty abstract base class; it declares no fields or methods.
 */
package app.core;

public abstract class AbstractMarkerTwo {
}
