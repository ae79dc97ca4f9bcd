package dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import jp.co.jaldalin.android.beltenix.R

/**
 * The soft update prompt of the Top screen (CheckVersionCallback found a newer app version in the
 * CDN's appversion.json): "update" opens the app's store page and closes the prompt
 * ([onDismissRequest], as a tap outside does); "later" calls [onLater], which keeps it away for 24
 * hours. Without [updateAvailable] only "later" is offered.
 */
@Composable
fun ConfirmDialog(
    updateAvailable: Boolean,
    onDismissRequest: () -> Unit,
    onLater: () -> Unit,
) {
    // The context is read during composition and captured by the click handler below.
    val context = LocalContext.current
    // This shares the name ConfirmDialog with the dialog in dialog/ConfirmDialog.kt. Calls are
    // told apart only by their parameters.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.version_information)) },
        text = { Text(stringResource(R.string.new_version_is_available)) },
        confirmButton = {
            if (updateAvailable) {
                // The click runs onDismissRequest after the try, so the prompt closes whether or
                // not the store page opened.
                TextButton(onClick = {
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the composition's
                        // context is not an Activity.
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No store or browser on the device: the prompt just closes.
                    }
                    onDismissRequest()
                }) { Text(stringResource(R.string.update), color = colorResource(R.color.mdPrimary)) }
            }
        },
        dismissButton = {
            TextButton(onClick = onLater) { Text(stringResource(R.string.later), color = colorResource(R.color.mdText2)) }
        }
    )
}
