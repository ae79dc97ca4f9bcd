/*
 * Holds one payment card parsed by Gson, with JSON keys mapped to Kotlin names, and implements
 * Serializable.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

data class CardInfo (
    val no: String?,
    val brand: String?,
    val expiry: String?,
    @b_2("cust_code")
    val customerCode: String?,
    @b_2("is_main_card")
    val isMainCard: Boolean?,
    @b_2("confirmed_at")
    val confirmedAt: String?
) : Serializable{
    /**
     * True when brand, number or expiry is missing; customer code, main-card flag and confirmation
     * time are not checked.
     */
    fun isEmptyCardInfo(): Boolean {
        return this.brand == null || this.no == null || this.expiry == null
    }
}
