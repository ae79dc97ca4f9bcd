/*
 * Bundles optional texts, an optional image resource id and one labelled callback for a dialog.
 */
package jp.co.jaldalin.android.beltenix.common.dataclass


/**
 * The action pair has no default and cannot be null, so every instance must supply it.
 */
data class GeneralDialogContent(
    val titleString: String?,
    val subTitleString: String?,
    val messageString: String?,
    val action: Pair<String, () -> Unit>,
    val isAlert: Boolean = false,
    val imageResId: Int?
)
