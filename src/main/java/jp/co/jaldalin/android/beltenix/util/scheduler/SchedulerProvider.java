/*
 * Production scheduler provider: computation and io hand back the RxJava computation and I/O
 * schedulers, and ui hands back the Android main-thread scheduler, each checked for null before it
 * is returned.
 */
package jp.co.jaldalin.android.beltenix.util.scheduler;

import rx.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SchedulerProvider implements BaseSchedulerProvider {

    /**
     * Single shared instance; the private constructor keeps callers from making others.
     */
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();
    private SchedulerProvider() {}


    @Override
    public Scheduler computation() {
        // The checkNotNullExpressionValue calls throw if the library hands back null, naming the missing scheduler.
        Scheduler b = Schedulers.computation();
        Intrinsics.checkNotNullExpressionValue(b, "Schedulers.computation()");
        return b;
    }

    @Override
    public Scheduler io() {
        Scheduler b = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(b, "Schedulers.io()");
        return b;
    }

    @Override
    public Scheduler ui() {
        // Work scheduled here runs on the Android main thread.
        Scheduler b2 = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(b2, "AndroidSchedulers.mainThread()");
        return b2;
    }
}
