package components

import androidx.compose.runtime.Composable
import app.dialog.GeneralDialog
import dialog.DialogButton

/**
 * A success dialog with an [icon], [title], [message] and one [positiveButton]; the app's general
 * dialog without subtitle.
 */
@Composable
fun ShowSuccessDialogContent(icon: Int, title: String, message: String, positiveButton: DialogButton) {
    // The null is the subtitle. The button's label and action go over as one pair.
    GeneralDialog(icon, title, null, message, Pair(positiveButton.okMessage, positiveButton.onClick))
}
