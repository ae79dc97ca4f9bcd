/*
 * Suspends on the owner's timer waitFor call with the given timeout.
 */
package app.coroutines

internal class ApplyValueCoroutine(
    private val owner: BooleanFlag,
    private val timeoutMillis: Long
) {
    suspend fun run() {
        owner.timer.waitFor(timeoutMillis)
    }
}
