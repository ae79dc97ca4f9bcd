package jp.co.jaldalin.android.beltenix.util.scheduler;

import lc.f_2;

/**
 * Supplies the three schedulers so callers can swap threading, for example in tests.
 */
public interface BaseSchedulerProvider {
    f_2 computation();

    f_2 io();

    f_2 ui();
}
