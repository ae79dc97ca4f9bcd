/*
 * Draws one shared medical box as a tappable list cell and handles the tap. The cell keeps the
 * read mark in a state remembered per item, so the unread dot can go away as soon as the box is
 * tapped. A tap goes to openBox. For a box that is not processing, openBox starts the detail
 * screen and then, if the box was unread, does three things: it flips that state through the
 * markRead callback, writes READ into the item, and lowers the selected patient's notification
 * count. It then posts the view model's items list again so observers of the list see the lower
 * count.
 */
package jp.co.jaldalin.android.beltenix.presentation.medicalboxlist

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.CookieImage
import app.core.format
import app.core.parseTokyoDate
import app.date.DateFormat2
import app.model.BoxStatus
import app.model.CloudFrontCookie
import app.model.ReadStatus
import app.model.SharedZaldaVik
import app.navigation.IntentKey
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity

/**
 * One shared medical box of the list: its picture (fetched with the CloudFront cookie), who shared
 * it and when, its comment and an unread mark. A tap opens the box (not while it is still being
 * processed); an unread box is shown read at once and the selected patient's unread count drops by
 * one (the detail screen tells the backend).
 */
@Composable
fun ZaldaVikListActivity.SharedZaldaVikListCell(
    item: SharedZaldaVik,
    cookie: CloudFrontCookie,
    modifier: Modifier = Modifier,
) {
    // Keyed on item, so a different item gets a fresh state. The state starts from
    // item.receivedStatus, which openBox also sets to READ, so a state rebuilt from the same item
    // stays read.
    val readState = remember(item) { mutableStateOf(item.receivedStatus) }
    // Joins the three CloudFront signed-cookie values into one Cookie header value of
    // "name=value;" pairs with no spaces. CookieImage sends it when it fetches the thumbnail.
    val cookieString = "CloudFront-Policy=${cookie.cloudFrontPolicy};" +
            "CloudFront-Signature=${cookie.cloudFrontSignature};" +
            "CloudFront-Key-Pair-Id=${cookie.cloudFrontKeyPairId};"
    // clickable comes before padding, so the padded area is also tappable. readState.value is read
    // at tap time, so a second tap sees READ and does not lower the count again.
    Column(
        modifier = modifier
            .clickable { openBox(item, readState.value) { readState.value = ReadStatus.READ } }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The unread dot follows the local state, not item.receivedStatus, so it disappears in
            // the same frame as the tap.
            if (readState.value == ReadStatus.UNREAD) {
                Box(modifier = Modifier.size(8.dp).background(colorResource(R.color.mdNew), CircleShape))
            }
            // Clinic name first, then patient name, then an empty string when both are null.
            Text(
                text = item.clinicName ?: item.patientName ?: "",
                color = colorResource(R.color.mdText1),
                fontSize = 14.sp,
                modifier = Modifier.weight(1f),
            )
            // If createdAt can't be parsed as ISO8601 (parseTokyoDate gives null), the raw string
            // is shown instead of a formatted date.
            Text(
                text = item.createdAt.parseTokyoDate(DateFormat2.ISO8601)?.format(DateFormat2.COMPLETE_AND_HOUR_MINUTE_SECOND) ?: item.createdAt,
                color = colorResource(R.color.mdText3),
                fontSize = 12.sp,
            )
        }
        // weight(1f, fill = false) lets the image area use up to the space the Column has left
        // without forcing it to fill that space. The background shows around a Fit image that does
        // not cover the box.
        Box(modifier = Modifier.fillMaxWidth().weight(1f, fill = false).background(colorResource(R.color.mdBackground6))) {
            CookieImage(item.thumbnailUrl, cookieString, Modifier.fillMaxWidth().align(Alignment.Center), ContentScale.Fit)
        }
        // Empty and null comments both show no text line; longer comments are cut to two lines
        // with an ellipsis.
        if (!item.comment.isNullOrEmpty()) {
            Text(
                text = item.comment,
                color = colorResource(R.color.mdText2),
                fontSize = 14.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * A PROCESSING box returns before anything happens: no navigation and no read change. patientItem
 * is null when no position is selected or the position is past the end of the list, and null is
 * then put as the extra.
 */
private fun ZaldaVikListActivity.openBox(item: SharedZaldaVik, readStatus: ReadStatus, markRead: () -> Unit) {
    if (item.status == BoxStatus.PROCESSING) return
    val position = viewModel.selectedPosition.value
    val patientItem = position?.let { viewModel.items.value?.getOrNull(it) }
    startActivity(
        Intent(this, ZaldaVikDetailActivity::class.java)
            .putExtra(IntentKey.SHARED_MEDICAL_BOX_ID.name, item.id)
            .putExtra(IntentKey.PATIENT_ITEM.name, patientItem)
    )
    // The order is detail screen first, then the read change. Writing READ into the item as well
    // as calling markRead keeps the two views of the read mark the same.
    if (readStatus == ReadStatus.UNREAD) {
        item.receivedStatus = ReadStatus.READ
        markRead()
        // With no items list, the box is still marked read but the count is left as it is.
        val list = viewModel.items.value ?: return
        val count = patientItem?.notificationQuantity
        // Example: a count of 3 becomes 2 and the list is posted again. A count of 0 or null
        // changes nothing and posts nothing.
        if (count != null && count > 0) {
            patientItem.notificationQuantity = count - 1
            // Setting null first makes observers see a change, as the list holds the same items.
            viewModel.items.value = null
            viewModel.items.value = list
        }
    }
}
