/*
 * Declares the office detail screen's presenter and view interfaces; the view only exposes
 * setOfficeInformation, and the presenter adds nothing to BasePresenter except a DefaultImpls
 * helper.
 */
package jp.co.jaldalin.android.beltenix.presentation.office;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;

import kotlin.jvm.internal.Intrinsics;

public final class OfficeDetailContract {

    public interface Presenter extends BasePresenter {
        public static final class DefaultImpls {
            /**
             * Null-checks the owner and then applies BasePresenter's shared observeLiveData, for
             * implementers that keep the base behaviour.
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
        void setOfficeInformation(OfficeInformation officeInformation);
    }
}
