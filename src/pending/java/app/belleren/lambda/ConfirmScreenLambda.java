/*
 * Serves as a restart lambda for one of five rendering methods on the BelleRen activity, chosen by
 * variant: content, history list, title, summary, or notice for any value above 3. Each call
 * passes the captured changed flags, with bit 0 set and passed through updateChangedFlags, so
 * recomposing repeats the original rendering call on the same activity.
 */
package app.belleren.lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ConfirmScreenLambda extends Lambda implements Function2 {
    public final int variant;
    public final BelleRenActivity activity;
    public final int $$changed;

    /**
     * The changed flags are the second argument and the variant the third.
     */
    public ConfirmScreenLambda(BelleRenActivity belleRenActivity, int i, int i2) {
        super(2);
        this.variant = i2;
        this.activity = belleRenActivity;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming integer is ignored; only the flags captured at construction reach the rendering
     * methods.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                this.activity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                this.activity.renderHistoryList(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                this.activity.renderTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 3:
                int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i2 = BelleRenActivity.DEFAULT_INT;
                this.activity.renderSummary(composer, n);
                break;
            default:
                this.activity.renderNotice(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
    }
}
