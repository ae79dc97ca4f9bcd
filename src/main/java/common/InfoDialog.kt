package common

import androidx.compose.runtime.Composable
import app.dialog.GeneralDialog

/** The app's general dialog with an [icon], an optional [title], a [message] and one [button]. */
@Composable
fun InfoDialog(icon: Int, message: String, title: String?, button: Pair<String, () -> Unit>) {
    // The third argument is always null, while a null title is passed through as is.
    GeneralDialog(icon, title, null, message, button)
}
