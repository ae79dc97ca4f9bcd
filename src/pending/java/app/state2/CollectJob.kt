/*
 * Collects the observed value as a flow read through a SourceReader, feeding each emission to a
 * CollectJobListener built from the session, target, state and listener.
 */
package app.state2

import layout.LayoutListener
import layout.LayoutTarget
import readers.SourceReader
import runtime.ObservedValue
import snapshots.observeAsFlow
import ui.ViewState
import util.release

class CollectJob(
    private val mutex: CollectSession,
    private val source: ObservedValue,
    private val target: LayoutTarget,
    private val state: ViewState,
    private val listener: LayoutListener,
) {

    suspend fun run() {
        try {
            val upstream = observeAsFlow(SourceReader(source, 3))
            upstream.collect(CollectJobListener(mutex, target, state, listener))
        } finally {
            mutex.release()
        }
    }
}
