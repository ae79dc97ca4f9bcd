/*
 * Serves two roles for an InvoiceActivity, chosen by switchId. With switchId 0 it takes a
 * PaymentType and maps it through PaymentTypeSwitchMap to a branch number. It then opens the
 * matching follow-up screen and finishes the invoice screen in every case. With any other switchId
 * it acts as a factory callback: it takes a MapperFactory, reads the Payment from the activity's
 * intent, builds repositories from the component graph and returns a new InvoiceViewModel. The
 * error branch writes the view model's Payment under INVOICE_PAYMENT, the same key the factory
 * branch reads back.
 */
package app.invoice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.component.SingletonComponent;
import app.component.MapperFactory;
import app.component.ViewModelProviderFactory2;
import app.model.Payment;
import app.model.PaymentResult;
import app.repository.PaymentsRepository;
import app.repository.ResourceRepository;
import app.repository.AuthTokenProvider;

import java.io.Serializable;

import jp.co.jaldalin.android.beltenix.data.api.PaymentsApiService;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceViewModel;
import jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete.OtherPaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentcomplete.PaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import dagger.internal.Preconditions;

public final class InvoiceActivityLambda extends Lambda implements Function1 {

    /**
     * Picks the branch of invoke and is fixed at construction: 0 means navigation, and any other
     * value means view-model creation.
     */
    public final int switchId;
    /**
     * Used as the Context of every new intent and as the source of the view model and of the
     * incoming intent.
     */
    public final InvoiceActivity activity;

    public InvoiceActivityLambda(InvoiceActivity invoiceActivity, int switchId) {
        // Lambda is given arity 1 to match the single argument of invoke.
        super(1);
        this.switchId = switchId;
        this.activity = invoiceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switchId) {
            case 0:
                PaymentType paymentType = (PaymentType) obj;
                // A null type gives -1, and a type whose slot in the map holds 0 gives 0; neither
                // matches a branch, so the activity just finishes. Example: a PaymentType with
                // ordinal 1 reads slot 1, which holds 2, and opens PaymentCompleteActivity.
                int target = paymentType == null ? -1 : PaymentTypeSwitchMap.$SwitchMap$app$invoice$PaymentType[paymentType.ordinal()];
                InvoiceActivity invoiceActivity = this.activity;
                if (target == 1) {
                    invoiceActivity.startActivity(new Intent(invoiceActivity, (Class<?>) OtherPaymentCompleteActivity.class));
                } else if (target == 2) {
                    int stability = InvoiceActivity.$stable;
                    // The success screen opens only when invoiceError already holds a result; when
                    // it is null nothing is launched, and the activity still finishes below.
                    PaymentResult paymentResult = invoiceActivity.getViewModel().invoiceError.getValue();
                    if (paymentResult != null) {
                        Intent intent = new Intent(invoiceActivity, (Class<?>) PaymentCompleteActivity.class);
                        // The receipt type and receipt URL from the result are handed to
                        // PaymentCompleteActivity as extras.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent.putExtra("PAYMENT_RECEIPT_TYPE", paymentResult.receiptType).putExtra("PAYMENT_RECEIPT_URL", paymentResult.receiptUrl), "putExtra(...)");
                        invoiceActivity.startActivity(intent);
                    }
                } else if (target == 3) {
                    // Clearing the top returns to an existing top screen instead of stacking a new
                    // one.
                    invoiceActivity.startActivity(new Intent(invoiceActivity, (Class<?>) TopActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else if (target == 4) {
                    int stability = InvoiceActivity.$stable;
                    PaymentResult paymentResult2 = invoiceActivity.getViewModel().invoiceError.getValue();
                    if (paymentResult2 != null) {
                        Intent intent2 = new Intent(invoiceActivity, (Class<?>) PaymentErrorActivity.class);
                        // The error screen gets the error type and the result type, plus the view
                        // model's Payment under INVOICE_PAYMENT.
                        Intent intentPutExtra = intent2.putExtra("PAYMENT_ERROR_TYPE", paymentResult2.errorType).putExtra("PAYMENT_RESULT_TYPE", paymentResult2.result);
                        Payment payment = invoiceActivity.getViewModel().repository;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intentPutExtra.putExtra("INVOICE_PAYMENT", payment), "putExtra(...)");
                        invoiceActivity.startActivity(intent2);
                    }
                }
                // Runs after any startActivity call and also when no branch matched, so this
                // screen is closed whenever a PaymentType arrives, including null.
                invoiceActivity.finish();
                return Unit.INSTANCE;
            default:
                MapperFactory factory = (MapperFactory) obj;
                // Rejects a null factory before any component is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                InvoiceActivity invoiceActivity2 = this.activity;
                Intent intent3 = invoiceActivity2.getIntent();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent3, "getIntent(...)");
                Object serializableExtra = null;
                // The two-argument getSerializableExtra exists from API 33, so older versions use
                // the untyped call with an instanceof check. In both paths a missing or
                // non-Payment extra leaves serializableExtra null, and the InvoiceViewModel is
                // then built with a null Payment.
                if (Build.VERSION.SDK_INT >= 33) {
                    Serializable typedExtra = intent3.getSerializableExtra("INVOICE_PAYMENT", Payment.class);
                    if (typedExtra instanceof Payment) {
                        serializableExtra = typedExtra;
                    }
                } else {
                    Serializable serializableExtra2 = intent3.getSerializableExtra("INVOICE_PAYMENT");
                    if (!(serializableExtra2 instanceof Payment)) {
                        serializableExtra2 = null;
                    }
                    if (serializableExtra2 instanceof Payment) {
                        serializableExtra = serializableExtra2;
                    }
                }
                ViewModelProviderFactory2 retainedComponent = factory.component;
                SingletonComponent appComponent = retainedComponent.component;
                // Each repository gets its own session store from createSessionStore() and its own
                // PaymentsApiService; the two repositories differ only in the trailing argument, 0
                // here and 1 below.
                AuthTokenProvider sessionStore = appComponent.createSessionStore();
                Context context = appComponent.applicationModule.context;
                // Dagger's check throws if the module's context is null, so no repository is built
                // on a null Context.
                Preconditions.checkNotNullFromProvides(context);
                PaymentsRepository paymentsRepository = new PaymentsRepository(sessionStore, new PaymentsApiService(context), 0);
                SingletonComponent appComponent2 = retainedComponent.component;
                AuthTokenProvider sessionStore2 = appComponent2.createSessionStore();
                module.ApplicationModule applicationModule = appComponent2.applicationModule;
                Context context2 = applicationModule.context;
                Preconditions.checkNotNullFromProvides(context2);
                PaymentsRepository paymentsRepository2 = new PaymentsRepository(sessionStore2, new PaymentsApiService(context2), 1);
                // The office-setting repository and the view model's context come from the same
                // component as the second repository.
                ResourceRepository officeSettingRepository = SingletonComponent.createOfficeSettingRepository(appComponent2);
                Context context3 = applicationModule.context;
                Preconditions.checkNotNullFromProvides(context3);
                return new InvoiceViewModel((Payment) serializableExtra, paymentsRepository, paymentsRepository2, officeSettingRepository, context3);
        }
    }
}
