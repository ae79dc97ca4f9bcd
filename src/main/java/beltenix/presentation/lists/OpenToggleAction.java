/*
 * Implements a zero-argument Kotlin function that, when invoked, checks a shared Compose state
 * holding a received status and reports the result to a callback. The variant picks the status
 * type: 0 reads ReceivedStatus, and any other value reads NotificationReceivedStatus. The caller
 * owns openState, and this class changes it, so every other holder of that state sees the switch
 * to OPENED.
 */
package beltenix.presentation.lists;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.model.NotificationReceivedStatus;
import app.model.ReceivedStatus;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class OpenToggleAction extends Lambda implements Function0 {
    public final int variant;
    /**
     * Receives UNOPENED on the first call and null on each later one; its return value is ignored.
     */
    public final Function1 callback;
    /**
     * Must hold a value of the status type that matches variant, or the cast in toggle throws
     * ClassCastException.
     */
    public final MutableState openState;

    public OpenToggleAction(Function1 callback, MutableState openState, int variant) {
        super(0);
        this.variant = variant;
        this.callback = callback;
        this.openState = openState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                toggle();
                return Unit.INSTANCE;
            default:
                toggle();
                return Unit.INSTANCE;
        }
    }

    // Reports the first opening with the unopened status and marks the state opened; later calls report null
    public final void toggle() {
        switch (this.variant) {
            case 0: {
                ReceivedStatus current = (ReceivedStatus) this.openState.getValue();
                ReceivedStatus unopened = ReceivedStatus.UNOPENED;
                if (current == unopened) {
                    // The callback runs before setValue, so anything it reads from openState still
                    // sees UNOPENED.
                    this.callback.invoke(unopened);
                    this.openState.setValue(ReceivedStatus.OPENED);
                    return;
                } else {
                    this.callback.invoke(null);
                    return;
                }
            }
            default: {
                NotificationReceivedStatus current = (NotificationReceivedStatus) this.openState.getValue();
                NotificationReceivedStatus unopened = NotificationReceivedStatus.UNOPENED;
                if (current == unopened) {
                    this.callback.invoke(unopened);
                    this.openState.setValue(NotificationReceivedStatus.OPENED);
                    return;
                } else {
                    this.callback.invoke(null);
                    return;
                }
            }
        }
    }
}
