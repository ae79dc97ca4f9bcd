/*
 * Abstract holder of one int constant, VERSION, which compilers inline into callers.
 */
package app.core;

public abstract class InferenceConstants {
    public static final int VERSION = 9;
}
