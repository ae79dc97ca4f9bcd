/*
 * Calls the owner's timer waitBetween with the given delay and the default span, passing the delay
 * first when flag is true and second otherwise.
 */
package app.coroutines

import timing.TimingDefaults

internal class ApplyDelayCoroutine(
    private val flag: Boolean,
    private val owner: BooleanFlag,
    private val delayMillis: Long
) {
    suspend fun run() {
        if (flag) {
            owner.timer.waitBetween(delayMillis, TimingDefaults.defaultSpan)
        } else {
            owner.timer.waitBetween(TimingDefaults.defaultSpan, delayMillis)
        }
    }
}
