package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 医療機関の決済情報
 */
data class PaymentInfo(
  var brand: String,                 // クレジットカードブランド
  @SerializedName("divide_times")
  var divideTimes: List<Int>?        // 分割払い設定
) : Serializable
