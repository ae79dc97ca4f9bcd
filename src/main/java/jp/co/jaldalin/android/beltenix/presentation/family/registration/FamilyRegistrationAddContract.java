package jp.co.jaldalin.android.beltenix.presentation.family.registration;

import androidx.annotation.NonNull;

import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

/**
 * 家族登録(追加)
 */
public final class FamilyRegistrationAddContract {

    /**
     * 家族登録(追加)のview。Presenterの通知をviewで受けるようにする
     */
    public interface View extends BaseView<Presenter> {

        /**
         * 家族追加後処理
         */
        void recievedAfter();

        /**
         * 家族取得後処理
         */
        void recievedAfterGetHasFamily(@NonNull String res);

        /**
         * エラー時の後処理
         */
        void showError(@NonNull Throwable e);
    }

    /**
     * 家族登録(追加)のpresenter<br>
     */
    public interface Presenter extends BasePresenter {

        /**
         * 家族追加
         */
        void requestEditFamily(@NonNull BaseActivity activity, @NonNull String id, @NonNull String paymentTarget);

        /**
         * 家族の要素全てを取得
         */
        void requestGetHasFamily(@NonNull BaseActivity activity, @NonNull String registrationNumber,
                                 @NonNull String month, @NonNull String day);
    }
}
