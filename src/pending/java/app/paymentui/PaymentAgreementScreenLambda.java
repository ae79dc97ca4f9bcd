/*
 * Restarts one of three composable parts of the payment agreement activity when recomposition
 * calls back with a composer. The id picks the part: 0 redraws the whole content, 1 the top bar
 * and any other id the understanding text. Each branch ignores the incoming int and uses the flags
 * captured at construction instead.
 */
package app.paymentui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentAgreementScreenLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final PaymentAgreementActivity $activity;
    public final int $r8$classId;

    public PaymentAgreementScreenLambda(PaymentAgreementActivity paymentAgreementActivity, int changed, int classId) {
        this.$r8$classId = classId;
        this.$activity = paymentAgreementActivity;
        // These are the flags from the first call, reused on every restart.
        this.$$changed = changed;
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                invoke((Composer) p1, ((Number) p2).intValue());
                break;
            case 1:
                invoke((Composer) p1, ((Number) p2).intValue());
                break;
            default:
                invoke((Composer) p1, ((Number) p2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.$r8$classId) {
            case 0:
                // The stored flags are ORed with 1 before updateChangedFlags. For $$changed 0 the
                // value passed on is updateChangedFlags(1), and for 6 it is updateChangedFlags(7).
                i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaymentAgreementActivity.Content(this.$activity, composer, i);
                break;
            case 1:
                i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$activity.TopBar(composer, i);
                break;
            default:
                i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int code = PaymentAgreementActivity.DEFAULT_CODE;
                this.$activity.UnderstandText(composer, i);
                break;
        }
    }
}
