/*
 * Turns suggestion records and purchased-product records into SuggestAndProductItemViewEntity
 * rows, and is reached through the INSTANCE singleton. Each conversion walks its input in order
 * and builds one entity per record. It decides whether a row shows a date header by keeping a set
 * of dates already seen, seeded with topItemDate. Ids, prices and counts arrive as text and go
 * through Integer.parseInt, so non-numeric text throws NumberFormatException and stops the whole
 * conversion.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jp.co.jaldalin.android.beltenix.data.entity.api.Product;
import jp.co.jaldalin.android.beltenix.data.entity.api.Suggest;
import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductItemViewEntity;

/**
 *提案・商品一覧画面のロジック処理
 */
public final class SuggestAndProductListUseCaseImpl implements SuggestAndProductListUseCase {

    // region Singleton Impl

    // Kotlinでのシングルトンの実装
    // object を使う
    public static final SuggestAndProductListUseCaseImpl INSTANCE = new SuggestAndProductListUseCaseImpl();

    private SuggestAndProductListUseCaseImpl() {
    }

    // endregion

    // region SuggestAndProductListUseCase Implementation

    @Override
    public List<SuggestAndProductItemViewEntity> convertSuggestToViewEntity(
            List<Suggest> list, String topItemDate) {
        // Holds the dates that already have a header. Values are compared as whole strings with no
        // trimming, so only exactly equal suggestedAt strings count as the same date.
        Set<String> suggestedDateStringSet;
        if(topItemDate != null){
            // Example: with topItemDate A and suggestions dated A, A and B, the two A rows get no
            // header and only the B row gets one.
            suggestedDateStringSet = SetsKt.mutableSetOf(new String[]{topItemDate});
        }else{
            suggestedDateStringSet = new LinkedHashSet<>();
        }

        // The result is a new list in input order with exactly one entry per suggestion, so an
        // empty input gives an empty list.
        List<SuggestAndProductItemViewEntity> pharmacyCardItemList = new ArrayList<>();
        for (Suggest suggest : list) {

            /*紐づいているPsSuggestionLineデータが存在する場合
            PsSuggestionLineのIDを取得*/
            Integer productId = null;
            if (suggest.getPsSuggestionLine() != null && suggest.getPsSuggestionLine().getId() != null) {
                productId = Integer.parseInt(suggest.getPsSuggestionLine().getId());
            }

            /*紐づいているPsSuggestionデータが存在する場合
             PsSuggestionのsuggestedAtで重複判断して
              dateheaderの表示を制御*/
            boolean isDateHeaderEnable = false;
            // A suggestion with no suggestedAt never gets a header and is not added to the set, so
            // it does not change the decision for later rows.
            if (suggest.getPsSuggestion() != null && suggest.getPsSuggestion().getSuggestedAt() != null) {
                final String dateTimeString = suggest.getPsSuggestion().getSuggestedAt();
                // dateTimeStringがsuggestedDateStringSetに含まれていないか
                if (!suggestedDateStringSet.contains(dateTimeString)) {
                    //含まれていなかったときdateHeaderの表示変数をtrueに変更
                    isDateHeaderEnable = true;
                    //また既出の日付を表す文字列のSetに加えて二重でdateHeaderが表示されないようにする
                    suggestedDateStringSet.add(dateTimeString);
                }
            }

            // Unlike product rows, the count slot is null and the final flag is false. The
            // tax-including price text is parsed, and it stays null when absent.
            pharmacyCardItemList.add(new SuggestAndProductItemViewEntity(
                    productId,
                    isDateHeaderEnable,
                    suggest.getPsSuggestion() != null ? suggest.getPsSuggestion().getSuggestedAt() : null,
                    suggest.getImageUrl(),
                    suggest.getPsProduct()!=null ? suggest.getPsProduct().getName() : null,
                    suggest.getPsProduct()!= null ? suggest.getPsProduct().getDescription() : null,
                    suggest.getTaxIncludingPrice()!=null ? Integer.valueOf(Integer.parseInt(suggest.getTaxIncludingPrice())) : null,
                    null,
                    false));
        }

        return pharmacyCardItemList;
    }

    @Override
    public List<SuggestAndProductItemViewEntity> convertProductToViewEntity(List<Product.ListItem> list, String topItemDate) {
        // Product rows compare against only the first 10 characters of topItemDate, so that prefix
        // must match the form returned by getPurchasedAtOnlyDate. A non-null topItemDate shorter
        // than 10 characters throws StringIndexOutOfBoundsException.
        Set<String> purchasedAtDateStringSet;
        if(topItemDate != null){
            // 先頭10文字(日付部分)のみを既出の日付とする
            purchasedAtDateStringSet = SetsKt.mutableSetOf(new String[]{topItemDate.substring(0, 10)});
        }else{
            purchasedAtDateStringSet = new LinkedHashSet<>();
        }

        List<SuggestAndProductItemViewEntity> pharmacyCardItemList = new ArrayList<>();
        for (Product.ListItem product : list) {

            /*ProductダウンロードAPIで取得したIDをそのまま利用*/
            Integer productId = product.getId() != null ? Integer.parseInt(product.getId()) : null;

            /*day部分を表す文字列を重複判断して
            dateheaderの表示を制御*/
            boolean isDateHeaderEnable = false;
            // The header decision uses this date-only text, while the entity receives the full
            // getPurchasedAt value. Rows whose full values differ but share a date-only value
            // therefore share one header.
            String day = product.getPurchasedAtOnlyDate();
            if (day != null) {
                // day文字列がpurchasedAtDateStringSetに含まれていないか
                if (!purchasedAtDateStringSet.contains(day)) {
                    //含まれていなかったときdateHeaderの表示変数をtrueに変更
                    isDateHeaderEnable = true;
                    //また既出の日付を表す文字列のSetに加えて二重でdateHeaderが表示されないようにする
                    purchasedAtDateStringSet.add(day);
                }
            }

            pharmacyCardItemList.add(new SuggestAndProductItemViewEntity(
                    productId,
                    isDateHeaderEnable,
                    product.getPurchasedAt(),
                    product.getProductImageUrl(),
                    product.getProductName(),
                    product.getProductDescription(),
                    product.getProductPrice()!=null ? Integer.parseInt(product.getProductPrice()) : null,
                    product.getPurchaseCnt()!=null ? Integer.parseInt(product.getPurchaseCnt()) : null,
                    true));
        }

        return pharmacyCardItemList;
    }


    // endregion
}
