/*
 * Stateless converter shared through INSTANCE, with a private constructor so no other instance is
 * made. Both methods fill the display data in the same order: copy, image url, name, description,
 * price as int, tags and caution.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import androidx.annotation.NonNull;

import jp.co.jaldalin.android.beltenix.data.entity.api.Product;
import jp.co.jaldalin.android.beltenix.data.entity.api.Suggest;
import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductDetailData;

public final class SuggestAndProductDetailUseCaseImpl implements SuggestAndProductDetailUseCase {
    public static final SuggestAndProductDetailUseCaseImpl INSTANCE = new SuggestAndProductDetailUseCaseImpl();
    private SuggestAndProductDetailUseCaseImpl(){}

    @Override
    public SuggestAndProductDetailData getProductDetail(@NonNull Product.DetailItem item) {
        // A null product name becomes the empty string; every other field passes through as the
        // item returns it.
        String s;
        if (item.getName() == null) s = "";
        else s = item.getName();

        // The price string is parsed with Integer.parseInt, so "1980" gives 1980, while a null or
        // non-digit price throws NumberFormatException out of this method.
        return new SuggestAndProductDetailData(
                item.getCopy(),
                item.getImageUrl(),
                s,
                item.getDescription(),
                Integer.parseInt(item.getPrice()),
                item.getTags(),
                item.getCaution()
        );
    }

    @Override
    public SuggestAndProductDetailData getSuggestDetail(@NonNull Suggest item) {
        // Text fields come from the nested psProduct data, while image url, tax-including price
        // and tags come from the suggestion itself; the name is not defaulted here as it is in
        // getProductDetail.
        final Suggest.PsProductData data = item.getPsProduct();
        return new SuggestAndProductDetailData(
                data.getCatchCopy(),
                item.getImageUrl(),
                data.getName(),
                data.getDetailDescription(),
                Integer.parseInt(item.getTaxIncludingPrice()),
                item.getTags(),
                data.getCaution()
        );
    }
}
