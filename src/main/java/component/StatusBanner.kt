/*
 * Draws the announcement but keeps no state. expanded comes from the caller, and the title row and
 * close mark only report taps through onToggle and onClose, which must change that value for
 * anything to move.
 */
package component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/**
 * The clinic's announcement over the Top screen's dental-card tab: the [title] row toggles it
 * ([onToggle]); expanded, it shows the link to the announcement's page [contentUrl] (opened in the
 * browser) and a close mark that folds it ([onClose]).
 */
@Composable
fun StatusBanner(
    expanded: Boolean,
    title: String,
    contentUrl: String,
    onToggle: () -> Unit,
    onClose: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.mdPrimaryBackground))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.mdText1),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(appFonts()),
            )
            // The arrow points up while expanded and down while folded.
            Text(text = if (expanded) "▲" else "▼", color = colorResource(R.color.mdText2), fontSize = 12.sp)
        }
        if (expanded) {
            // An empty contentUrl hides the link, leaving only the close mark in the expanded
            // part.
            if (contentUrl.isNotEmpty()) {
                // The raw URL is the visible link text. runCatching catches any exception from
                // openUri, such as when no app can open the address, so a failed tap does nothing.
                Text(
                    text = contentUrl,
                    modifier = Modifier.padding(top = 4.dp).clickable { runCatching { uriHandler.openUri(contentUrl) } },
                    color = colorResource(R.color.mdPrimary),
                    fontSize = 13.sp,
                    textDecoration = TextDecoration.Underline,
                )
            }
            // align(Alignment.End) puts the close mark at the right of the column, under the link.
            // It exists only while expanded, so when folded the title row is the only tap target.
            Text(
                text = "×",
                modifier = Modifier.align(Alignment.End).clickable(onClick = onClose).padding(4.dp),
                color = colorResource(R.color.mdText2),
                fontSize = 16.sp,
            )
        }
    }
}
