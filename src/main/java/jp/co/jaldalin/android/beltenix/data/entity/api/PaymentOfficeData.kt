package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 医療機関の決済設定データ
 */
data class PaymentOfficeData(
  @SerializedName("inquiry_tel")
  var inquiryTel: String?,             // 問い合わせ先
  @SerializedName("service_available")
  var serviceAvailable: Boolean?,      // サービス利用可
  @SerializedName("payment_info")
  var paymentInfoList: List<PaymentInfo>       // 医療機関の決済情報
) : Serializable
