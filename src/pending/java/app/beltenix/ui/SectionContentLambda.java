/*
 * A two-argument lambda that draws one header or date composable for a PatientNextReservations
 * entry. Variant 0 draws ReservationItemHeader, variant 1 draws PatientNameHeader, and any other
 * value draws ReservationDateList.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import app.model.PatientNextReservations;

import fn.n_2;

import sm.s_2;

import app.core.BelteNixComposablesKt;

import z1.r_2;

public final class SectionContentLambda extends Lambda
implements n_2 {
    public final PatientNextReservations reservations;
    /**
     * Flag value captured at construction; render sends changed | 1 through r_2.n (for example, 8
     * becomes 9) and ignores its own int argument.
     */
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    public SectionContentLambda(PatientNextReservations patientNextReservations, int n, int n2) {
        this.variant = n2;
        this.reservations = patientNextReservations;
        this.changed = n;
        super(2);
    }

    public final void render(z1.m_2 composer, int n) {
        switch (this.variant) {
            default: {
                PatientNextReservations patientNextReservations = this.reservations;
                int n2 = r_2.n(this.changed | 1);
                BelteNixComposablesKt.ReservationDateList(patientNextReservations, composer, n2);
                return;
            }
            case 0: {
                PatientNextReservations patientNextReservations = this.reservations;
                int n3 = r_2.n(this.changed | 1);
                BelteNixComposablesKt.ReservationItemHeader(patientNextReservations, composer, n3);
                return;
            }
            case 1: 
        }
        // Variant 1 leaves its empty case and reaches the PatientNameHeader call here.
        PatientNextReservations patientNextReservations = this.reservations;
        int n4 = r_2.n(this.changed | 1);
        BelteNixComposablesKt.PatientNameHeader(patientNextReservations, composer, n4);
    }

    /**
     * Each branch casts the composer to z1.m_2 and the second argument to Number before rendering,
     * so other types throw ClassCastException; the return value is always s_2.a.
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
            default: {
                this.render((z1.m_2) object, ((Number) object2).intValue());
                return unit;
            }
        }
    }
}
