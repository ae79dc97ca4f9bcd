/*
 * Holds one history entry's date, reservation, amount and receipt details, unchanged after
 * creation.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display

data class HistoryDetailData(
    val date: String,
    val reservation: String,
    val amount: Int,
    val receiptUrl: String,
    val receiptType: Int
)
