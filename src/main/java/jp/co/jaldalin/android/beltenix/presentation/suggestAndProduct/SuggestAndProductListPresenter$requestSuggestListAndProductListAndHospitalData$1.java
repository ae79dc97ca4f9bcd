/*
 * Implements Func3 by packing a suggestion list response, a product list response and office
 * information into one kotlin Triple. They stay in that order as first, second and third. The
 * class holds no state, so the single INSTANCE can be reused by any zip that needs this combiner.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import rx.functions.Func3;

import kotlin.Triple;

import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetProduct;
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetSuggest;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;

// Combines the three zipped responses into a single triple.
final class SuggestAndProductListPresenter$requestSuggestListAndProductListAndHospitalData$1<T1, T2, T3, R> implements Func3<ContainOffsetSuggest, ContainOffsetProduct, OfficeInformation, Triple<ContainOffsetSuggest, ContainOffsetProduct, OfficeInformation>>  {
    public static final SuggestAndProductListPresenter$requestSuggestListAndProductListAndHospitalData$1 INSTANCE = new SuggestAndProductListPresenter$requestSuggestListAndProductListAndHospitalData$1();

    public SuggestAndProductListPresenter$requestSuggestListAndProductListAndHospitalData$1() {
        super();
    }

    /**
     * Arguments are stored without checks, so a null response passes into the triple unchanged.
     */
    public final Triple<ContainOffsetSuggest, ContainOffsetProduct, OfficeInformation> call(ContainOffsetSuggest containOffsetSuggest, ContainOffsetProduct containOffsetProduct, OfficeInformation officeInformation) {
        return new Triple<>(containOffsetSuggest, containOffsetProduct, officeInformation);
    }
}
