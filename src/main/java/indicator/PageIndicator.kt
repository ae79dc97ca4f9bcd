/*
 * Draws a dot row for a pager, one 8dp circle per page, spaced 8dp apart.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import jp.co.jaldalin.android.beltenix.R

/**
 * A row of [pageCount] dots; the dot at [currentPage] (zero-based) is drawn in the primary colour.
 */
@Composable
fun PageIndicator(pageCount: Int, currentPage: Int) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Example: pageCount 3 and currentPage 1 colour the second dot; a currentPage outside 0
        // until pageCount highlights none, and pageCount 0 draws an empty row.
        repeat(pageCount) { index ->
            val color = if (index == currentPage) R.color.mdPrimary else R.color.mdBorder
            // The dot is an empty Box whose circular background is all that is drawn.
            Box(modifier = Modifier.size(8.dp).background(colorResource(color), CircleShape))
        }
    }
}
