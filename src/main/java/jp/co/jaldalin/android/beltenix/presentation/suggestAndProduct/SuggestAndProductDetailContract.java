/*
 * Defines the two interfaces that link the suggestion and product detail screen to its presenter.
 * The view asks for one suggestion or one product by id through the activity. It then receives
 * either one display data object or the throwable that ended the request.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductDetailData;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

public final class SuggestAndProductDetailContract {
    public interface View extends BaseView<Presenter> {
        void receivedAfter(@NonNull SuggestAndProductDetailData data);
        void showError(@NonNull Throwable throwable);
    }
    public interface Presenter extends BasePresenter{
        void requestGetSuggestDetail(@NotNull BaseActivity activity, int id);
        void requestGetProductDetail(@NotNull BaseActivity activity, int id);
    }
}
