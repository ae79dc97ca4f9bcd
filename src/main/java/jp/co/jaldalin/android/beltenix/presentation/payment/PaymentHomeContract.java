/*
 * Declares the family payment settings screen's presenter and view interfaces.
 * requestGetFamilySetting answers with a list of FamilyData.Info or with showError.
 * requestEditFamily takes a birthday and the toggled Switch, and answers with recievedAfter or
 * with showErrorSwitching, which gets that same Switch back.
 */
package jp.co.jaldalin.android.beltenix.presentation.payment;

import android.widget.Switch;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentHomeContract {

    public interface Presenter extends BasePresenter {
        void requestEditFamily(BaseActivity baseActivity, String birthday, Switch sw);

        void requestGetFamilySetting(BaseActivity baseActivity);

        public static final class DefaultImpls {
            /**
             * Null-checks the owner, then applies BasePresenter's shared observeLiveData for the
             * implementing presenter.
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
        /**
         * Takes no arguments, so the view learns only that the edit succeeded.
         */
        void recievedAfter();

        void recievedAfterGetFamilySetting(List<FamilyData.Info> list);

        void showError(Throwable throwable);

        void showErrorSwitching(Throwable throwable, Switch sw);
    }
}
