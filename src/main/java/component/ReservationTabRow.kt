/*
 * Keeps the selected tab as local remembered state and redraws the row from it. The caller learns
 * of changes only through onTabSelected and cannot set the selection.
 */
package component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/**
 * Segmented tabs with [tabTitles]; the first is selected at the start. Tapping a tab selects it and
 * calls [onTabSelected] with its index.
 */
@Composable
fun ReservationTabRow(
    tabTitles: List<String>,
    onTabSelected: (Int) -> Unit,
) {
    // This uses remember, not rememberSaveable, so the selection returns to the first tab when the
    // row leaves composition or the activity is recreated. No onTabSelected call reports that
    // reset.
    val selected = remember { mutableIntStateOf(0) }
    val shape = RoundedCornerShape(8.dp)
    // clip comes before border so the tabs' fills are cut to the same 8dp rounded shape that the
    // outline draws.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(shape)
            .border(1.dp, colorResource(R.color.mdPrimary), shape)
    ) {
        tabTitles.forEachIndexed { index, title ->
            val active = selected.intValue == index
            // weight(1f) gives each tab an equal share of the width, for example a third each for
            // three titles.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .background(colorResource(if (active) R.color.mdPrimary else R.color.mdBackground))
                    .clickable {
                        // A tap on the tab that is already selected still calls onTabSelected
                        // again.
                        selected.intValue = index
                        onTabSelected(index)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = colorResource(if (active) R.color.mdInverseText else R.color.mdPrimary),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily(appFonts())
                )
            }
        }
    }
}
