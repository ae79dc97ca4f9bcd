/*
 * Mutable detail fields for a suggestion or product; only price is non-null.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display

data class SuggestAndProductDetailData(
    var catchCopy: String?,
    var url: String?,
    var name: String?,
    var description: String?,
    var price: Int,
    var tags: List<String>?,
    var caution: String?
)
