/*
 * Declares the contract for the suggestion and product list screen. The view receives each list as
 * view entities together with an offset, plus errors and a request to show the tab. The presenter
 * offers one combined first load, which also fetches office information. It also offers two paged
 * loads, each taking an offset and the date of the last item shown.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductItemViewEntity;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

public final class SuggestAndProductListContract {
    public interface View extends BaseView<Presenter> {
        void showError(@NonNull Throwable throwable);
        /**
         * The offset comes from the response's next data and may be null; receivedSuggestList
         * follows the same rule.
         */
        void receivedProductList(@Nullable Integer offset, @NonNull List<SuggestAndProductItemViewEntity> productList);
        void receivedSuggestList(@Nullable Integer offset, @NonNull List<SuggestAndProductItemViewEntity> suggestList);
        void showTab();
    }
    public interface Presenter extends BasePresenter {

        /**
         * Has no offset or date parameters; both lists start from the repository's default when it
         * receives a null offset.
         */
        void requestSuggestListAndProductListAndHospitalData(@NotNull BaseActivity activity, @NotNull String patientId);
        void requestProductList(@NotNull BaseActivity activity, @NotNull String patientId, @Nullable Integer offset, @Nullable String lastItemDate);
        void requestSuggestList(@NotNull BaseActivity activity, @NotNull String patientId, @Nullable Integer offset, @Nullable String lastItemDate);

        @Override
        default void observeLiveData(@NotNull LifecycleOwner lifecycleOwner) {
            // Only forwards to the BasePresenter default; implementations may override it.
            BasePresenter.super.observeLiveData(lifecycleOwner);
        }
    }
}
