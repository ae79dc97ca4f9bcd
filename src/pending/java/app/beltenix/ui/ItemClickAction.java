/*
 * A zero-argument click action that forwards one PatientNextReservations entry's id and
 * registrationNumber to a two-argument callback and returns s_2.a.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import app.model.PatientNextReservations;

import fn.n_2;

import sm.s_2;

public final class ItemClickAction extends Lambda
implements fn.a_2 {
    public final n_2 callback;
    public final PatientNextReservations reservations;
    public final int variant;

    public ItemClickAction(n_2 callback, PatientNextReservations reservations, int n) {
        this.variant = n;
        this.callback = callback;
        this.reservations = reservations;
        super(0);
    }

    // Passes the item's id and registration number to the callback.
    private final void perform() {
        n_2 callback = this.callback;
        PatientNextReservations reservations = this.reservations;
        // All branches make the same call, and the fields are read when the click runs, not when
        // the action is built.
        switch (this.variant) {
            default: {
                callback.j(reservations.id, reservations.registrationNumber);
                return;
            }
            case 0: {
                callback.j(reservations.id, reservations.registrationNumber);
                return;
            }
            case 1: 
        }
        callback.j(reservations.id, reservations.registrationNumber);
    }

    /**
     * When callback is a ReservationScreenLambda with a non-zero variant, this ends in
     * startWebReservation with the id and registration number.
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
