/*
 * A two-argument lambda that draws one office-history composable for an OfficeHistories entry
 * together with a one-argument callback. Variant 0 draws OfficeHistoryAction and any other value
 * draws OfficeHistoryRow.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import app.model.OfficeHistories;

import kotlin.jvm.functions.Function1;
import fn.n_2;

import sm.s_2;

import app.core.OfficeComposablesKt;

import z1.r_2;

public final class StatefulContentLambda extends Lambda
implements n_2 {
    public final OfficeHistories officeHistories;
    /**
     * Passed unchanged to the composable on every render; this class never invokes it.
     */
    public final Function1 callback;
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    public StatefulContentLambda(OfficeHistories officeHistories, Function1 callback, int n, int n2) {
        this.variant = n2;
        this.officeHistories = officeHistories;
        this.callback = callback;
        this.changed = n;
        super(2);
    }

    /**
     * Variant 1 and the default branch both call OfficeHistoryRow, so only variant 0 differs. The
     * flag passed on is r_2.n of changed | 1, for example 10 becomes 11; the int argument is
     * unused.
     */
    public final void render(z1.m_2 composer, int n) {
        switch (this.variant) {
            default: {
                OfficeHistories officeHistories = this.officeHistories;
                Function1 callback = this.callback;
                int n2 = r_2.n(this.changed | 1);
                OfficeComposablesKt.OfficeHistoryRow(officeHistories, callback, composer, n2);
                return;
            }
            case 0: {
                OfficeHistories officeHistories = this.officeHistories;
                Function1 callback = this.callback;
                int n3 = r_2.n(this.changed | 1);
                OfficeComposablesKt.OfficeHistoryAction(officeHistories, callback, composer, n3);
                return;
            }
            case 1: 
        }
        OfficeHistories officeHistories = this.officeHistories;
        Function1 callback = this.callback;
        int n4 = r_2.n(this.changed | 1);
        OfficeComposablesKt.OfficeHistoryRow(officeHistories, callback, composer, n4);
    }

    /**
     * Casts and renders the same way in both branches and returns s_2.a; a wrong argument type
     * throws ClassCastException.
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
