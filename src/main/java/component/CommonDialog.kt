/*
 * Builds the dialog card the same way as AppDialog, but adds a subtitle line, a third button and a
 * dismiss handler supplied by the caller. Buttons are passed as label-and-action pairs instead of
 * DialogButton. The dialog shows for as long as the caller composes it, and no tap closes it by
 * itself.
 */
package component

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
 * The app's general dialog: an [icon], optional [title], [subTitle] and [message], and up to three
 * buttons, each a label and what a tap does: [negativeButton] on the left, [neutralButton], then
 * [positiveButton]. A tap outside calls [onDismissRequest] (nothing when null); otherwise only the
 * buttons close it.
 */
@Composable
fun CommonDialog(
    icon: Int?,
    title: String?,
    subTitle: String?,
    message: String?,
    positiveButton: Pair<String, () -> Unit>?,
    neutralButton: Pair<String, () -> Unit>?,
    onDismissRequest: (() -> Unit)?,
    negativeButton: Pair<String, () -> Unit>?,
) {
    // Compose's Dialog calls this on a back press as well as on a tap outside. With a null handler
    // both are ignored, and a non-null handler must itself stop composing the dialog.
    Dialog(onDismissRequest = { onDismissRequest?.invoke() }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
                Spacer(modifier = Modifier.height(16.dp))
            }
            // There is no gap between title and subtitle, so the subtitle reads as a second title
            // line. The 8dp gap appears only above a message.
            if (title != null) {
                Text(text = title, color = colorResource(R.color.mdText1), fontSize = 16.sp,
                    fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            }
            if (subTitle != null) {
                Text(text = subTitle, color = colorResource(R.color.mdText2), fontSize = 13.sp, textAlign = TextAlign.Center)
            }
            if (message != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = message, color = colorResource(R.color.mdText2), fontSize = 14.sp, textAlign = TextAlign.Center)
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // listOfNotNull keeps the order negative then neutral and drops whichever is null,
                // and both are styled in mdText2. For example, negative null, neutral "Later" and
                // positive "OK" give the row Later, OK.
                listOfNotNull(negativeButton, neutralButton).forEach { (label, action) ->
                    TextButton(onClick = action) { Text(text = label, color = colorResource(R.color.mdText2)) }
                }
                // The positive button always comes last and is the only one in mdPrimary. With all
                // three buttons null the row is empty.
                if (positiveButton != null) {
                    TextButton(onClick = positiveButton.second) {
                        Text(text = positiveButton.first, color = colorResource(R.color.mdPrimary))
                    }
                }
            }
        }
    }
}
