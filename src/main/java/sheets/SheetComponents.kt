/*
 * Draws bottom-sheet bodies from two public composables that share the private SheetButton at
 * their foot. RadioListSheet lays out one tappable row per item and an OK button that works only
 * once something is selected. ResourceSheet puts a title above the caller's content and an action
 * button below it. The caller owns the selection: these functions only read selectedIndex and
 * report taps, so the caller must pass the new value back for the check mark to move.
 */
@file:JvmName("SheetComponents")

package sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.style.ButtonShape
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.core.MDButton
import jp.co.jaldalin.android.beltenix.R
import payment.ui.MDRadioButtonItemData

/**
 * Bottom-sheet body of a list of radio [items] (the one whose itemId is [selectedIndex] is checked;
 * a tap gives its itemId to [onSelect]) with a confirm button calling [onConfirm]. [onDismiss]
 * closes the sheet.
 */
@Composable
fun RadioListSheet(
    onDismiss: () -> Unit,
    items: Array<MDRadioButtonItemData>,
    selectedIndex: Int?,
    onSelect: (Int) -> Unit,
    onConfirm: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Rows follow the array order. With an empty array only the OK button remains, and it
        // stays disabled unless selectedIndex is already set.
        for (item in items) {
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(item.itemId) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is matched by itemId, not by position: with ids 3 and 7 and
                // selectedIndex 7, the second row is checked. A tap on the row and a tap on the
                // radio both report the same id.
                RadioButton(selected = selectedIndex == item.itemId, onClick = { onSelect(item.itemId) })
                Text(text = item.context ?: "", color = colorResource(R.color.mdText1), fontSize = 16.sp)
            }
        }
        // OK is enabled only while selectedIndex is non-null, and it never shows the spinner.
        SheetButton(stringResource(R.string.ok), selectedIndex != null, false) {
            // onConfirm runs before onDismiss, so the caller handles the choice while the sheet is
            // still open.
            onConfirm()
            onDismiss()
        }
    }
}

/**
 * Bottom-sheet body with the title [titleId], the caller's [content] and a button labelled
 * [textId] calling [action] (disabled unless [enabled]; a spinner while [showProgress]).
 * [padding] is the horizontal padding (16.dp when null).
 */
@Composable
@JvmName("ResourceSheet")
fun ResourceSheet(
    action: () -> Unit,
    titleId: Int,
    textId: Int,
    content: @Composable () -> Unit,
    enabled: Boolean = true,
    showProgress: Boolean = false,
    padding: Dp? = null
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = padding ?: 16.dp)) {
        Text(text = stringResource(titleId), color = colorResource(R.color.mdText1), fontSize = 18.sp, modifier = Modifier.padding(vertical = 16.dp))
        content()
        // action is passed on without a check, because SheetButton itself ignores taps while
        // disabled.
        SheetButton(stringResource(textId), enabled, showProgress, action)
    }
}

@Composable
private fun SheetButton(text: String, enabled: Boolean, showProgress: Boolean, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        // While showProgress is set, the spinner replaces the button, so no tap can reach onClick.
        if (showProgress) {
            CircularProgressIndicator(Modifier.size(32.dp), color = colorResource(R.color.mdPrimary))
        } else {
            // A disabled button is still drawn and still clickable: the wrapper drops the tap, and
            // only the background colour changes.
            MDButton(
                Modifier.fillMaxWidth(), text, { if (enabled) onClick() }, ButtonShape.ROUND,
                FillButtonStyle(
                    R.color.mdInverseText, R.color.mdTextDisable,
                    ColorBackground(if (enabled) R.color.mdPrimary else R.color.mdDisable), ColorBackground(R.color.mdDisable), null, null
                )
            )
        }
    }
}
