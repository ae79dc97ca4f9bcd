/*
 * Builds a no-argument callback tied to one activity, with its behaviour fixed at construction by
 * an integer kind. Invoking it either closes the activity or subscribes a new
 * AboutAccountRegistrationComponent, made from the same activity and 3, to the activity's event
 * flow.
 */
package app.payment.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import helpers.FlowUtils;

import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity;

import kotlin.jvm.internal.Lambda;

/**
 * kind 0 finishes the activity. Any other kind starts collecting the activity's events.
 */
public final class CreditCardActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final CreditCardWebViewActivity activity;

    public CreditCardActionLambda(CreditCardWebViewActivity creditCardWebViewActivity, int kind) {
        // Zero is the arity passed to Lambda, matching the parameterless invoke that Function0
        // requires.
        super(0);
        this.kind = kind;
        this.activity = creditCardWebViewActivity;
    }

    @Override
    public final Object invoke() {
        CreditCardWebViewActivity creditCardWebViewActivity = this.activity;
        switch (this.kind) {
            case 0:
                creditCardWebViewActivity.finish();
                return Unit.INSTANCE;
            default:
                // Returns whatever collectIn returns rather than Unit.INSTANCE.
                return FlowUtils.collectIn(creditCardWebViewActivity.getEvents(), new AboutAccountRegistrationComponent(creditCardWebViewActivity, 3));
        }
    }
}
