/*
 * A two-argument lambda that draws one office-history composable for an OfficeHistories entry.
 * Variant 0 draws OfficeHistoryTitle, variant 1 draws OfficeHistoryDetail, and any other value
 * draws OfficeHistoryList.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import app.model.OfficeHistories;

import fn.n_2;

import sm.s_2;

import app.core.OfficeComposablesKt;

import z1.r_2;

public final class RenderedContentLambda extends Lambda
implements n_2 {
    public final OfficeHistories officeHistories;
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    public RenderedContentLambda(OfficeHistories officeHistories, int n, int n2) {
        this.variant = n2;
        this.officeHistories = officeHistories;
        this.changed = n;
        super(2);
    }

    /**
     * The int argument is ignored; each branch sends changed | 1 through r_2.n, so a stored 2
     * becomes 3. Variant 1 reaches the detail call by leaving its empty case.
     */
    public final void render(z1.m_2 composer, int n) {
        switch (this.variant) {
            default: {
                OfficeHistories officeHistories = this.officeHistories;
                int n2 = r_2.n(this.changed | 1);
                OfficeComposablesKt.OfficeHistoryList(officeHistories, composer, n2);
                return;
            }
            case 0: {
                OfficeHistories officeHistories = this.officeHistories;
                int n3 = r_2.n(this.changed | 1);
                OfficeComposablesKt.OfficeHistoryTitle(officeHistories, composer, n3);
                return;
            }
            case 1: 
        }
        OfficeHistories officeHistories = this.officeHistories;
        int n4 = r_2.n(this.changed | 1);
        OfficeComposablesKt.OfficeHistoryDetail(officeHistories, composer, n4);
    }

    /**
     * All three branches cast the arguments the same way and then render, so a wrong composer type
     * throws ClassCastException; the result is always s_2.a.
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
