/*
 * Converts either a product detail item or a suggestion from the API into the same display data
 * type, which the detail view receives through one callback.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import androidx.annotation.NonNull;

import jp.co.jaldalin.android.beltenix.data.entity.api.Product;
import jp.co.jaldalin.android.beltenix.data.entity.api.Suggest;
import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductDetailData;

public interface SuggestAndProductDetailUseCase {
    SuggestAndProductDetailData getProductDetail(@NonNull Product.DetailItem item);
    SuggestAndProductDetailData getSuggestDetail(@NonNull Suggest item);
}
