/*
 * Callback that produces an Object without taking any arguments.
 */
package app.functional;

public interface ObjectSupplier {
   Object get();
}
