/*
 * Pairs a displayed label with an integer value.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display

data class SpinnerItem (
    val text: String,
    val value: Int
) {
    /**
     * Adapters that render items through toString show only the label, not the value.
     */
    override fun toString(): String {
        return text
    }
}
