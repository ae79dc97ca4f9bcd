/*
 * Wraps one of two InvoiceActivity payment composables as a (Composer, Int) callback. caseIndex 0
 * renders paymentButtons and any other value renders paymentSummary. Both get the two captured
 * ints plus the captured changedFlags OR-ed with 1 and passed through updateChangedFlags.
 */
package app.invoice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;

import kotlin.Unit;


public final class InvoiceParamsComposeAction extends Lambda implements Function2 {
    public final int caseIndex;
    public final InvoiceActivity activity;
    /**
     * firstArg and secondArg are forwarded unchanged, and in this order, to either composable.
     */
    public final int firstArg;
    public final int secondArg;
    public final int changedFlags;

    public InvoiceParamsComposeAction(InvoiceActivity activity, int firstArg, int secondArg, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The int argument is ignored; only the captured fields decide the call.
     */
    public final void renderParams(Composer composer, int i) {
        int caseIndex = this.caseIndex;
        final int secondArg = this.secondArg;
        final int firstArg = this.firstArg;
        final InvoiceActivity activity = this.activity;
        final int changedFlags = this.changedFlags;
        switch (caseIndex) {
            case 0:
                InvoiceActivity.paymentButtons(activity, firstArg, secondArg, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
            default:
                // paymentSummary takes the flags before the composer, the reverse of
                // paymentButtons, so keep this argument order when editing.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int stable = InvoiceActivity.STABLE;
                activity.paymentSummary(firstArg, secondArg, flags, composer);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Both branches are identical; the selection happens in renderParams.
        switch (caseIndex) {
            case 0:
                renderParams((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                renderParams((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
