/*
 * Gson-mapped, Serializable suggestion record: the suggestion, its line and the product each sit
 * under their own JSON key. The image URL, tax-including price and tags sit at the top level, and
 * any of the three nested objects may be null.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 医院からの提案商品
 */
data class Suggest(
    @SerializedName("PsSuggestion") var psSuggestion: PsSuggestionData? = null,
    @SerializedName("PsSuggestionLine") var psSuggestionLine: PsSuggestionLineData? = null,
    @SerializedName("PsProduct") var psProduct: PsProductData? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("tax_including_price") var taxIncludingPrice: String? = null,
    var tags: List<String>? = null
) : Serializable {
    data class PsSuggestionData(
        var id: String? = null,
        @SerializedName("suggested_at") var suggestedAt: String? = null
    ) : Serializable

    data class PsSuggestionLineData(var id: String? = null) : Serializable

    /**
     * Holds the product text shown with a suggestion; price and image are not here but on the
     * enclosing Suggest.
     */
    data class PsProductData(
        var id: String? = null,
        var name: String? = null,
        var description: String? = null,
        @SerializedName("catch_copy") var catchCopy: String? = null,
        @SerializedName("detail_description") var detailDescription: String? = null,
        var caution: String? = null
    ) : Serializable
}
