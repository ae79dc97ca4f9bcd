/*
 * Row data for a suggestion or product list item; every field except the two flags may be null.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display

data class SuggestAndProductItemViewEntity(
    val id: Int?,
    val isDisplayDate: Boolean = true,
    val date: String?,
    val imageUrl: String?,
    val name: String?,
    val description: String?,
    val price: Int?,
    val purchaseCount: Int?,
    val isProduct: Boolean = false
)
