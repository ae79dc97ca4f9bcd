/*
 * Pairs a fixed NextOffset with a mutable, reassignable list of Suggest entries.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

data class ContainOffsetSuggest(val next: NextOffset, var suggests: MutableList<Suggest>)
