/*
 * Defaults to NextOffset(null) and an empty list, so it can be built with no arguments.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

data class ContainOffsetZaldaVikShare(
        var next: NextOffset = NextOffset(null),
        var shares: MutableList<ZaldaVik> = mutableListOf()
)
