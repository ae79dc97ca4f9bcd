/*
 * Declares the presenter and view interfaces for the QR-code and check-in screen. The presenter
 * starts the requests, and the view receives their results or errors through the matching
 * callbacks.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.CheckIn;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

/**
 * This specifies the contract between the view and the presenter.
 */
public final class QRCodeContract {

    /**
     * Request methods take the BaseActivity so the presenter can pass it to the lifecycle binding.
     * Footer and selection methods expose state held elsewhere.
     */
    public interface Presenter extends BasePresenter {

        void requestDoCheckIn(BaseActivity activity);

        void requestSettingAboutFamilyAndPayment(BaseActivity activity, CheckIn checkInData);

        void fetchMyDataAndFamilyData();

        ArrayList<FooterInfo> getListForFooter();

        int getSelectedIndex();

        void setSelectedIndex(int index);

        /**
         * Static helper that rejects a null owner and then delegates to BasePresenter's version.
         * CheckinPresenter.observeLiveData calls it.
         */
        public static final class DefaultImpls {

            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                if(lifecycleOwner == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
                    throw null;
                } else {
                    BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
                }
            }
        }
    }

    public interface View extends BaseView<Presenter> {
        /**
         * Check-in success and failure have their own callbacks, separate from the update and
         * settings paths, which share showError.
         */
        void recievedAfterCheckIn(CheckIn checkInData);

        void showErrorCheckin(Throwable throwable);

        void recievedAfterUpdate();

        void showError(Throwable throwable);

        FooterInfo getActiveFooter();

        /**
         * The pair holds the family settings list first and the payment setting second, in the
         * order the zip builds it.
         */
        void receivedFamilyAndPayment(kotlin.Pair<? extends List<FamilySetting>, PaymentSetting> familyAndPayment, CheckIn checkInData);
    }

}
