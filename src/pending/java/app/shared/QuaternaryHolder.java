/*
 * Abstract holder for one t_2 instance, created when the class initializes.
 */
package app.shared;

import mi.t_2;

public abstract class QuaternaryHolder {
    public static final t_2 instance = new t_2();
}
