/*
 * Draws a full-width, 44 dp tall tappable row whose text colour and background both come from the
 * button type. The whole row takes the tap, not just the text.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.ButtonSize
import buttontype.ButtonType
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/**
 * The app's text button: [text] in the colour of its [type] (a close mark before it for CLOSE,
 * white on the error colour for DELETE_FILL), [size] NORMAL high (44 dp). A tap calls [onClick].
 */
@Composable
fun TextButton(text: String, size: ButtonSize, type: ButtonType, onClick: () -> Unit) {
    // This when is an expression over the enum and must cover every ButtonType, so a new type will
    // not compile until it is given a colour here.
    val color = when (type) {
        ButtonType.NORMAL, ButtonType.CLOSE -> colorResource(R.color.mdPrimary)
        ButtonType.CANCEL -> colorResource(R.color.mdText1)
        ButtonType.DELETE -> colorResource(R.color.mdError2)
        ButtonType.DELETE_FILL -> Color.White
    }
    // Only DELETE_FILL paints a background, the error colour under its white text. Every other
    // type stays transparent.
    val background = if (type == ButtonType.DELETE_FILL) colorResource(R.color.mdError2) else Color.Transparent
    Row(
        modifier = Modifier.fillMaxWidth().height(44.dp)
            .background(background).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (type == ButtonType.CLOSE) {
            // The close mark uses the same colour but the default font, because no fontFamily is
            // given for it.
            Text(text = "× ", color = color, fontSize = 14.sp)
        }
        Text(text = text, color = color, fontSize = 14.sp, fontFamily = FontFamily(appFonts()))
    }
}
