/*
 * Abstract holder for one mi.e_2 instance, created when the class initializes.
 */
package app.shared;

public abstract class PrimaryHolder {
    public static final mi.e_2 instance = new mi.e_2();
}
