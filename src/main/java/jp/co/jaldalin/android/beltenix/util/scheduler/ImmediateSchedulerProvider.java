package jp.co.jaldalin.android.beltenix.util.scheduler;

import rx.Scheduler;

import rx.schedulers.Schedulers;

// スケジューラをImmediateスケジューラに差し替える
public final class ImmediateSchedulerProvider implements BaseSchedulerProvider {
    /**
     * Every method returns the same Schedulers.immediate() scheduler, so work runs on the calling thread whatever
     * is requested.
     */
    @Override
    public Scheduler computation() {
        return Schedulers.immediate();
    }

    @Override
    public Scheduler io() {
        return Schedulers.immediate();
    }

    @Override
    public Scheduler ui() {
        return Schedulers.immediate();
    }
}
