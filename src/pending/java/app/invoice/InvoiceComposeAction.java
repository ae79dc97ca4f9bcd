/*
 * Wraps one composable section of InvoiceActivity as a (Composer, Int) callback, selected by
 * caseIndex from 0 to 8, with screenContent for every other value. invoke only unpacks the
 * Composer and int and calls renderContent. renderContent ignores that int and passes the
 * changedFlags captured at construction, adjusted by updateChangedFlags, to the section. Sections
 * are reached either through static InvoiceActivity methods that take the activity first or
 * through instance methods on the activity, and both kinds receive the same composer and flags.
 */
package app.invoice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;

import kotlin.Unit;


public final class InvoiceComposeAction extends Lambda implements Function2 {
    /**
     * Cases 0 to 8 map to invoiceHeader, errorDialog, invoiceDetails, confirmDialog,
     * paymentMethods, topBar, noticeSection, invoiceSummary and footer; anything else, negatives
     * included, renders screenContent.
     */
    public final int caseIndex;
    public final InvoiceActivity activity;
    /**
     * Fixed when the callback is built, so each call passes the same flags no matter what int
     * invoke receives.
     */
    public final int changedFlags;

    public InvoiceComposeAction(int changedFlags, int caseIndex, InvoiceActivity activity) {
        super(2);
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    /**
     * The int parameter is not read; the flags come only from the changedFlags field.
     */
    public final void renderContent(Composer composer, int i) {
        int caseIndex = this.caseIndex;
        final InvoiceActivity activity = this.activity;
        final int changedFlags = this.changedFlags;
        switch (caseIndex) {
            case 0:
                // OR-ing 1 sets the lowest flag bit before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags adjusts it, and every branch
                // applies the same transform so all sections receive flags built the same way.
                InvoiceActivity.invoiceHeader(activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
            case 1:
                InvoiceActivity.errorDialog(activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
            case 2:
                {
                    // Here the flags are computed before the instance method call; for
                    // changedFlags 8 the value passed to updateChangedFlags is 9.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    int stable = InvoiceActivity.STABLE;
                    activity.invoiceDetails(composer, flags);
                    return;
                }
            case 3:
                InvoiceActivity.confirmDialog(activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
            case 4:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    int stable = InvoiceActivity.STABLE;
                    activity.paymentMethods(composer, flags);
                    return;
                }
            case 5:
                // topBar is the same section that InvoiceScreenContent calls directly with flags
                // 8.
                InvoiceActivity.topBar(activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
            case 6:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    int stable = InvoiceActivity.STABLE;
                    activity.noticeSection(composer, flags);
                    return;
                }
            case 7:
                InvoiceActivity.invoiceSummary(activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
            case 8:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    int stable = InvoiceActivity.STABLE;
                    activity.footer(composer, flags);
                    return;
                }
            // Reached for any caseIndex other than 0 to 8.
            default:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    int stable = InvoiceActivity.STABLE;
                    activity.screenContent(composer, flags);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Every branch does the same work, so changing which section runs belongs in
        // renderContent. A second argument that is not a Number throws ClassCastException.
        switch (caseIndex) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 3:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 4:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 5:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 6:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 7:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 8:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
