/*
 * A two-argument lambda bound to a ReservationActivity. Its j either draws the screen through
 * ReservationActivity.ReservationScreen or calls startWebReservation, and returns s_2.a in both
 * cases.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import fn.n_2;

import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;

import sm.s_2;

public final class ReservationScreenLambda extends Lambda
implements n_2 {
    public final ReservationActivity activity;
    // Variant 0 renders the screen, the others start a web reservation.
    public final int variant;

    public ReservationScreenLambda(ReservationActivity reservationActivity, int n) {
        this.variant = n;
        this.activity = reservationActivity;
        super(2);
    }

    @Override
    public final Object j(Object object, Object object2) {
        switch (this.variant) {
            default: {
                ReservationActivity reservationActivity = this.activity;
                int n3 = ((Number)object).intValue();
                String string2 = (String)object2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "registrationNumber");
                reservationActivity.startWebReservation(n3, string2);
                return s_2.a;
            }
            case 0: {
                z1.m_2 composer = (z1.m_2)object;
                // The flag is masked with 0xB (binary 1011) and compared with 2. A flag of 2 or 6
                // gives 2, and then, when composerImpl.B() is true, P() is called and drawing is
                // skipped; a flag of 3 gives 3 and always draws.
                if ((((Number)object2).intValue() & 0xB) == 2) {
                    z1.q_2 composerImpl = (z1.q_2)composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return s_2.a;
                    }
                }
                ReservationActivity.ReservationScreen(this.activity, composer, 8);
                return s_2.a;
            }
            case 1: 
        }
        // Variant 1 falls out of its empty case and, like the default branch, needs a Number and a
        // non-null String; otherwise ClassCastException or the not-null check throws.
        ReservationActivity reservationActivity = this.activity;
        int n5 = ((Number)object).intValue();
        String string3 = (String)object2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string3, "registrationNumber");
        reservationActivity.startWebReservation(n5, string3);
        return s_2.a;
    }
}
