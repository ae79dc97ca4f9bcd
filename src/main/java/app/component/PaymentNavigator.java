/*
 * Reacts to a stream of events, with kind choosing the behaviour. For kind 0, each list of
 * payments is routed to whichever activity sits last in SharedLiveStates.officesState, and each
 * error becomes a dialog on that activity's base view model. For other kinds, both callbacks only
 * null-check what they receive. Kind-0 work reads the shared activity list at call time and writes
 * through LiveData.setValue, so it must run on the main thread.
 */
package app.component;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.model.Payment;
import app.tracking.SharedLiveStates;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import observers.BaseObserver;

public final class PaymentNavigator extends BaseObserver {
    /**
     * Fixed at construction; 0 selects payment routing, and any other value makes both callbacks a
     * plain null check.
     */
    public final int kind;
    public PaymentNavigator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onNext(Object t) {
        switch (this.kind) {
            case 0:
                List<Payment> payments = (List<Payment>) t;
                Intrinsics.checkNotNullParameter(payments, "payments");
                // Only the first payment is used. An empty list gives null, which on the invoice
                // screen means returning to the top screen.
                Payment payment = CollectionsKt.firstOrNull(payments);
                LiveData activities = SharedLiveStates.officesState;
                List it = (List) activities.getValue();
                if (it != null) {
                    // Only the last entry of the activity list is consulted; a null or empty list,
                    // or a null last entry, drops the event.
                    Activity activity = (Activity) CollectionsKt.lastOrNull(it);
                    if (activity != null) {
                        // The invoice check comes before the BaseActivity check, so an
                        // InvoiceActivity never reaches the openInvoice branch, even with a
                        // payment.
                        if (activity instanceof InvoiceActivity) {
                            List current = (List) activities.getValue();
                            Activity lastActivity = current != null ? (Activity) CollectionsKt.lastOrNull(current) : null;

                            InvoiceActivity invoiceActivity = lastActivity instanceof InvoiceActivity ? (InvoiceActivity) lastActivity : null;
                            if (invoiceActivity != null) {
                                if (payment != null) {
                                    MutableLiveData paymentLiveData = invoiceActivity.getViewModel().invoiceState;
                                    Payment payment2 = (Payment) paymentLiveData.getValue();
                                    // Comparing by paymentId keeps a re-emitted payment with the
                                    // same id from setting the value again. For example, a current
                                    // id of 7 and a new id of 7 leave the value as it is, while a
                                    // new id of 8 replaces it.
                                    if (payment2 == null || payment.paymentId != payment2.paymentId) {
                                        paymentLiveData.setValue(payment);
                                    }
                                } else {
                                    // Clearing the top closes any activities above an existing
                                    // TopActivity before the invoice screen finishes.
                                    invoiceActivity.startActivity((new Intent(invoiceActivity, TopActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    invoiceActivity.finish();
                                }
                            }
                        } else if (payment != null && activity instanceof BaseActivity) {
                            BaseActivity lastActivityObject = (BaseActivity) activity;
                            // When dialogs are disabled on that activity, the payment is dropped
                            // with no other effect.
                            if (lastActivityObject.areDialogsEnabled()) {
                                lastActivityObject.openInvoice(payment);
                            }
                        }
                    }
                }
                break;
            case 1:
                // Casting to Unit throws ClassCastException for any other type before the null
                // check runs.
                Intrinsics.checkNotNullParameter((Unit)t, "payments");
                break;
            default:
                Intrinsics.checkNotNullParameter((Unit)t, "t");
                break;

        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                // The error is shown only when the last activity is a BaseActivity with a non-null
                // base view model; otherwise it is dropped.
                List it = (List) SharedLiveStates.officesState.getValue();
                Activity activity = it != null ? (Activity) CollectionsKt.lastOrNull(it) : null;
                if (activity instanceof BaseActivity) {
                    BaseViewModel viewModel = ((BaseActivity) activity).getBaseViewModel();
                    if (viewModel != null) {
                        MutableLiveData dialogContent = viewModel.dialogContent;
                        // A null result from toDialogContent falls back to the view model's
                        // default content, so some dialog is always posted.
                        GeneralDialogContent content = viewModel.toDialogContent(e);
                        dialogContent.setValue(content == null ? viewModel.defaultErrorDialog : content);
                    }
                }

                break;
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                break;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                break;

        }

    }

}
