package widget

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import jp.co.jaldalin.android.beltenix.R

/** The app's switch: shows [checked] and reports a tap's new value to [onCheckedChange]. */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Only the checked track colour is overridden; every other switch colour keeps the Material 3
    // default.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(checkedTrackColor = colorResource(R.color.mdPrimary)),
    )
}
