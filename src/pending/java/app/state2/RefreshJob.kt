/*
 * Starts tap detection in the stored input scope using a TapAction built from the view state.
 */
package app.state2

import gestures.detectTaps
import pointer.InputScope
import ui.ViewState

class RefreshJob(
    private val scope: InputScope,
    private val state: ViewState,
) {

    suspend fun run() {
        val target = TapAction(state, 1)
        scope.detectTaps(target)
    }
}
