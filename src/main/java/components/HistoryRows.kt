package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.belleren.lambda.ReceiptTypeWhenMappings
import app.model.Histories
import jp.co.jaldalin.android.beltenix.R
import screens.HistoryCard
import screens.HistoryFooter
import screens.HistoryHeader

/** A visit-history entry without documents: its date and what was done. */
@Composable
fun PlainHistoryRow(history: Histories) {
    HistoryHeader(history) {}
    HistoryCard(history) {}
}

/** A payment entry: date, paid amount and its receipt (opened with [onOpen](url, title)). */
@Composable
fun OpenableHistoryRow(history: Histories, onOpen: (String, String) -> Unit) {
    HistoryHeader(history) {}
    HistoryFooter(history) {}
    ReceiptLink(history, onOpen)
}

/** A visit with payment: date, what was done, paid amount, receipt and consent form. */
@Composable
fun DocumentHistoryRow(history: Histories, onOpen: (String, String) -> Unit) {
    HistoryHeader(history) {}
    HistoryCard(history) {}
    HistoryFooter(history) {}
    ReceiptLink(history, onOpen)
    ConsentFormLink(history, onOpen)
}

/** Like [DocumentHistoryRow], for entries shown with every detail. */
@Composable
fun DetailHistoryRow(history: Histories, onOpen: (String, String) -> Unit) = DocumentHistoryRow(history, onOpen)

/** The receipt link, shown when the payment has a PDF receipt. */
@Composable
private fun ReceiptLink(history: Histories, onOpen: (String, String) -> Unit) {
    // Entries without a payment show no receipt link.
    val payment = history.payment ?: return
    // Only receipt types whose mapped case is 1 get a link. The table is indexed by the enum's
    // ordinal, so reordering the receipt types changes which ones qualify.
    if (ReceiptTypeWhenMappings.receiptTypeCases[payment.receiptType.ordinal] != 1) return
    val title = stringResource(R.string.receipt)
    Link(title) { onOpen(payment.receiptUrl, title) }
}

@Composable
private fun ConsentFormLink(history: Histories, onOpen: (String, String) -> Unit) {
    val form = history.consentForm ?: return
    val title = stringResource(R.string.concent_form)
    // The link shows the form's own name when it has one, but the viewer is always opened with the
    // generic consent-form title.
    Link(form.consentFormName ?: title) { onOpen(form.consentFormUrl, title) }
}

@Composable
private fun Link(text: String, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick)) {
        Text(text = text, color = colorResource(R.color.mdPrimary), fontSize = 14.sp)
    }
}
