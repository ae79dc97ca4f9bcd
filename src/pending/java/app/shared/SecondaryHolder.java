/*
 * Abstract holder for one j_2 instance, created when the class initializes.
 */
package app.shared;

import mi.j_2;

public abstract class SecondaryHolder {
    public static final j_2 instance = new j_2();
}
