/*
 * Callback that tests one Object and answers with a boolean.
 */
package app.functional;

public interface ObjectPredicate {
   boolean test(Object value);
}
