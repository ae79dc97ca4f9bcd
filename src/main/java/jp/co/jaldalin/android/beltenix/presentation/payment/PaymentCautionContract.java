/*
 * Declares the payment caution screen's presenter and view interfaces: requestPaymentSetting
 * answers through receivedAfterPaymentSetting, requestPostInitCreate answers through
 * recievedInitCreate, and either request may end in showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.payment;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCautionContract {

    public interface Presenter extends BasePresenter {
        void requestPaymentSetting(BaseActivity baseActivity);
        void requestPostInitCreate(BaseActivity baseActivity);

        public static final class DefaultImpls {
            /**
             * Null-checks the owner and runs BasePresenter's shared observeLiveData on behalf of
             * an implementing presenter.
             */
            public static void observeLiveData(Presenter $this, LifecycleOwner lifecycleOwner) {
                if (lifecycleOwner == null) {
                    Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
                    throw null;
                }
                BasePresenter.DefaultImpls.observeLiveData($this, lifecycleOwner);
            }
        }
    }

    public interface View extends BaseView<Presenter> {
        void receivedAfterPaymentSetting(PaymentSetting paymentSetting);

        /**
         * Receives the whole Base<String> response of the init-create request, not just its
         * payload.
         */
        void recievedInitCreate(Base<String> base);

        void showError(Throwable throwable);
    }
}
