/*
 * Base for queues that never hold data: isEmpty is always true, poll returns null, clear and
 * request do nothing, and offer throws.
 */
package app.async;

import disposable.Disposable;

import queue.FusionQueue;
import queue.Queue;

public abstract class EmptyQueue implements Queue, Disposable, FusionQueue {

    @Override
    public final boolean isEmpty() { return true; }

    @Override
    public final void clear() {}

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Keeps only bit 2 of the requested mode: 3 gives 2 and 1 gives 0.
     */
    @Override
    public final int fusionMode(int requestedMode) { return requestedMode & 2; }

    @Override
    public final Object poll() { return null; }

    @Override
    public final void request(long n) {}

    @Override
    public void cancel() {}
}
