/*
 * Starts tap detection in the caller's input scope with a SourceTapAction built from the source
 * and callback.
 */
package app.state2

import gestures.detectTaps
import pointer.InputScope
import runtime.ValueSource

class ObserveJob(
    private val source: ValueSource,
    private val callback: () -> Unit,
) {

    suspend fun run(scope: InputScope) {
        val job = SourceTapAction(source, callback, 1)
        scope.detectTaps(job)
    }
}
