/*
 * Observes streams for an InvoiceViewModel, with switchId choosing between two uses. With switchId
 * 0 it receives an OfficeSetting and hands it to the main thread through a posted ValueRunnable.
 * With any other value it receives a PaymentResult and routes it: success starts a reload of
 * payments, an installment error flags a refresh, and other outcomes are published through
 * invoiceError and invoiceDetail. Errors in both uses end as a dialog in dialogContent.
 */
package app.invoice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.base.InvoiceCallbackObserver;
import app.base.ValueRunnable;
import app.model.OfficeSetting;
import app.model.PaymentErrorType;
import app.model.PaymentResultType;
import app.model.PaymentResult;
import observers.BaseObserver;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceViewModel;

public final class InvoiceViewModelCallback extends BaseObserver {

    /**
     * Fixed branch selector shared by onNext and onError.
     */
    public final int switchId;
    public final InvoiceViewModel model;

    public InvoiceViewModelCallback(InvoiceViewModel invoiceViewModel, int switchId) {
        super();
        this.switchId = switchId;
        this.model = invoiceViewModel;
    }

    @Override
    public final void onNext(Object obj) {
        switch (switchId) {
            case 0:
                OfficeSetting officeSetting = (OfficeSetting) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(officeSetting, "t");
                this.model.getClass();
                // Posting to the main looper hands the setting over on the main thread even when
                // onNext runs on a background thread.
                new Handler(Looper.getMainLooper()).post(new ValueRunnable(0, officeSetting));
                return;
            default:
                PaymentResult paymentResult = (PaymentResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentResult, "t");
                InvoiceViewModel invoiceViewModel = this.model;
                // The dialog is refreshed before any branch, so success, installment error and
                // other outcomes all start from the same dialog state.
                invoiceViewModel.refreshDialog();
                PaymentResultType paymentResultType = PaymentResultType.SUCCESS;
                PaymentResultType paymentResultType2 = paymentResult.result;
                if (paymentResultType2 == paymentResultType) {
                    BaseViewModel.showLoading(invoiceViewModel);
                    // The loaded payments are observed on the Android main thread, and the
                    // observer keeps paymentResult, so the original result is still at hand when
                    // the reload completes.
                    invoiceViewModel.gateway.loadPayments().observeOn(AndroidSchedulers.mainThread()).subscribe(new InvoiceCallbackObserver(invoiceViewModel, 5, paymentResult));
                } else {
                    // An ERROR whose errorType is INSTALLMENTERROR only posts true to isRefreshing
                    // and returns, so invoiceError and invoiceDetail keep their previous values.
                    if (paymentResultType2 == PaymentResultType.ERROR && paymentResult.errorType == PaymentErrorType.INSTALLMENTERROR) {
                        invoiceViewModel.isRefreshing.postValue(Boolean.TRUE);
                        return;
                    }
                    // invoiceError is written before invoiceDetail, so code reacting to the ERROR
                    // detail already finds the result in invoiceError, which InvoiceActivityLambda
                    // reads with getValue().
                    invoiceViewModel.invoiceError.setValue(paymentResult);
                    invoiceViewModel.invoiceDetail.setValue(PaymentType.ERROR);
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (switchId) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "e");
                BaseViewModel baseViewModel = this.model;
                MutableLiveData dialogContent = baseViewModel.dialogContent;
                GeneralDialogContent content = baseViewModel.toDialogContent(error);
                // A null from toDialogContent falls back to defaultErrorDialog, so an error always
                // leaves a dialog in dialogContent.
                dialogContent.setValue(content == null ? baseViewModel.defaultErrorDialog : content);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "e");
                BaseViewModel baseViewModel2 = this.model;
                // Unlike the OfficeSetting case, the payment-result case also refreshes the dialog
                // before showing the error.
                baseViewModel2.refreshDialog();
                MutableLiveData dialogContent2 = baseViewModel2.dialogContent;
                GeneralDialogContent content2 = baseViewModel2.toDialogContent(error);
                dialogContent2.setValue(content2 == null ? baseViewModel2.defaultErrorDialog : content2);
                return;
        }
    }
}
