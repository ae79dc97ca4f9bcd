/*
 * Defines the paired interfaces for marking one zaldaVik item as read. The presenter posts the
 * read request for an id, then calls recievedAfterPostZaldaVikReadContent on success or showError
 * on failure.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

public final class ZaldaVikDetailContract {

    public interface View extends BaseView<Presenter> {

        void recievedAfterPostZaldaVikReadContent();

        void showError(@NonNull Throwable e);
    }

    public interface Presenter extends BasePresenter {

        void requestPostZaldaVikReadContent(@NonNull BaseActivity activity, @NonNull String zaldaVikId);

        /**
         * Static helper that lets Java implementers reuse BasePresenter's observeLiveData
         * behaviour.
         */
        final class DefaultImpls {
            public static void observeLiveData(@NonNull Presenter presenter, @NonNull LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }

    }

}
