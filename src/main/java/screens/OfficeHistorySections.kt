/*
 * Compose pieces of one visit-history entry; each is clickable and hands the whole Histories
 * object to onAction. HistoryCard lists the reservation's menu and staff and the consent form's
 * name, HistoryHeader shows the formatted date, and HistoryFooter shows the paid amount.
 */
@file:JvmName("OfficeHistorySections")

package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.format
import app.core.parseTokyoDate
import app.date.DateFormat2
import app.model.Histories
import jp.co.jaldalin.android.beltenix.R

/** One visit-history entry: its date ([HistoryHeader]), what was done ([HistoryCard]), the paid amount ([HistoryFooter]); a tap gives the entry to [onAction]. */
@Composable
fun HistoryCard(state: Histories, onAction: (Histories) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onAction(state) }.padding(16.dp)) {
        // Null parts are skipped, and a null name inside one of them shows as empty text.
        state.reservation?.let {
            Text(text = it.menuName ?: "", color = colorResource(R.color.mdText1), fontSize = 14.sp)
            Text(text = it.staffName ?: "", color = colorResource(R.color.mdText2), fontSize = 12.sp)
        }
        state.consentForm?.let {
            Text(text = it.consentFormName ?: "", color = colorResource(R.color.mdText1), fontSize = 14.sp)
        }
    }
}

@Composable
fun HistoryHeader(state: Histories, onAction: (Histories) -> Unit) {
    // When parsing gives null, the raw historyDate string is shown instead.
    val date = state.historyDate.parseTokyoDate(DateFormat2.ISO8601)
    Text(
        text = date?.format(DateFormat2.COMPLETE) ?: state.historyDate,
        modifier = Modifier.clickable { onAction(state) },
        color = colorResource(R.color.mdText2),
        fontSize = 12.sp
    )
}

@Composable
fun HistoryFooter(state: Histories, onAction: (Histories) -> Unit) {
    // With no payment, the footer draws nothing at all.
    val payment = state.payment ?: return
    // %,d groups thousands by the default locale: 12345 gives ¥12,345 in a locale with comma
    // grouping.
    Text(
        text = "¥" + "%,d".format(payment.paymentAmount),
        modifier = Modifier.clickable { onAction(state) },
        color = colorResource(R.color.mdText1),
        fontSize = 14.sp
    )
}
