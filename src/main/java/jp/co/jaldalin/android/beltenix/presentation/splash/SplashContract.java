/*
 * Defines the MVP pair for the splash screen. The view shows errors and is told when loading has
 * finished. The presenter runs the initial API calls and the chatbot fetch.
 */
package jp.co.jaldalin.android.beltenix.presentation.splash;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;

public final class SplashContract {
    public interface View extends BaseView<Presenter> {
        void showError(Throwable e); //エラーの場合のアラートを表示させる
        /**
         * The presenter calls this once the chatbot fetch ends, whether the fetch succeeded or
         * failed.
         */
        void recievedAfter();
    }

    public interface Presenter extends BasePresenter {
        void requestApiInLoaded(@NonNull AppCompatActivity activity); //初回ローディング時に呼び出す
        void fetchChatbotInformation(@NonNull AppCompatActivity activity); //チャットボット情報を取得

        /**
         * Gives Java callers the shared default observeLiveData by forwarding it to
         * BasePresenter's version.
         */
        final class DefaultImpls {
            public static void observeLiveData(Presenter presenter, @NonNull LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }
}
