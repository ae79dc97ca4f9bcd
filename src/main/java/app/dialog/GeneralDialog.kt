package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
 * The app's general dialog: an optional icon, title, subtitle and message, and one button.
 * It cannot be dismissed from outside; the button's action closes it.
 */
@Composable
fun GeneralDialog(
    imageResId: Int?,
    titleString: String?,
    subTitleString: String?,
    messageString: String?,
    action: Pair<String, () -> Unit>
) {
    Dialog(onDismissRequest = { }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (imageResId != null) {
                Image(painter = painterResource(imageResId), contentDescription = null, modifier = Modifier.size(48.dp))
                Spacer(modifier = Modifier.height(16.dp))
            }
            if (titleString != null) {
                Text(text = titleString, color = colorResource(R.color.mdText1), fontSize = 16.sp,
                    fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            }
            if (subTitleString != null) {
                Text(text = subTitleString, color = colorResource(R.color.mdText2), fontSize = 14.sp,
                    textAlign = TextAlign.Center)
            }
            if (messageString != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = messageString, color = colorResource(R.color.mdText2), fontSize = 14.sp,
                    textAlign = TextAlign.Center)
            }
            Spacer(modifier = Modifier.height(16.dp))
            TextButton(onClick = action.second) {
                Text(text = action.first, color = colorResource(R.color.mdPrimary))
            }
        }
    }
}
