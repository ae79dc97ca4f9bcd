package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.core.CommonUtils

/**
 * The app's click modifier for Kotlin callers: [onClick] runs when [enabled], and repeated taps
 * within 500 ms are ignored (app.core.CommonUtils.clickableWithDefaults with its default timeout).
 */
@Composable
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    CommonUtils.clickableWithDefaults(this, enabled, onClick, currentComposer, 0, 1)
