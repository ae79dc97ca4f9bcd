/*
 * Compose function object that re-renders part of the credit card web view activity. When invoked
 * with a Composer and a changed value, it discards the incoming value and calls the activity's
 * Screen for kind 0, or Content for any other kind. The flags it passes on come from the stored
 * flags with bit 1 set, run through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.payment.webview;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity;

import kotlin.jvm.internal.Lambda;

public final class CreditCardContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final CreditCardWebViewActivity activity;
    public final int flags;

    /**
     * Arguments arrive as activity, flags, kind, while kind is the field that picks which
     * composable runs.
     */
    public CreditCardContentLambda(CreditCardWebViewActivity creditCardWebViewActivity, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.activity = creditCardWebViewActivity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int flags = this.flags;
        CreditCardWebViewActivity creditCardWebViewActivity = this.activity;
        // Both outer branches behave the same; only the inner switch on kind decides between
        // Screen and Content.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                int updated = flags | 1;
                switch (kind) {
                    case 0:
                        creditCardWebViewActivity.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(updated));
                        return unit;
                    default:
                        creditCardWebViewActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(updated));
                        return unit;
                }
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                int updated = flags | 1;
                switch (kind) {
                    case 0:
                        creditCardWebViewActivity.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(updated));
                        return unit;
                    default:
                        creditCardWebViewActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(updated));
                        return unit;
                }
            }
        }
    }
}
