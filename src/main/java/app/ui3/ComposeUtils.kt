/*
 * A composable menu cell: a rounded column with a 40 dp icon and a centred title. When the count
 * is set, a badge is stacked over the icon's top-end corner. The column's measured height is
 * turned from pixels into dp and handed to the caller's callback each time it changes.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/**
 * One cell of Top's menu grid (ok.MenuItemGridItem): the item's icon with its unread count as a
 * badge (none for an empty or zero count) and its label under it. The cell reports its height to
 * [onHeight], which sizes the grid.
 */
@Composable
fun notificationHeader(modifier: Modifier, title: String, icon: Int, notificationCount: String, onHeight: (Dp) -> Unit) {
    // The density is read from the composition; for example, a height of 96 px at density 2.0
    // becomes 48 dp.
    val density = LocalDensity.current
    // Modifiers apply outer to inner, so the rounded background also covers the 8 dp vertical
    // padding. Because onSizeChanged comes after the padding, it reports the height of the content
    // inside that padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.mdBackground), RoundedCornerShape(8.dp))
            .padding(vertical = 8.dp)
            .onSizeChanged { with(density) { onHeight(it.height.toDp()) } },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box stacks the badge over the icon, and align(TopEnd) pins the badge to the icon's
        // top-right corner.
        Box {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
            // The count is compared as text: "" and "0" hide the badge, while "3" shows it.
            if (notificationCount.isNotEmpty() && notificationCount != "0") {
                Text(
                    text = notificationCount,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(colorResource(R.color.mdError), CircleShape)
                        .padding(horizontal = 5.dp),
                    color = colorResource(R.color.mdInverseText),
                    fontSize = 10.sp,
                )
            }
        }
        // The title sits under the icon box and is centred by the column's alignment;
        // TextAlign.Center also centres each wrapped line.
        Text(
            text = title,
            color = colorResource(R.color.mdText1),
            fontSize = 11.sp,
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(appFonts()),
            textAlign = TextAlign.Center,
        )
    }
}
