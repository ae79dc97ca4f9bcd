/*
 * Draws one notification as a clickable list row followed by a 1 dp divider. On tap it records the
 * notification as opened and starts NotificationDetailActivity with its id. The unread look, a red
 * dot and a semi-bold title, comes from a local unread flag seeded from receivedStatus. The tap
 * writes both the model's status and that flag, and the flag is the state the row reads, so
 * writing it redraws the row.
 */
package components

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.format
import app.core.parseTokyoDate
import app.date.DateFormat2
import app.model.Notification2
import app.model.NotificationReceivedStatus
import app.navigation.IntentKey
import font.appFonts
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity

/**
 * A row of the notification list: an unread mark, the title, the first lines of the contents, the
 * patient's name and the date. A tap marks it opened and opens its detail.
 */
@Composable
fun NotificationCard(
    activity: Activity,
    notification: Notification2,
) {
    // Keyed on notification, so a different notification object gets a fresh flag from its own
    // status. Any status other than UNOPENED starts as read.
    var unread by remember(notification) { mutableStateOf(notification.receivedStatus == NotificationReceivedStatus.UNOPENED) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The model object is changed in place, so anything holding the same instance sees
                // it as OPENED afterwards.
                notification.receivedStatus = NotificationReceivedStatus.OPENED
                unread = false
                // The detail screen gets only the id, stored under the enum constant's name as the
                // extra key.
                activity.startActivity(
                    Intent(activity, NotificationDetailActivity::class.java)
                        .putExtra(IntentKey.NOTIFICATION_ID.name, notification.notificationId)
                )
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (unread) {
                Box(Modifier.size(8.dp).background(Color.Red, CircleShape))
            }
            Text(
                text = notification.title,
                color = colorResource(R.color.mdText1),
                fontSize = 14.sp,
                fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal,
                fontFamily = FontFamily(appFonts()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Contents are cut to two lines with an ellipsis, and the title above is cut to one.
        Text(
            text = notification.contents,
            color = colorResource(R.color.mdText2),
            fontSize = 12.sp,
            fontFamily = FontFamily(appFonts()),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Row {
            // Weight 1 lets the name take the spare width, which pushes the date to the right end.
            Text(text = notification.patientName, color = colorResource(R.color.mdText2), fontSize = 11.sp, modifier = Modifier.weight(1f))
            // pushedAt is parsed as ISO 8601 in Tokyo time and reformatted. When parsing yields
            // null, the raw string is shown as it is.
            Text(text = notification.pushedAt.parseTokyoDate(DateFormat2.ISO8601)?.format(DateFormat2.COMPLETE_AND_HOUR_JAPANESE) ?: notification.pushedAt, color = colorResource(R.color.mdText2), fontSize = 11.sp)
        }
    }
    // The divider sits outside the clickable column, so taps on it do nothing.
    Spacer(Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.mdBorder)))
}
