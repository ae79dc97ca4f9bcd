package jp.co.jaldalin.android.beltenix.presentation.family.registration;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

/**
 * 家族登録(一覧)
 */
public final class FamilyRegistrationListContract {

    /**
     * 家族登録(一覧)のview。Presenterの通知をviewで受けるようにする
     */
    public interface View extends BaseView<Presenter> {

        /**
         * 家族一覧表示
         */
        void showFamilyList(@NonNull List<FamilyData.Info> familyList);

        /**
         * 家族一覧非表示処理
         */
        void hideFamilyList();

        /**
         * 削除処理
         */
        void deletedFamily();

        /**
         * エラー時の後処理
         */
        void showError(@NonNull Throwable e);
    }

    /**
     * 家族登録(一覧)のpresenter<br>
     * 家族一覧を表示させる際には{@link #loadData(BaseActivity)}を呼び出す
     */
    public interface Presenter extends BasePresenter {

        /**
         * 家族一覧を表示
         */
        void loadData(@NonNull BaseActivity activity);

        /**
         * 家族削除
         */
        void requestEditFamily(@NonNull BaseActivity activity, @NonNull String id);
    }
}
