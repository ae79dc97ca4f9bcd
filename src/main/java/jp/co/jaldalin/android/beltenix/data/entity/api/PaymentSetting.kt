/*
 * Wraps the office and patient payment settings. Its card and split-payment checks match the
 * patient's cardBrand against the office's per-brand list.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: 患者・医療機関の支払い設定JSONデータ
 */
data class PaymentSetting (
  @SerializedName("Office")
  val office: PaymentOfficeData,        // 医療機関設定情報
  @SerializedName("Patient")
  var patient: PaymentPatientData       // 患者設定情報
) : Serializable {
  // 支払いカードのブランドから支払い設定を取得（存在しない場合はnullを返す）
  fun getPaymentInfoFromBrand(brand: String?): PaymentInfo? {
    return office.paymentInfoList.find { it.brand == brand }
  }

  // 一括払いしか選択できない歯科診療費を判定
  fun isDisableSplitPayDental(): Boolean {
    // Gives true when the list is empty, or when every divideTimes is null or empty.
    return office.paymentInfoList.none { !it.divideTimes.isNullOrEmpty() }
  }

  // 支払いカードが医療機関で分割払いが設定されているかを判定
  fun isDisableSplitPayPatient(): Boolean {
    // Also gives true when the brand is not registered or divideTimes is null.
    return getPaymentInfoFromBrand(patient.cardBrand)?.divideTimes?.isEmpty() ?: true
  }

  // 支払いカードが医療機関に設定されているかを判定
  fun isExistPatientCardInOffice(): Boolean {
    return getPaymentInfoFromBrand(patient.cardBrand) != null
  }
}
