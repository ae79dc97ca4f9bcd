package app.state2

import gestures.awaitDown
import pointer.EventPass
import pointer.EventScope

class PollLoop(
    private val owner: PressHandler,
) {

    suspend fun run(scope: EventScope) {
        // The id of the first pointer down is the one tracked, so other pointers never end the
        // press.
        val target = scope.awaitDown()
        val prompt = target.id
        owner.onPressStart()
        // Keeps reading events until the pointer that went down is no longer pressed.
        while (true) {
            val promptId = scope.awaitEvent(EventPass.Main)
            val id = promptId.changes
            val exists = id.any { it.id == prompt && it.pressed }
            if (!exists) break
        }
        // Runs only after the loop breaks, so every onPressStart is matched when the pointer lifts
        // normally.
        owner.onPressEnd()
    }
}
