package component

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import button.ButtonState
import jp.co.jaldalin.android.beltenix.R

/**
 * The app's checkbox: shows [checked], takes taps while [state] is NORMAL and reports the new
 * value to [onCheckedChange].
 */
@Composable
fun AppCheckbox(checked: Boolean, state: ButtonState, onCheckedChange: (Boolean) -> Unit) {
    // Only NORMAL enables it. The box shows checked, so the caller must pass the new value back
    // for a tap to show.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = state == ButtonState.NORMAL,
        colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.mdPrimary)),
    )
}
