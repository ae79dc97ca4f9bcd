/*
 * Runs GestureJobs for the caller's input scope, press handler and view state inside runScoped.
 */
package app.state2

import coroutines.runScoped
import pointer.InputScope
import ui.ViewState

class WithDispatcherJob(
    private val repo: PressHandler,
    private val state: ViewState,
) {

    suspend fun run(scope: InputScope) {
        runScoped { GestureJobs(scope, repo, state).run() }
    }
}
