package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.core.DetailLabel
import app.core.DrawableLabel
import app.core.getOperationIcons
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationViewModel

/** Weekday header of the opening-hours table, Monday first and Sunday last. */
private val WEEKDAYS = listOf("月", "火", "水", "木", "金", "土", "日")

/**
 * The clinic's weekly opening-hours table (shown when the office's calFlg is set): a weekday
 * header, then a morning row and an afternoon row, each headed by its hours text.
 */
@Composable
fun AdditionalInfoSection(viewModel: OfficeInformationViewModel) {
    // Nothing is drawn until the state holds an office.
    val office = viewModel.state.collectAsState().value ?: return
    // Monday to Saturday, then Sunday (restTypeW0)
    val restTypes = listOf(
        office.restTypeW1, office.restTypeW2, office.restTypeW3, office.restTypeW4,
        office.restTypeW5, office.restTypeW6, office.restTypeW0,
    )
    // In each pair, first is the morning mark and second the afternoon mark, as the two rows below
    // use them.
    val icons = restTypes.map { getOperationIcons(it) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().height(32.dp)) {
            // The blank cell has weight 3 and each weekday weight 1, so of 10 parts the hours
            // column takes 3 and each day 1.
            DetailLabel(Modifier.weight(3f), "")
            WEEKDAYS.forEach { DetailLabel(Modifier.weight(1f), it) }
        }
        HorizontalDivider(color = colorResource(R.color.mdText2))
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            DetailLabel(Modifier.weight(3f), office.calAmTm)
            // icons and WEEKDAYS must both have seven entries in the same order, Monday first, or
            // the columns no longer match their days.
            icons.forEach { DrawableLabel(it.first, Modifier.weight(1f)) }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            DetailLabel(Modifier.weight(3f), office.calPmTm)
            icons.forEach { DrawableLabel(it.second, Modifier.weight(1f)) }
        }
    }
}
