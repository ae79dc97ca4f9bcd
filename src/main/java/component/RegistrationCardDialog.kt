/*
 * Shows one registration card at a time and keeps no state of its own. The caller decides which
 * card to show and whether more follow, and onClose is its cue to move on.
 */
package component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.model.RegistrationCard
import app.model.Reservation
import jp.co.jaldalin.android.beltenix.R

/**
 * The pop-up of a registration card whose reservation asks for one (TopViewModel.cardsLiveData):
 * the patient's name and registration number, the card's reservations, an optional [image] on top,
 * and a close button ([onClose]); with [hasMore] the button reads "next", as another card waits.
 */
@Composable
fun RegistrationCardDialog(
    card: RegistrationCard,
    image: Int?,
    onClose: () -> Unit,
    hasMore: Boolean,
) {
    // Back presses and taps outside also go to onClose, so they advance exactly like the button,
    // including to the next card when hasMore is true.
    Dialog(onDismissRequest = onClose) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (image != null) {
                Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(48.dp))
                Spacer(modifier = Modifier.height(16.dp))
            }
            // A null patient name yields an empty bold line rather than dropping the row. A null
            // registration number drops its line entirely; otherwise the line reads the
            // registration_number label, a space and the number.
            Text(text = card.patient.name ?: "", color = colorResource(R.color.mdText1), fontSize = 16.sp,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            card.patient.registrationNumber?.let {
                Text(text = stringResource(R.string.registration_number) + " " + it,
                    color = colorResource(R.color.mdText2), fontSize = 13.sp)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // filterIsInstance drops nulls and any element that is not a Reservation. Each
            // remaining one gives a line with its startsAt text, which is empty when startsAt is
            // null. An empty list leaves only the spacers.
            card.reservations.filterIsInstance<Reservation>().forEach {
                Text(text = it.startsAt ?: "", color = colorResource(R.color.mdText1), fontSize = 14.sp)
            }
            Spacer(modifier = Modifier.height(16.dp))
            TextButton(onClick = onClose) {
                Text(text = stringResource(if (hasMore) R.string.next else R.string.close), color = colorResource(R.color.mdPrimary))
            }
        }
    }
}
