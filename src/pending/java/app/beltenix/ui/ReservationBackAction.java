/*
 * A zero-argument action on a ReservationActivity: variant 0 reloads office history through the
 * view model, variant 1 finishes the activity, and any other value reloads reservations. a() runs
 * the action and returns s_2.a.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;

import sm.s_2;

public final class ReservationBackAction extends Lambda
implements fn.a_2 {
    public final ReservationActivity activity;
    // Selects which action runs.
    public final int variant;

    public ReservationBackAction(ReservationActivity reservationActivity, int n) {
        this.variant = n;
        this.activity = reservationActivity;
        super(0);
    }

    public final void perform() {
        ReservationActivity this_;
        switch (this.variant) {
            default: {
                this_ = this.activity;
                int n = ReservationActivity.INITIAL_TAB_INDEX;
                this_.getViewModel().loadReservations();
                return;
            }
            case 0: {
                this_ = this.activity;
                int n = ReservationActivity.INITIAL_TAB_INDEX;
                this_.getViewModel().loadOfficeHistory();
                return;
            }
            case 1: 
        }
        // Variant 1 leaves its empty case and reaches finish, the only branch that closes the
        // screen.
        this_ = this.activity;
        this_.finish();
    }

    /**
     * Every branch runs perform once and returns s_2.a.
     */
    @Override
    public final Object a() {
        switch (this.variant) {
            default: {
                this.perform();
                return s_2.a;
            }
            case 0: {
                this.perform();
                return s_2.a;
            }
            case 1: 
        }
        this.perform();
        return s_2.a;
    }
}
