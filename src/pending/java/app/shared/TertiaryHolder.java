/*
 * Abstract holder for one k_2 instance, created when the class initializes.
 */
package app.shared;

import mi.k_2;

public abstract class TertiaryHolder {
    public static final k_2 instance = new k_2();
}
