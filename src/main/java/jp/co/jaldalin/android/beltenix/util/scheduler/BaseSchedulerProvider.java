/*
 * Supplies the computation, I/O and UI schedulers so callers can swap them.
 */
package jp.co.jaldalin.android.beltenix.util.scheduler;

import rx.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
