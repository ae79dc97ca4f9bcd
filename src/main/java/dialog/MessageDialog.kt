/*
 * Composes a modal card: the Dialog window holds one centred column of icon, texts and a button
 * row. Whether it shows at all is up to the caller, which composes it or leaves it out.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.co.jaldalin.android.beltenix.R

/**
 * A dialog with an icon, an optional [title], a [message] and up to two buttons: the
 * [secondaryButton] (if any) on the left and the [primaryButton] on the right. Each is a label and
 * what a tap does; the dialog cannot be dismissed from outside, the buttons' actions close it.
 */
@Composable
fun MessageDialog(
    icon: Int,
    message: String,
    title: String?,
    primaryButton: Pair<String, () -> Unit>,
    secondaryButton: Pair<String, () -> Unit>? = null,
) {
    // The empty callback ignores back presses and outside taps, which Dialog reports through
    // onDismissRequest.
    Dialog(onDismissRequest = { }) {
        // Background comes before the 24dp padding, so the rounded 8dp background spans the
        // padding too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so it has no content description; icon must be a drawable
            // resource id for painterResource.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
            Spacer(modifier = Modifier.height(16.dp))
            // The title and its 8dp gap appear only together, so a null title leaves just 16dp
            // between icon and message.
            if (title != null) {
                Text(text = title, color = colorResource(R.color.mdText1), fontSize = 16.sp,
                    fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(8.dp))
            }
            Text(text = message, color = colorResource(R.color.mdText2), fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
            // The row is not full width, so the column's centring places the buttons in the
            // middle; with no secondary button only the primary one shows.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (secondaryButton != null) {
                    TextButton(onClick = secondaryButton.second) {
                        Text(text = secondaryButton.first, color = colorResource(R.color.mdText2))
                    }
                }
                // The primary button is composed last, so it sits on the right, in the primary
                // colour.
                TextButton(onClick = primaryButton.second) {
                    Text(text = primaryButton.first, color = colorResource(R.color.mdPrimary))
                }
            }
        }
    }
}
