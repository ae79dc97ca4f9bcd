/*
 * Describes one payment record parsed from JSON, with every amount and the transaction time kept
 * as strings. Whether the bill is still unsettled is derived from its status code.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

data class Bill(
    @field:b_2("payment_id") var paymentId: String,
    @field:b_2("patient_name") var patientName: String?,
    var amount: String,
    var status: String,
    @field:b_2("insurance_amount") var insuranceAmount: String?,
    @field:b_2("treatment_amount") var treatmentAmount: String?,
    @field:b_2("product_amount") var productAmount: String?,
    @field:b_2("receivable_amount") var receivableAmount: String?,
    @field:b_2("transaction_at") var transactionAt: String
) : Serializable {
    /**
     * True only when status is exactly the string "0"; any other value, such as "1" or "00", gives
     * false.
     */
    val isUnsettled: Boolean
        get() = status == "0"
}
