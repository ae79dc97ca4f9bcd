/*
 * Closes the payment agreement screen for its activity, and the id decides whether the view model
 * is updated first. Id 0 sets the view model's liveData to false and then finishes the activity.
 * Any other id only finishes it. The outer and inner switches test the same id, so both outer
 * branches produce the same result.
 */
package app.paymentui;

import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAgreementAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $r8$classId;
    public final PaymentAgreementActivity this$0;

    public DismissAgreementAction(PaymentAgreementActivity activity, int i) {
        this.$r8$classId = i;
        this.this$0 = activity;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        switch (this.$r8$classId) {
            case 0:
                switch (this.$r8$classId) {
                    case 0:
                        int i = PaymentAgreementActivity.$stable;
                        // The value is set before finish() is called, so the false is stored
                        // before the activity begins closing.
                        this.this$0.viewModelLazy.getValue().liveData.setValue(Boolean.FALSE);
                        this.this$0.finish();
                        break;
                    default:
                        this.this$0.finish();
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (this.$r8$classId) {
                    case 0:
                        int i2 = PaymentAgreementActivity.$stable;
                        this.this$0.viewModelLazy.getValue().liveData.setValue(Boolean.FALSE);
                        this.this$0.finish();
                        break;
                    default:
                        this.this$0.finish();
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
