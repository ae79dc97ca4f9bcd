/*
 * Runs one of three actions for an InvoiceActivity, chosen by caseIndex when the callback is
 * invoked. 0 hides the view model's dialog by writing false to dialogVisible, and 1 finishes the
 * activity. Any other value returns the activity's default creation extras passed through
 * HiltViewModelExtensions.withCreationCallback with a new InvoiceActivityLambda.
 */
package app.invoice;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;

import kotlin.Unit;

public final class InvoiceFinishAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final InvoiceActivity activity;

    public InvoiceFinishAction(InvoiceActivity activity, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        InvoiceActivity activity = this.activity;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                // The inner switch tests the same caseIndex again, so this branch always takes its
                // case 0 and the branch for 1 always reaches default.
                switch (caseIndex) {
                    case 0:
                        int stable = InvoiceActivity.$stable;
                        activity.getViewModel().dialogVisible.setValue(Boolean.FALSE);
                        break;
                    default:
                        activity.finish();
                        break;
                }
                return unit;
            case 1:
                switch (caseIndex) {
                    case 0:
                        int stable = InvoiceActivity.$stable;
                        activity.getViewModel().dialogVisible.setValue(Boolean.FALSE);
                        break;
                    default:
                        activity.finish();
                        break;
                }
                return unit;
            default:
                // Only this branch returns something other than Unit.
                return HiltViewModelExtensions.withCreationCallback(activity.getDefaultViewModelCreationExtras(), new InvoiceActivityLambda(activity, 1));
        }
    }
}
