/*
 * Defines the paired interfaces for the login screen. The presenter takes the registration token
 * and birthday input. It reports back through recievedAfter once login and the follow-up fetches
 * succeed, or through showError with the failing throwable.
 */
package jp.co.jaldalin.android.beltenix.presentation.login;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public final class LoginContract {

    public interface View extends BaseView<Presenter> {

        void recievedAfter();

        void showError(@NonNull Throwable e);
    }

    public interface Presenter extends BasePresenter {

        void requestLogin(@NonNull AppCompatActivity activity, @NonNull String registToken, @NonNull String birthdayMonth, @NonNull String birthdayDay);

        void requestApiInSuccessLogin(@NonNull AppCompatActivity activity);

        /**
         * Static helper that lets Java implementers such as LoginPresenter reuse BasePresenter's
         * shared observeLiveData behaviour.
         */
        final class DefaultImpls {
            public static void observeLiveData(@NonNull Presenter presenter, @NonNull LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }

    }

}
