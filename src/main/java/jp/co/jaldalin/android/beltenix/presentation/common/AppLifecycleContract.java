/*
 * Defines the contract between the app-wide lifecycle logic and its view. The presenter is asked
 * to load bills or the payment setting for an activity. The view gets each result through its own
 * callback, or any failure through showError. DefaultImpls holds a static observeLiveData body
 * that implementing presenters call from their own override.
 */
package jp.co.jaldalin.android.beltenix.presentation.common;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleContract {

    public interface Presenter extends BasePresenter {

        void requestBills(BaseActivity activity);

        void requestPaymentSetting(BaseActivity activity);

        final class DefaultImpls {
            /**
             * A null owner ends in an exception; otherwise the call is forwarded unchanged, with
             * the same presenter and owner, to the BasePresenter helper.
             */
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                if (lifecycleOwner == null) {
                    Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
                    throw null;
                }
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }

    public interface View extends BaseView<Presenter> {

        void recievedAfterBills(List<Bill> data);

        void receivedAfterCard(PaymentSetting data);

        void showError(Throwable t);
    }
}
