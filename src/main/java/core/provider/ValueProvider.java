/*
 * Single-method contract that hands back an Object each time get is called.
 */
package core.provider;

public interface ValueProvider {
    Object get();
}
