package common

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import button.ButtonState

/**
 * A radio mark for entry [index] of a list whose selected entry is [selectedIndex]; a tap calls
 * [onClick] with [index]. In the DISABLED [state] it takes no taps.
 */
@Composable
fun RadioItem(selectedIndex: Int, index: Int, state: ButtonState, onClick: (Int) -> Unit) {
    // The mark is selected when selectedIndex equals index. Any state other than NORMAL disables
    // it, not only DISABLED.
    RadioButton(
        selected = selectedIndex == index,
        onClick = { onClick(index) },
        enabled = state == ButtonState.NORMAL,
    )
}
