package jp.co.jaldalin.android.beltenix.presentation.web;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

/**
 * Contract for the web screen: card list retrieval and card confirmation.
 */
public final class WebContract {

    // region View interface

    /**
     * 画面の処理を行うviewの契約クラス
     */
    public interface View extends BaseView<Presenter> {

        // region Contract Methods

        /**
         * Presenter からのレスポンス結果処理成功を受け取るメソッド
         */
        public void onRecievedCardInfoList();


        /**
         * Presenter からのレスポンス結果処理成功を受け取るメソッド
         */
        public void onRecievedPostConfirmCard();


        /**
         * Presenter からのレスポンス結果処理失敗を受け取るメソッド
         */
        void showError(@NonNull Throwable throwable);

        // endregion
    }

    // endregion

    // region Presenter Interface

    /**
     * 画面の処理を行うpresenterの契約クラス
     */
    public interface Presenter extends BasePresenter {

        // region Contract Methods

        /**
         * カード一覧取得内部ロジック
         * @param activity
         */
        void requestGetCardInfoList(@NonNull BaseActivity activity);

        /**
         *カード確認実行関数
         * @param activity
         */
        void requestPostConfirmCard(@NonNull BaseActivity activity);

        // endregion

        // BasePresenter のデフォルト実装へ委譲する
        final class DefaultImpls {
            /**
             * Static bridge so implementations reach BasePresenter's default observeLiveData from
             * Java.
             */
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }

    // endregion
}
