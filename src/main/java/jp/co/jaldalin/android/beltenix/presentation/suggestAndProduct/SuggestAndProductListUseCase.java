/*
 * Converts API product list items or suggestions into the shared list view entity. The list
 * presenter passes a null lastItemDate on the first load and the caller's date on paged loads.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Product;
import jp.co.jaldalin.android.beltenix.data.entity.api.Suggest;
import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductItemViewEntity;

public interface SuggestAndProductListUseCase {
    List<SuggestAndProductItemViewEntity> convertProductToViewEntity(@NonNull List<Product.ListItem> list, @Nullable String lastItemDate);
    List<SuggestAndProductItemViewEntity> convertSuggestToViewEntity(@NonNull List<Suggest> list, @Nullable String lastItemDate);
}
