package common

import androidx.compose.runtime.Composable
import app.dialog.GeneralDialog
import dialog.DialogButton

/**
 * An error dialog with an [icon], a [message] and one [button]; it is the app's general dialog
 * without title.
 */
@Composable
fun ErrorDialogContent(icon: Int, message: String, button: DialogButton) {
    // The two nulls leave out the title and subtitle, and the one button is passed as a label and
    // action pair.
    GeneralDialog(icon, null, null, message, Pair(button.okMessage, button.onClick))
}
