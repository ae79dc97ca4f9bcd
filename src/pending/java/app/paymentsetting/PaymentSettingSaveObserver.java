/*
 * Observer for saving one patient's payment-target flag. On success it writes the new flag into
 * the matching PaymentSettingPatient in the view model's cardList, reports the flag through the
 * callback and calls refreshDialog. On failure it calls refreshDialog and shows an error dialog.
 */
package app.paymentsetting;

import androidx.lifecycle.MutableLiveData;

import app.state2.IntStringRecord;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingViewModel;

import observers.BaseObserver;

public final class PaymentSettingSaveObserver extends BaseObserver {
    public final PaymentSettingViewModel viewModel;
    public final int index;
    public final boolean enabled;
    public final Function1 callback;

    public PaymentSettingSaveObserver(PaymentSettingViewModel viewModel, int index, boolean enabled,
                               IntStringRecord callback) {
        super();
        this.viewModel = viewModel;
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public void onNext(Object t) {
        // The emitted value only signals that the save finished, and it must not be null.
        Intrinsics.checkNotNullParameter(t, "void");
        PaymentSettingViewModel viewModel = this.viewModel;
        List list = (List) viewModel.cardList.getValue();
        // index is the row's position in cardList. A null list skips the update but the callback
        // still runs, and an index outside the list throws from get.
        PaymentSettingPatient item = list != null ? (PaymentSettingPatient) list.get(index) : null;
        boolean newValue = enabled;
        if (item != null) {
            // Changes the existing object in place; cardList is not set again, so its LiveData
            // observers get no new emission from this write.
            item.paymentTarget = newValue;
        }
        callback.invoke(newValue);
        viewModel.refreshDialog();
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        PaymentSettingViewModel viewModel = this.viewModel;
        viewModel.refreshDialog();
        MutableLiveData dialog = viewModel.dialogContent;
        GeneralDialogContent content = viewModel.toDialogContent(e);
        if (content == null) {
            // Same fallback as the load observer: defaultErrorDialog is used when the error maps
            // to no specific content.
            content = viewModel.defaultErrorDialog;
        }
        dialog.setValue(content);
    }
}
