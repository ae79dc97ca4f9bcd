/*
 * A two-argument lambda that draws one reservation composable for a PatientNextReservations entry,
 * forwarding its callback. Variant 0 draws NewReservationButton and any other value draws
 * ReservationStatusSection.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import app.model.PatientNextReservations;

import fn.n_2;

import sm.s_2;

import app.core.BelteNixComposablesKt;

import z1.r_2;

public final class ItemContentLambda extends Lambda
implements n_2 {
    public final PatientNextReservations reservations;
    public final n_2 callback;
    /**
     * Stored flag value; render passes changed | 1 through r_2.n, so for example a stored 4
     * becomes 5 before that call.
     */
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    public ItemContentLambda(PatientNextReservations patientNextReservations, n_2 callback, int n, int n2) {
        this.variant = n2;
        this.reservations = patientNextReservations;
        this.callback = callback;
        this.changed = n;
        super(2);
    }

    /**
     * The int argument is not used; the flag always comes from changed. Variant 1 leaves its empty
     * case and takes the same ReservationStatusSection path as the default branch.
     */
    public final void render(z1.m_2 composer, int n) {
        switch (this.variant) {
            default: {
                PatientNextReservations patientNextReservations = this.reservations;
                n_2 callback = this.callback;
                int n2 = r_2.n(this.changed | 1);
                BelteNixComposablesKt.ReservationStatusSection(patientNextReservations, callback, composer, n2);
                return;
            }
            case 0: {
                PatientNextReservations patientNextReservations = this.reservations;
                n_2 callback = this.callback;
                int n3 = r_2.n(this.changed | 1);
                BelteNixComposablesKt.NewReservationButton(patientNextReservations, callback, composer, n3);
                return;
            }
            case 1: 
        }
        PatientNextReservations patientNextReservations = this.reservations;
        n_2 callback = this.callback;
        int n4 = r_2.n(this.changed | 1);
        BelteNixComposablesKt.ReservationStatusSection(patientNextReservations, callback, composer, n4);
    }

    /**
     * Casts the first argument to z1.m_2 and the second to Number, so other types throw
     * ClassCastException and a null second argument throws NullPointerException. Both branches
     * then render and return s_2.a.
     */
    @Override
    public final Object j(Object object, Object object2) {
        s_2 unit = s_2.a;
        switch (this.variant) {
            case 0: {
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
