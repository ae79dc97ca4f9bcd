package jp.co.jaldalin.android.beltenix.util.scheduler;

import java.util.concurrent.atomic.AtomicReference;

import lc.f_2;

import sc.k_2;

import yc.a_2;

// スケジューラをImmediateスケジューラに差し替える
public final class ImmediateSchedulerProvider implements BaseSchedulerProvider {
    /**
     * Every method returns the same k_2.a scheduler, so work runs on the calling thread whatever
     * is requested.
     */
    @Override
    public f_2 computation() {
        // a_2 のクラス初期化を行わせる
        AtomicReference<a_2> instance = a_2.d;
        return k_2.a;
    }

    @Override
    public f_2 io() {
        AtomicReference<a_2> instance = a_2.d;
        return k_2.a;
    }

    @Override
    public f_2 ui() {
        AtomicReference<a_2> instance = a_2.d;
        return k_2.a;
    }
}
