package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 患者の決済設定データ
 */
data class PaymentPatientData(
  @SerializedName("mobile_tel")
  var mobileTel: String? = null,              // 携帯電話番号
  @SerializedName("payment_use_permission")
  var paymentUsePermission: Int? = null,      // クレジットカード利用許可
  @SerializedName("card_brand")
  var cardBrand: String? = null,              // クレジットカードブランド
  @SerializedName("payment_usable")
  var paymentUsable: Boolean? = null          // 利用可否フラグ
): Serializable
