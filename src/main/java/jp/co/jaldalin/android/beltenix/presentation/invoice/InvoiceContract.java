/*
 * Defines the contract between the invoice screen and its presenter. The view asks the presenter
 * to pay a bill or to load payment settings. The presenter answers through the view's callbacks
 * with a pay result, the settings or an error.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.PayBillResult;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

import org.jetbrains.annotations.NotNull;

public final class InvoiceContract {

    public interface Presenter extends BasePresenter {
        /**
         * divideTimes may be null, and the request body then carries no divide_times entry.
         */
        void requestPayBill(@NotNull BaseActivity activity, @NotNull Bill bill, Integer divideTimes);

        void requestPaymentSetting(@NotNull BaseActivity activity);

        // Default implementation delegating to BasePresenter
        final class DefaultImpls {
            /**
             * Lets implementations forward observeLiveData to the BasePresenter default with a
             * single call.
             */
            public static void observeLiveData(Presenter presenter, @NotNull LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }

    public interface View extends BaseView<Presenter> {
        void showError(@NotNull Throwable throwable);

        void showPaymentSettingInformation(@NotNull PaymentSetting paymentSetting);

        void receiveAfterPayBill(@NotNull Bill bill, @NotNull PayBillResult payBillResult);

    }
}
