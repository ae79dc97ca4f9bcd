/*
 * Bundles the payment error screen's callbacks into one Kotlin Function0, chosen by kind. Kinds 0
 * and 1 navigate away through navigateAfterError and return Unit. Any other kind returns the
 * activity's default view-model creation extras extended with a Hilt creation callback wrapping a
 * StateCollector. In navigateAfterError, kind 0 picks a card screen from the office's payment
 * service provider in SharedLiveStates and fills it from the activity's view model, while every
 * other kind goes back to TopActivity.
 */
package app.payment;

import android.content.Intent;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;
import payment.CrudAction;
import app.model.CreditCard;
import app.model.OfficeSetting;
import app.tracking.SharedLiveStates;

import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

public final class PaymentErrorActions extends Lambda implements Function0 {

    public final int kind;

    public final PaymentErrorActivity activity;

    public PaymentErrorActions(PaymentErrorActivity paymentErrorActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = paymentErrorActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                navigateAfterError();
                return Unit.INSTANCE;
            case 1:
                navigateAfterError();
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1, negatives included, lands here, and the result is
                // creation extras rather than Unit.
                return HiltViewModelExtensions.withCreationCallback(this.activity.getDefaultViewModelCreationExtras(), new StateCollector(0, this.activity));
        }
    }

    public final void navigateAfterError() {
        Intent intent;
        switch (this.kind) {
            case 0:
                int i = PaymentErrorActivity.$stable;
                this.activity.getViewModel();
                OfficeSetting officeSetting = SharedLiveStates.officeIdState.getValue();
                // With no office setting loaded, kind 0 starts nothing and the user stays on this
                // screen.
                if (officeSetting != null) {
                    int ordinal = officeSetting.paymentServiceProvider.ordinal();
                    // Ordinal 0 opens the card web view, ordinal 1 opens card settings, and any
                    // other ordinal starts nothing.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            intent = new Intent(this.activity, CreditCardSettingActivity.class);
                            // Extras come from the view model's live values: errorLive under
                            // PAYMENT_SETTING, the customer code of paymentLive's card (null when
                            // there is no card) under CUST_CODE, and resultLive under PATIENT.
                            Intent intent2 = intent.putExtra("PAYMENT_SETTING", (Serializable) this.activity.getViewModel().errorLive.getValue());
                            Intent intent3 = intent2.putExtra("CREDIT_CARD_CRUD", CrudAction.UPDATE);
                            CreditCard creditCard = (CreditCard) this.activity.getViewModel().paymentLive.getValue();
                            this.activity.startActivity(intent3.putExtra("CUST_CODE", creditCard != null ? creditCard.customerCode : null).putExtra("PATIENT", (Serializable) this.activity.getViewModel().resultLive.getValue()).putExtra("INVOICE_PAYMENT", this.activity.getViewModel().getPayment()));
                        }
                    } else {
                        // The web view path passes only the UPDATE action and the invoice payment.
                        intent = new Intent(this.activity, CreditCardWebViewActivity.class);
                        this.activity.startActivity(intent.putExtra("CREDIT_CARD_CRUD", CrudAction.UPDATE).putExtra("INVOICE_PAYMENT", this.activity.getViewModel().getPayment()));
                    }
                }
                return;
            default:
                // Clearing the top brings an existing TopActivity forward and activities above it
                // close. finish also removes this screen.
                this.activity.startActivity(new Intent(this.activity, TopActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                this.activity.finish();
                return;
        }
    }
}
