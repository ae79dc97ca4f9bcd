package common

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click without ripple: [onClick] runs on a tap while [enabled]. */
fun Modifier.simpleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * A click with the given [indication] that ignores taps coming within [intervalMillis] of the
 * last one that ran, so a quick double tap runs [onClick] once.
 */
fun Modifier.debouncedClickable(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean = true,
    intervalMillis: Long = 500L,
    onClick: () -> Unit,
): Modifier = composed {
    // A remembered one-slot array keeps the time of the last run across recompositions, and
    // writing to it causes no recomposition.
    val lastClick = remember { longArrayOf(0L) }
    clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
    ) {
        val now = System.currentTimeMillis()
        // Example with interval 500 and the last run at 1000: a tap at 1400 is dropped and one at
        // 1500 runs. Because the slot starts at 0, the first tap always gets through.
        if (now - lastClick[0] >= intervalMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}
