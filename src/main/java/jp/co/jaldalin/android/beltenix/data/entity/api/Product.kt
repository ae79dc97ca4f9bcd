/*
 * Groups two Gson-mapped, Serializable shapes of a purchased product: ListItem for a purchase-list
 * row and DetailItem for one product's details. Product itself holds no data, and all properties
 * default to null.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 購入商品 (一覧の行と詳細)
 */
class Product {
    /**
     * Price and count arrive as strings. purchasedAtOnlyDate keeps the first 10 characters, so a
     * shorter value comes back whole and null stays null.
     */
    data class ListItem(
        var id: String? = null,
        @SerializedName("purchased_at") var purchasedAt: String? = null,
        @SerializedName("product_image_url") var productImageUrl: String? = null,
        @SerializedName("product_name") var productName: String? = null,
        @SerializedName("product_description") var productDescription: String? = null,
        @SerializedName("product_price") var productPrice: String? = null,
        @SerializedName("purchase_cnt") var purchaseCnt: String? = null
    ) : Serializable {
        // 日付部分 (先頭10文字) のみ
        val purchasedAtOnlyDate: String?
            get() = purchasedAt?.take(10)
    }

    data class DetailItem(
        var id: String? = null,
        var copy: String? = null,
        @SerializedName("image_url") var imageUrl: String? = null,
        var name: String? = null,
        var description: String? = null,
        var price: String? = null,
        var tags: List<String>? = null,
        var caution: String? = null
    ) : Serializable
}
