/*
 * Holds a bill payment response that Gson builds from snake_case JSON keys. Callers compare result
 * and errorType against the companion's integer codes.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 決済結果データ
 */
data class PayBillResult(
    var result: Int?,                          // 決済結果
    @SerializedName("error_type")
    var errorType: Int?,                       // エラーの種類
    @SerializedName("receipt_type")
    var receiptType: Int?,                     // レシートタイプ
    @SerializedName("receipt_url")
    var receiptUrl: String?                    // レシート閲覧用URL
) {
  /**
   * Every field is nullable, so a missing result or errorType matches none of these codes.
   */
  companion object {
    val RESULT_CODE_SUCCESS = 1          // 決済成功
    val RESULT_CODE_ILLEGAL_DATA = 2     // データ異常
    val RESULT_CODE_PAYING = 3           // 決済処理中
    val RESULT_CODE_PAID = 4             // 既決済
    val RESULT_CODE_ERROR = 5            // 決済拒否

    val RESULT_ERROR_TYPE_PAYMENT = 0         // 決済エラー
    val RESULT_ERROR_TYPE_SPLIT_PAYMENT = 1   // 分割払い不可
  }
}
