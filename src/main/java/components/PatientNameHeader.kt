/*
 * Draws one pill-shaped tab for the patient switcher and holds no state. Whether a tab looks
 * active depends only on activeIndex equalling index, so the caller must pass the new activeIndex
 * after onClick for the highlight to move.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.swap.SwappablePatientItem
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/**
 * One tab of the patient switcher: the patient's name (or "all") with its unread count; the tab at
 * [activeIndex] is highlighted. A tap calls [onClick] with this tab's [index].
 */
@Composable
fun PatientNameHeader(
    activeIndex: Int,
    index: Int,
    item: SwappablePatientItem,
    onClick: (Int) -> Unit,
) {
    val active = activeIndex == index
    // The order of modifiers matters here: the first padding is an outer margin that is neither
    // coloured nor clickable, and the second pads inside the pill. RoundedCornerShape(50) rounds
    // each corner by half the height.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .background(
                colorResource(if (active) R.color.mdPrimary else R.color.mdBackground),
                RoundedCornerShape(50)
            )
            .clickable { onClick(index) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The active tab swaps to inverse text and semi-bold weight on the primary fill.
        Text(
            text = item.name,
            color = colorResource(if (active) R.color.mdInverseText else R.color.mdText1),
            fontSize = 13.sp,
            fontWeight = if (active) FontWeight.SemiBold else FontWeight.Normal,
            fontFamily = FontFamily(appFonts()),
            maxLines = 1
        )
        // A null count is treated as 0, and no badge is drawn for 0 or below.
        val count = item.notificationQuantity ?: 0
        if (count > 0) {
            Box(
                modifier = Modifier.size(18.dp).background(Color.Red, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Counts above 99 are capped in the text: 7 shows "7", and 150 shows "99+".
                Text(text = if (count > 99) "99+" else count.toString(), color = Color.White, fontSize = 9.sp)
            }
        }
    }
}
