/*
 * Sets how the upload-history list screen and its presenter talk to each other. The presenter runs
 * one request given the current activity, and the view receives either the fetched UploadHistory
 * list or the Throwable that ended the request.
 */
package jp.co.jaldalin.android.beltenix.presentation.uploadHistory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.UploadHistory;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

public final class UploadHistoryListContract {

    // メインの View
    public interface View extends BaseView<Presenter> {

        // region Contract Methods

        /**
         * Presenter からのレスポンス結果処理成功を受取るメソッド
         * @param uploadHistoryList
         */
        void receivedAfterGetUploadHistoryList(@NonNull List<UploadHistory> uploadHistoryList);

        /**
         * Presenter からのレスポンス結果処理失敗を受取るメソッド
         */
        void showError(@NonNull Throwable throwable);

        // endregion
    }

    // メインの Presenter インターフェース
    public interface Presenter extends BasePresenter {

        // region Contract Methods

        /**
         * アップロード履歴一覧HTTP通信
         * @param activity
         */
        void requestGetCameraUploadHistoryList(@NonNull BaseActivity activity);

        // endregion

        // BasePresenter のデフォルト実装へ委譲する
        final class DefaultImpls {
            /**
             * Forwards unchanged to BasePresenter.DefaultImpls.
             * UploadHistoryListPresenter.observeLiveData goes through here, so any change to the
             * shared behaviour reaches it too.
             */
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }
}
