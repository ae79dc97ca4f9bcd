/*
 * Callback that takes two Object arguments and returns nothing.
 */
package app.functional;

public interface ObjectBiConsumer {
   void accept(Object first, Object second);
}
