/*
 * Single-method callback that maps one Object to another.
 */
package app.functional;

public interface Function {
   Object apply(Object value);
}
