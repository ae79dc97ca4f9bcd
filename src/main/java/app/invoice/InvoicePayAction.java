/*
 * Starts a payment for the invoice held by the InvoiceViewModel. It shows loading, picks an
 * optional Integer from invoiceMessage, calls paymentsApi.pay with the auth token and the
 * Payment's paymentId, and hands the result to an InvoiceViewModelCallback on the main thread.
 * Without a token, or when pay returns null, the Single from ComponentRegistry.unauthorized() is
 * subscribed instead.
 */
package app.invoice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.repository.PaymentsRepository;
import app.model.Authorization;
import app.model.Payment;
import app.base.BaseViewModel;

import java.util.List;

import registry.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceViewModel;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Single;

public final class InvoicePayAction extends Lambda implements Function0 {
    public final int mode;
    public final int index;
    public final InvoiceActivity activity;

    public InvoicePayAction(int mode, int index, InvoiceActivity activity) {
        super(0);
        this.mode = mode;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Integer integer = null;
        Number number;
        // Only mode 1 uses index: for mode 1 and index 2 the value passed to pay is
        // invoiceMessage.get(2), and for any other mode it is null.
        if (mode == 1) {
            number = index;
        } else {
            number = null;
        }
        int stable = InvoiceActivity.$stable;
        InvoiceViewModel model = activity.getViewModel();
        BaseViewModel.showLoading(model);
        if (number != null) {
            int intValue = number.intValue();
            List list = (List) model.invoiceMessage.getValue();
            // A null list leaves the argument null, and an index outside the list makes List.get
            // throw.
            if (list != null) {
                integer = (Integer) list.get(intValue);
            }
        }
        Object value = model.invoiceState.getValue();
        // Kotlin's checkNotNull throws a NullPointerException when invoiceState holds no value.
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        Payment payment = (Payment) value;
        PaymentsRepository repository = model.localSource;
        Authorization authorization = repository.authTokenProvider.getToken();
        Single single;
        if (authorization == null || (single = repository.paymentsApi.pay(authorization, payment.paymentId, integer)) == null) {
            single = ComponentRegistry.unauthorized();
        }
        // The result is observed on the main thread and passed to the view model callback with
        // index 1.
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(new InvoiceViewModelCallback(model, 1));
        return Unit.INSTANCE;
    }
}
