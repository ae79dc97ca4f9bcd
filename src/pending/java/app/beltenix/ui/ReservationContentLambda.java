/*
 * A two-argument lambda that draws one section of a ReservationActivity's reservation screen,
 * chosen by variant, and returns s_2.a from j.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import fn.n_2;

import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;

import sm.s_2;

import z1.r_2;

public final class ReservationContentLambda extends Lambda
implements n_2 {
    public final ReservationActivity activity;
    /**
     * Flag value set at construction; each render sends changed | 1 through r_2.n, so a stored 0
     * becomes 1.
     */
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    public ReservationContentLambda(ReservationActivity reservationActivity, int n, int n2) {
        this.variant = n2;
        this.activity = reservationActivity;
        this.changed = n;
        super(2);
    }

    /**
     * The variants map as follows: 0 ListContent, 1 the static ReservationScreen with the activity
     * as argument, 2 TabRow, 3 TopBar, 4 EmptyContent (reached by falling out of its empty case),
     * and any other value ReservationList. The int argument is not used.
     */
    public final void render(z1.m_2 composer, int n) {
        switch (this.variant) {
            default: {
                ReservationActivity reservationActivity = this.activity;
                int n2 = r_2.n(this.changed | 1);
                reservationActivity.ReservationList(composer, n2);
                return;
            }
            case 0: {
                ReservationActivity reservationActivity = this.activity;
                int n3 = r_2.n(this.changed | 1);
                reservationActivity.ListContent(composer, n3);
                return;
            }
            case 1: {
                ReservationActivity reservationActivity = this.activity;
                int n4 = r_2.n(this.changed | 1);
                // Unlike the other branches, this calls a static method and passes the activity
                // in. ReservationScreenLambda's variant 0 uses the same entry point with a fixed
                // flag of 8.
                ReservationActivity.ReservationScreen(reservationActivity, composer, n4);
                return;
            }
            case 2: {
                ReservationActivity reservationActivity = this.activity;
                int n5 = r_2.n(this.changed | 1);
                reservationActivity.TabRow(composer, n5);
                return;
            }
            case 3: {
                ReservationActivity reservationActivity = this.activity;
                int n6 = r_2.n(this.changed | 1);
                reservationActivity.TopBar(composer, n6);
                return;
            }
            case 4: 
        }
        ReservationActivity reservationActivity = this.activity;
        int n7 = r_2.n(this.changed | 1);
        reservationActivity.EmptyContent(composer, n7);
    }

    /**
     * Every branch casts the arguments and renders alike; a non-Number second argument throws
     * ClassCastException and a null one throws NullPointerException.
     */
    @Override
    public final Object j(Object object, Object object2) {
        s_2 unit = s_2.a;
        switch (this.variant) {
            case 0: {
                this.render((z1.m_2) object, ((Number) object2).intValue());
                return unit;
            }
            case 1: {
                this.render((z1.m_2) object, ((Number) object2).intValue());
                return unit;
            }
            case 2: {
                this.render((z1.m_2) object, ((Number) object2).intValue());
                return unit;
            }
            case 3: {
                this.render((z1.m_2) object, ((Number) object2).intValue());
                return unit;
            }
            case 4: {
                this.render((z1.m_2) object, ((Number) object2).intValue());
                return unit;
            }
            default: {
                this.render((z1.m_2) object, ((Number) object2).intValue());
                return unit;
            }
        }
    }
}
