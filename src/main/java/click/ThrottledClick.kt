package click

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Click handler of CommonUtils.clickableNoMultiTap ("clickable with prevent multiple tap"): runs
 * [block] only while [enabled] is true, then ignores further taps for [timeout] ms.
 */
class ThrottledClick(
    private val scope: CoroutineScope,
    private val block: () -> Unit,
    private val enabled: MutableState<Boolean>,
    private val timeout: Long,
) : () -> Unit {
    override fun invoke() {
        if (!enabled.value) return
        // This is cleared before block runs, so taps that arrive while block is busy are dropped.
        enabled.value = false
        block()
        // If block throws, or the scope is cancelled before the delay ends, the handler stays
        // disabled.
        scope.launch {
            delay(timeout)
            enabled.value = true
        }
    }
}
