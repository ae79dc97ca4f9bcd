/*
 * A one-shot RunnableScheduledFuture that carries a trigger time, a callable and an AdapterFuture.
 * The constructor builds that future by passing this task, the handler and the callable to a
 * ResolverTask. Cancellation and isCancelled go to the AdapterFuture, while get and isDone go to
 * its inner delegate. run calls the callable only when a Completer has been placed in the
 * completer reference, then reports the value or the exception through it. Ordering among delayed
 * tasks follows the remaining delay.
 */
package app.task;

import android.os.Handler;

import app.core.ComposeHelpers;

import dispatch.ResolverTask;

import futures.AdapterFuture;
import futures.Completer;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTask implements RunnableScheduledFuture {

    public final Callable callable;
    public final AdapterFuture future;
    public final long triggerTime;
    /**
     * Starts empty; run takes its value with getAndSet(null), so at most one run call can use a
     * given Completer even if run is invoked repeatedly or concurrently.
     */
    public final AtomicReference completer =
            new AtomicReference(null);

    public ScheduledTask(Handler handler, long triggerTimeMillis, Callable callable) {
        this.triggerTime = triggerTimeMillis;
        this.callable = callable;
        AdapterFuture internalFuture = ComposeHelpers.executeTask(
                new ResolverTask(this, handler, callable, 3));
        this.future = internalFuture;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Sorts by time left, so the sooner task comes first: 500 ms left against 2000 ms left
     * compares negative. A non-Delayed argument throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        Delayed otherDelayed = (Delayed) other;
        return Long.compare(this.getDelay(TimeUnit.MILLISECONDS),
                otherDelayed.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException,

            TimeoutException {
        return this.future.delegate.get(timeout, unit);
    }

    /**
     * Becomes negative once the trigger time has passed. Conversion truncates: with 1500 ms left
     * and unit SECONDS, the result is 1.
     */
    @Override
    public final long getDelay(TimeUnit unit) {

        return unit.convert(this.triggerTime - System.currentTimeMillis(),
                TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    /**
     * Never periodic, so a scheduler will not re-queue it after run.
     */
    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        Completer completer =
                (Completer) this.completer.getAndSet((Completer) null);
        // A null means no Completer was stored yet or another run already took it, and the
        // callable is then not called.
        if (completer != null) {
            try {
                Object result = this.callable.call();
                completer.set(result);
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }
}
