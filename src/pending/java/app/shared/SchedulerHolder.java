/*
 * Initializer calls f1_2.m on i_2(4), i_2(1), i_2(2), i_2(3) in that order, keeping results two
 * and three; defaultScheduler is w_2.c.
 */
package app.shared;

import bi.i_2;

import mi.w_2;

import wb.f1_2;

import wh.x_2;

public abstract class SchedulerHolder {

    public static final x_2 primary;
    public static final x_2 secondary;
    public static final w_2 defaultScheduler;

    static {
        f1_2.m(new i_2(4));
        primary = f1_2.m(new i_2(1));
        secondary = f1_2.m(new i_2(2));
        defaultScheduler = w_2.c;
        f1_2.m(new i_2(3));
    }
}
