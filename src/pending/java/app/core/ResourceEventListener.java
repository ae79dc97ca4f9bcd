/*
 * Abstract operations a subclass supplies: three swap methods that take a Target with expected and
 * update values and return a boolean, status and typeface callbacks, and two updates on
 * WaiterEntry.
 */
package app.core;

import android.graphics.Typeface;

import sync.ListenerEntry;
import sync.Target;
import sync.WaiterEntry;

public abstract class ResourceEventListener {
    public abstract boolean swapListeners(Target target, ListenerEntry expected, ListenerEntry update);

    public abstract boolean swapValue(Target target, Object expected, Object update);

    public abstract boolean swapWaiters(Target target, WaiterEntry expected, WaiterEntry update);

    public abstract void onStatus(int status);

    public abstract void onTypefaceChanged(Typeface typeface, boolean isMonospace);

    public abstract void linkNext(WaiterEntry entry, WaiterEntry next);

    public abstract void setThread(WaiterEntry entry, Thread thread);
}
