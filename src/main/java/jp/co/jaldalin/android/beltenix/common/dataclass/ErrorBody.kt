/*
 * Models an error response as a code string with an optional nested detail.
 */
package jp.co.jaldalin.android.beltenix.common.dataclass

/**
 * このデータクラスでJsonの中の必要なデータを定義しJsonをこのデータクラスに当てはめて操作する
 */
data class ErrorBody(
val code: String,
val detail: Detail?
) {
    /**
     * Nullable, so callers must handle a missing lock duration.
     */
    data class Detail(
        val lockRemainingMinutes: Int?
    )
}
