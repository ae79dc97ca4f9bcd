/*
 * Provides the two text styles of the FAQ screen: a larger bold question line and a smaller answer
 * in the secondary text colour.
 */
@file:JvmName("FaqTexts")

package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/** A FAQ question: bold [text] across the screen, with a divider under it when [showDivider]. */
@Composable
fun HeadingText(text: String, showDivider: Boolean) {
    // The question has 16 dp of padding on all sides, while the answer has only horizontal
    // padding, so the vertical space between entries comes from the questions.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
        color = colorResource(R.color.mdText1),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(appFonts()),
    )
    // Without showDivider nothing follows the question text, and the divider is drawn in the
    // border colour.
    if (showDivider) {
        HorizontalDivider(color = colorResource(R.color.mdBorder))
    }
}

/** A FAQ answer: [text] in the body style. */
@Composable
fun BodyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = colorResource(R.color.mdText2),
        fontSize = 14.sp,
        fontFamily = FontFamily(appFonts()),
    )
}
