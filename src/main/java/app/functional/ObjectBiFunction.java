/*
 * Callback that combines two Object arguments into one Object result.
 */
package app.functional;

public interface ObjectBiFunction {
   Object apply(Object first, Object second);
}
