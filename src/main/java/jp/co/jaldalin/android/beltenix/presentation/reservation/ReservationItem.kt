/*
 * Draws one row of the reservation lists as a rounded card, choosing its content by the row's
 * concrete type. A PatientNextReservations row shows the patient's name, registration number, a
 * web reservation button that calls the activity's startWebReservation, and one line per upcoming
 * reservation start. An OfficeHistories row shows the name, the number and the check-in time, and
 * is the only kind whose card can be tapped. A tap opens BelleRenActivity with that history as the
 * PATIENT_ITEM extra. Dates are parsed in Tokyo time, and the raw string is shown when parsing
 * fails.
 */
package jp.co.jaldalin.android.beltenix.presentation.reservation

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.BaseActivity
import app.button.style.TextButtonStyle
import app.core.MDButton
import app.core.format
import app.core.parseTokyoDate
import app.date.DateFormat2
import app.model.NextReservations
import app.model.OfficeHistories
import app.model.PatientNextReservations
import app.navigation.IntentKey
import font.appFonts
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity

/**
 * A row of the reservation screen: a patient's upcoming reservations with a button for web
 * reservation, or a visit (office history) that opens the patient's history.
 */
@Composable
fun ReservationItem(reservation: ReservationInfo) {
    // The row must be composed inside a BaseActivity; any other context makes this cast throw.
    val activity = LocalContext.current as BaseActivity
    val text1 = colorResource(R.color.mdText1)
    val text2 = colorResource(R.color.mdText2)
    // clickable sits between background and the inner padding, so the tap area is the rounded
    // card, while the outer 16dp/6dp padding around the card is not tappable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .background(colorResource(R.color.mdBackground2), RoundedCornerShape(8.dp))
            .let { m ->
                if (reservation is OfficeHistories) m.clickable {
                    activity.startActivity(
                        Intent(activity, BelleRenActivity::class.java).putExtra(IntentKey.PATIENT_ITEM.name, reservation)
                    )
                } else m
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The when has no else, so any other ReservationInfo type draws an empty card.
        when (reservation) {
            is PatientNextReservations -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(reservation.patientName, color = text1, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(appFonts()))
                        Text(reservation.registrationNumber, color = text2, fontSize = 12.sp, fontFamily = FontFamily(appFonts()))
                    }
                    // Passes the reservation's id and registration number, with an empty string
                    // when the number is null.
                    MDButton(
                        text = stringResource(R.string.web_reservation),
                        onClick = { activity.startWebReservation(reservation.id, reservation.registrationNumber ?: "") },
                        colors = TextButtonStyle(R.color.mdPrimary, R.color.mdTextDisable)
                    )
                }
                // A null list shows no lines, and entries that are not NextReservations are
                // skipped. Each start time is formatted as a full date with the hour, or shown raw
                // when it can't be parsed.
                reservation.nextReservations.orEmpty().filterIsInstance<NextReservations>().forEach { next ->
                    Text(next.startsAt.parseTokyoDate(DateFormat2.ISO8601)?.format(DateFormat2.COMPLETE_AND_HOUR_JAPANESE) ?: next.startsAt, color = text1, fontSize = 14.sp, fontFamily = FontFamily(appFonts()))
                }
            }
            is OfficeHistories -> {
                Text(reservation.patientName, color = text1, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(appFonts()))
                Text(reservation.registrationNumber, color = text2, fontSize = 12.sp, fontFamily = FontFamily(appFonts()))
                // A null checkedInAt shows no date line.
                reservation.checkedInAt?.let { Text(it.parseTokyoDate(DateFormat2.ISO8601)?.format(DateFormat2.COMPLETE) ?: it, color = text1, fontSize = 14.sp, fontFamily = FontFamily(appFonts())) }
            }
        }
    }
    // The Spacer follows the card, adding 2dp below each row on top of the 6dp outer vertical
    // padding.
    Spacer(Modifier.height(2.dp))
}
