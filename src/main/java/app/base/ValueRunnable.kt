package app.base

import app.model.OfficeSetting
import app.tracking.SharedLiveStates

/**
 * Hands [value] over on the thread that runs it (posted to the main looper): kind 0 publishes an
 * office setting as the shared current office (the invoice's office-setting load).
 */
class ValueRunnable(val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        // The cast throws ClassCastException unless value is an OfficeSetting or null.
        SharedLiveStates.officeIdState.value = value as OfficeSetting?
    }
}
