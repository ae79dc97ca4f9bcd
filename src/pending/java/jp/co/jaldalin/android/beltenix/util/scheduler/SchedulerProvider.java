package jp.co.jaldalin.android.beltenix.util.scheduler;

import lc.f_2;

import p9.h_2;

import yc.a_2;

/**
 * Single shared instance; the private constructor keeps INSTANCE the only one.
 */
public final class SchedulerProvider implements BaseSchedulerProvider {

    public static final SchedulerProvider INSTANCE = new SchedulerProvider();
    private SchedulerProvider() {}


    @Override
    public f_2 computation() {
        // The h_2.b calls throw if the library hands back null, naming the missing scheduler.
        f_2 b = a_2.a(). a;
        h_2.b(b, "Schedulers.computation()");
        return b;
    }

    @Override
    public f_2 io() {
        f_2 b = a_2.a().b;
        h_2.b(b, "Schedulers.io()");
        return b;
    }

    @Override
    public f_2 ui() {
        // Calls the getClass on mc.a_2.b.a() only so a null there fails here, before nc.a_2.a is
        // returned.
        mc.a_2.b.a().getClass();
        f_2 b2 = nc.a_2.a;
        h_2.b(b2, "AndroidSchedulers.mainThread()");
        return b2;
    }
}
