package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 確認済みクレジットカード情報
 */
data class ConfirmedCardInfo(
    val no: String? = null,
    val brand: String? = null,
    val expiry: String? = null,
    @SerializedName("confirmed_at") val confirmedAt: String? = null
) : Serializable
