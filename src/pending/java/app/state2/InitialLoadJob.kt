/*
 * Runs a GestureLoopJob over the stored input scope and press handler inside runScoped.
 */
package app.state2

import coroutines.runScoped
import pointer.InputScope

class InitialLoadJob(
    private val scope: InputScope,
    private val repo: PressHandler,
) {

    suspend fun run() {
        runScoped {
            GestureLoopJob(scope, repo).run()
        }
    }
}
