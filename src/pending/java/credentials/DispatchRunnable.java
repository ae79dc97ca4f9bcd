/*
 * Delivers the stored DispatchEvent to the owner's event sink when run, after null-checking both
 * the owner and the event.
 */
package credentials;

import callbacks.EventSink;

import events.DispatchEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    // selects which action run() performs
    public final int classId;
    public final DispatchEvent event;
    public final TwelveFieldRecord owner;

    /**
     * The arguments come in owner, event, id order, while the fields are set id first.
     */
    public DispatchRunnable(TwelveFieldRecord twelveFieldRecord, DispatchEvent dispatchEvent, int i) {
        this.classId = i;
        this.owner = twelveFieldRecord;
        this.event = dispatchEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        DispatchEvent dispatchEvent = this.event;
        TwelveFieldRecord twelveFieldRecord = this.owner;
        // Case 0 and the default branch do identical work, so every classId value gives the same
        // result.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(twelveFieldRecord, "this$0");
                Intrinsics.checkNotNullParameter(dispatchEvent, "$e");
                ((EventSink) twelveFieldRecord.getSink()).onEvent(dispatchEvent);
                return;
            default:
                Intrinsics.checkNotNullParameter(twelveFieldRecord, "this$0");
                Intrinsics.checkNotNullParameter(dispatchEvent, "$e");
                ((EventSink) twelveFieldRecord.getSink()).onEvent(dispatchEvent);
                return;
        }
    }
}
