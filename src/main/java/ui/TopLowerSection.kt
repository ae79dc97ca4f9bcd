/*
 * Fills the tab with one vertically scrolling column: a 16 dp gap, then OtherOption, then
 * ReservationMenu, in that order.
 */
@file:JvmName("TopLowerSection")

package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.OtherOption
import app.core.ReservationMenu
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity

/** The my-page tab under the account header (TopContent): the "other" heading and its menu rows. */
@Composable
fun TopActivity.TopLowerSection() {
    // The scroll state is remembered here, so the position survives recomposition, and the whole
    // section, gap included, scrolls as one.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(16.dp))
        OtherOption()
        ReservationMenu()
    }
}
