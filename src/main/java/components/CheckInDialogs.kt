/*
 * Two check-in dialogs that share one card layout: a white rounded column with a title, an
 * explanation, one row per person and buttons under it. DialogCheckin picks one person and keeps
 * no state of its own, so the mark moves only when the caller passes a new selectedPersonId.
 * DialogCheckinPersons keeps the ticked ids itself and hands them over only when its check-in
 * button is pressed. In both dialogs, a person whose checkinAvailable is false is drawn greyed,
 * and neither that row nor its control takes taps.
 */
package components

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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.co.jaldalin.android.beltenix.R
import model.CheckInPerson
import model.Person

/**
 * Choosing the one person a face-recognition machine's code is for: [title], [message], one row
 * per person of [persons] ([selectedPersonId] marked; a person without a reservation today can't be
 * chosen); a tap calls [onSelect] with the person's id. Closing calls [onDismiss].
 */
@Composable
fun DialogCheckin(
    onDismiss: () -> Unit,
    persons: Array<Person>,
    selectedPersonId: Int?,
    title: String,
    message: String,
    onSelect: (Int) -> Unit,
) {
    // Tapping outside or pressing back runs onDismiss, which is the same callback as the close
    // button below.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, color = colorResource(R.color.mdText1), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = message, color = colorResource(R.color.mdText2), fontSize = 13.sp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(8.dp))
            // The row and the radio button both call onSelect, so a tap anywhere on an enabled row
            // selects that person. When selectedPersonId is null or matches no one, no button is
            // shown as selected.
            persons.forEach { person ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = person.checkinAvailable) { onSelect(person.id) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = person.id == selectedPersonId, onClick = { onSelect(person.id) }, enabled = person.checkinAvailable)
                    Text(
                        text = person.name,
                        color = colorResource(if (person.checkinAvailable) R.color.mdText1 else R.color.mdText3),
                        fontSize = 14.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.close), color = colorResource(R.color.mdText2)) }
        }
    }
}

/**
 * The check-in list of the clinic's code: one check box per person of [persons] (those with a
 * reservation today can be ticked); "check in" calls [onCheckIn] with the ticked ids, "close"
 * [onClose]; a tap outside [onDismiss].
 */
@Composable
fun DialogCheckinPersons(
    onDismiss: () -> Unit,
    persons: MutableList<CheckInPerson>,
    onCheckIn: (ArrayList<Int>) -> Unit,
    onClose: () -> Unit,
) {
    // The ticked ids live here, not in the caller. Keying remember on persons starts an empty
    // selection when a persons that isn't equal to the previous one is passed, and keeps the
    // selection across recompositions otherwise.
    val checked = remember(persons) { mutableStateListOf<Int>() }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.check_in), color = colorResource(R.color.mdText1), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            // The two strings are joined with no separator between them.
            Text(
                text = stringResource(R.string.choose_person_to_check_in) + stringResource(R.string.only_can_check_in_people_who_have_reservation_today),
                color = colorResource(R.color.mdText2),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // toggle removes the id if it is present and adds it otherwise, so the row and the
            // check box stay in step. For example, with checked [3], tapping person 5 gives [3,
            // 5], and tapping 3 again gives [5]. Persons that share an id share one tick.
            persons.forEach { person ->
                val toggle = { if (!checked.remove(person.id)) checked.add(person.id) }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(enabled = person.checkinAvailable) { toggle() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The box reads its state from checked, so it redraws whenever that list
                    // changes.
                    Checkbox(checked = person.id in checked, onCheckedChange = { toggle() }, enabled = person.checkinAvailable)
                    Text(
                        text = person.name,
                        color = colorResource(if (person.checkinAvailable) R.color.mdText1 else R.color.mdText3),
                        fontSize = 14.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Close runs onClose, which is kept separate from onDismiss for outside taps.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onClose) { Text(text = stringResource(R.string.close), color = colorResource(R.color.mdText2)) }
                // A copy of the ticked ids goes out in tick order, so the caller never holds the
                // dialog's state list. The button stays disabled until at least one person is
                // ticked.
                TextButton(onClick = { onCheckIn(ArrayList(checked)) }, enabled = checked.isNotEmpty()) {
                    Text(text = stringResource(R.string.check_in), color = colorResource(R.color.mdPrimary))
                }
            }
        }
    }
}
