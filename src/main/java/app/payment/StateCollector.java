package app.payment;

import android.content.Context;
import android.content.Intent;

import app.component.SingletonComponent;
import app.component.UseCaseFactory;
import app.model.Payment;
import app.model.PaymentErrorType;
import app.model.PaymentResultType;

import dagger.internal.Preconditions;

import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creation callback of PaymentErrorViewModel (PaymentErrorActions' default kind hands it to
 * withCreationCallback): kind 0 builds the view model from the assisted factory (id 31) with the
 * outcome the invoice put in the intent ("PAYMENT_RESULT_TYPE", "PAYMENT_ERROR_TYPE",
 * "INVOICE_PAYMENT"), the credit-card repository and the payment-setting repository.
 */
public final class StateCollector extends Lambda implements Function1 {
    public final int kind;
    public final PaymentErrorActivity activity;

    public StateCollector(int kind, PaymentErrorActivity activity) {
        // The argument 1 is the lambda's arity, since invoke takes one argument (the factory).
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything other than a UseCaseFactory fails here with a ClassCastException.
        UseCaseFactory factory = (UseCaseFactory) obj;
        // A null factory throws at once, and the message names the parameter "factory".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        Intent intent = this.activity.getIntent();
        // A missing extra makes getSerializableExtra return null, and the null is passed to the
        // view model as is.
        PaymentResultType resultType = (PaymentResultType) intent.getSerializableExtra("PAYMENT_RESULT_TYPE");
        PaymentErrorType errorType = (PaymentErrorType) intent.getSerializableExtra("PAYMENT_ERROR_TYPE");
        Payment payment = (Payment) intent.getSerializableExtra("INVOICE_PAYMENT");
        SingletonComponent appComponent = factory.component.component;
        Context context = appComponent.applicationModule.context;
        // This throws if the application module holds a null context, before the view model is
        // built.
        Preconditions.checkNotNullFromProvides(context);
        return new PaymentErrorViewModel(resultType, errorType, payment,
                SingletonComponent.createCreditCardsRepository(appComponent),
                SingletonComponent.createPaymentSettingRepository(appComponent), context);
    }
}
