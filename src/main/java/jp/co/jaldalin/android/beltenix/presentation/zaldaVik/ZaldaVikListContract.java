/*
 * Defines the paired interfaces for loading the shared zaldaVik list. The presenter requests one
 * page for a patient at an offset. The view gets the resulting ContainOffsetZaldaVikShare through
 * receivedZaldaVik, or the throwable through showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetZaldaVikShare;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

public final class ZaldaVikListContract {

    public interface View extends BaseView<Presenter> {

        void receivedZaldaVik(@NonNull ContainOffsetZaldaVikShare containOffsetZaldaVikShare);

        void showError(@NonNull Throwable e);
    }

    public interface Presenter extends BasePresenter {

        /**
         * offset is an Integer rather than an int, so null is accepted; the presenter passes it to
         * the repository unchanged.
         */
        void requestGetZaldaVikSharedList(@NonNull BaseActivity activity, @NonNull String patientId, Integer offset);

        final class DefaultImpls {
            public static void observeLiveData(@NonNull Presenter presenter, @NonNull LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }

    }

}
