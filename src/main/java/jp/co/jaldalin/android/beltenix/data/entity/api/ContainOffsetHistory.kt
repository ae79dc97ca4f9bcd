/*
 * Pairs a NextOffset, held as next, with a read-only list of History entries.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

data class ContainOffsetHistory(val next: NextOffset, val histories: List<History>)
