/*
 * Small Text pieces that each render one part of a Messages item, each with its own colour
 * resource and size; MessageCard stacks three of them.
 */
@file:JvmName("BoxContentComponents")

package content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.core.format
import app.core.parseTokyoDate
import app.date.DateFormat2
import app.model.MessageSender
import app.model.Messages
import jp.co.jaldalin.android.beltenix.R

/** Parts of one medical-box message: who wrote it, its text, when, the sender, a one-line preview. */
@Composable
fun ContentHeader(messages: Messages) {
    // Clinic name first, then patient name, then an empty string when both are null.
    Text(text = messages.clinicName ?: messages.patientName ?: "", color = colorResource(R.color.mdText1), fontSize = 14.sp)
}

@Composable
fun ContentBody(messages: Messages) {
    Text(text = messages.comment, color = colorResource(R.color.mdText1), fontSize = 14.sp)
}

@Composable
fun ContentFooter(messages: Messages) {
    // A null result, when createdAt does not parse as ISO 8601, makes the footer show the raw
    // createdAt text.
    val date = messages.createdAt.parseTokyoDate(DateFormat2.ISO8601)
    Text(text = date?.format(DateFormat2.COMPLETE_AND_HOUR_MINUTE_SECOND) ?: messages.createdAt, color = colorResource(R.color.mdText3), fontSize = 12.sp)
}

@Composable
fun ContentActions(messages: Messages) {
    // A CLINIC sender shows clinicName; every other createdBy value shows patientName, and a null
    // name shows as empty.
    val sender = if (messages.createdBy == MessageSender.CLINIC) messages.clinicName else messages.patientName
    Text(text = sender ?: "", color = colorResource(R.color.mdText2), fontSize = 12.sp)
}

@Composable
fun ContentPreview(messages: Messages) {
    Text(text = messages.comment, color = colorResource(R.color.mdText2), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
