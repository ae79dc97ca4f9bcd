package components

import androidx.compose.runtime.Composable
import component.AppDialog
import dialog.DialogButton

/**
 * The app's dialog with two buttons given as (label, action) pairs: [cancelPair] on the left,
 * [okPair] on the right.
 */
@Composable
fun Alert(
    imageResId: Int?,
    title: String?,
    description: String?,
    cancelPair: Pair<String, () -> Unit>,
    okPair: Pair<String, () -> Unit>,
) {
    // okPair becomes the positive button and cancelPair the negative one, so swapping the two
    // arguments swaps the buttons' actions.
    AppDialog(
        icon = imageResId,
        message = description,
        title = title,
        positiveButton = DialogButton(okPair.first, okPair.second),
        negativeButton = DialogButton(cancelPair.first, cancelPair.second),
    )
}
