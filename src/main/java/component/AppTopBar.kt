/*
 * Lays out a 56dp bar on the primary background colour. The title block is centred over the full
 * width, the optional back mark is overlaid at the start, and an optional divider runs underneath.
 */
package component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/**
 * The screens' top bar: [title] centred with the office name [subtitle] above it (left out when
 * null), a back mark at the start that calls [onBackClick] (hidden when [showBackButton] is false),
 * and a divider below unless [showDivider] is false.
 */
@Composable
fun AppTopBar(
    title: String,
    subtitle: String?,
    onBackClick: () -> Unit = {},
    showBackButton: Boolean = true,
    showDivider: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.mdPrimaryBackground))) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            // The back mark is plain text. clickable is applied before padding, so the 16dp
            // horizontal padding on each side counts as part of the tap area.
            if (showBackButton) {
                Text(
                    text = "<",
                    modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = onBackClick).padding(horizontal = 16.dp),
                    color = colorResource(R.color.mdPrimary),
                    fontSize = 20.sp,
                )
            }
            // This block is aligned to the centre of the Box rather than placed after the back
            // mark, so the title stays centred whether or not the back mark is shown.
            Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                // With a subtitle the two lines stack, 11sp above the 16sp bold title, both in the
                // app font.
                if (subtitle != null) {
                    Text(text = subtitle, color = colorResource(R.color.mdText1), fontSize = 11.sp, fontFamily = FontFamily(appFonts()))
                }
                Text(text = title, color = colorResource(R.color.mdText1), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(appFonts()))
            }
        }
        // TopBarContent passes false here, leaving the bar without its bottom line.
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
