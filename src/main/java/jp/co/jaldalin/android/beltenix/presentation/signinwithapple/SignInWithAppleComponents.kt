@file:JvmName("SignInWithAppleComponents")

package jp.co.jaldalin.android.beltenix.presentation.signinwithapple

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import component.TopBarContent
import jp.co.jaldalin.android.beltenix.R

/** An Intent that starts the activity [T] from this context. */
inline fun <reified T : Any> Context.intentFor(): Intent = Intent(this, T::class.java)

/**
 * A screen's frame: the top bar ([title], [subTitle], back button calling [back]) with up to two
 * text actions on its right ([action1], [action2]: label and what a tap does), then [content],
 * which gets the modifier that fills the width below the bar.
 */
@Composable
fun ApplicationLayout(
    title: String,
    subTitle: String?,
    back: () -> Unit,
    action1: Pair<String, () -> Unit>?,
    action2: Pair<String, () -> Unit>?,
    content: @Composable (Modifier) -> Unit,
) {
    Column {
        Box {
            TopBarContent(title = title, subtitle = subTitle, onBackClick = back)
            Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                // listOfNotNull keeps the order and drops a missing action, so action2 alone still
                // shows, and with neither the row is empty.
                listOfNotNull(action1, action2).forEach { action ->
                    TextButton(onClick = action.second) {
                        Text(action.first, color = colorResource(R.color.mdPrimary))
                    }
                }
            }
        }
        // The content sits below the top bar in the Column, not under it, and gets only the
        // full-width modifier; any height or padding is the content's own.
        content(Modifier.fillMaxWidth())
    }
}

/**
 * Shown when the device has no internet connection: a message and a retry button calling
 * [onRetry], in a Box across the screen. With a connection it shows nothing.
 */
@Composable
fun InternetErrorComponentInBox(onRetry: () -> Unit) {
    val context = LocalContext.current
    val manager = context.getSystemService(ConnectivityManager::class.java)
    // Both the manager and the active network can be missing; either one leaves capabilities null.
    val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
    // Only a confirmed internet capability hides the message; no manager, no active network or no
    // capability all show it. The check runs on each composition, and nothing here observes the
    // network, so a later change of connection shows only after recomposition.
    if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) return
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.please_confirm_connection), color = colorResource(R.color.mdText2), fontSize = 14.sp)
            TextButton(onClick = onRetry) {
                Text(stringResource(R.string.retry), color = colorResource(R.color.mdPrimary))
            }
        }
    }
}
