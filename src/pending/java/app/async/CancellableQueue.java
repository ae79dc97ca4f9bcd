/*
 * An always-empty queue whose cancel and dispose both just set one volatile cancelled flag.
 */
package app.async;

public final class CancellableQueue extends EmptyQueue {

    public volatile boolean cancelled;

    @Override
    public final void cancel() { cancelled = true; }

    @Override
    public final void dispose() { cancelled = true; }
}
