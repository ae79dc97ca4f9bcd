package jp.co.jaldalin.android.beltenix.common.dataclass

import sm.h_2

/**
 * Every text field may be null; isAlert defaults to false, imageResId has no default.
 */
data class GeneralDialogContent(
    val titleString: String?,
    val subTitleString: String?,
    val messageString: String?,
    val action: h_2,
    val isAlert: Boolean = false,
    val imageResId: Int?
)
