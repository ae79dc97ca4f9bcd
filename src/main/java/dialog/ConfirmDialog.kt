package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import jp.co.jaldalin.android.beltenix.R

/**
 * Asks to confirm an action: [title], [message], a [confirmBtn] button that calls [onSuccess] and a
 * cancel button (or a tap outside) that calls [onDismissRequest].
 */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    title: String,
    message: String,
    confirmBtn: String,
    onSuccess: () -> Unit,
) {
    // The confirm button only calls onSuccess. Closing the dialog after a confirm is up to the
    // caller.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onSuccess) { Text(confirmBtn, color = colorResource(R.color.mdPrimary)) }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel), color = colorResource(R.color.mdText2)) }
        }
    )
}
