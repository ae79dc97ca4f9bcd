/*
 * Maps each upstream item to a MaybeSource and forwards only the value of the most recent inner
 * source. onNext disposes the previous inner, creates a new InnerMaybeObserver and installs it in
 * current before subscribing it. drain, guarded by the inherited AtomicInteger, is the single
 * place that emits to downstream or terminates it. Errors gather in errors, and the DISPOSED
 * sentinel in current stops new inners after disposal or a failure.
 */
package rx.flatmap;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import common.ViewModelHelper;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observer;
import app.disposable.Disposable;
import app.functional.Function;

public final class FlatMapMaybeObserver extends AtomicInteger implements Observer, Disposable {
    /**
     * Sentinel built with a null parent; once current holds it, onNext installs no further inner
     * observer.
     */
    public static final InnerMaybeObserver DISPOSED = new InnerMaybeObserver(null);
    /**
     * Set in onSubscribe; dispose and the mapper-failure path call it, so onSubscribe must arrive
     * first.
     */
    public Disposable upstream;
    public volatile boolean done;
    public volatile boolean cancelled;
    public final Observer downstream;
    public final Function mapper;
    public final boolean delayErrors;
    public final AtomicThrowable errors;
    /**
     * Holds null, the latest inner observer, or DISPOSED.
     */
    public final AtomicReference current;

    public FlatMapMaybeObserver(Observer downstream, Function mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.current = new AtomicReference();
    }

    /**
     * getAndSet makes the swap atomic, so a racing onNext either sees DISPOSED and gives up, or
     * its inner is the one disposed here.
     */
    public final void disposeInner() {
        AtomicReference current = this.current;
        InnerMaybeObserver disposed = DISPOSED;
        InnerMaybeObserver previous = (InnerMaybeObserver) current.getAndSet(disposed);
        // Disposing is skipped when nothing was installed or the sentinel was already in place.
        if (previous != null && previous != disposed) {
            DisposableHelper.dispose(previous);
        }
    }

    public final void drain() {
        // Only the caller that raises the counter from 0 runs the loop; any other caller just
        // bumps the count so the running loop takes another pass.
        if (getAndIncrement() != 0) {
            return;
        }
        Observer downstream = this.downstream;
        AtomicThrowable errors = this.errors;
        AtomicReference current = this.current;
        // work-in-progress counter: loop until every queued drain request is handled
        int missed = 1;
        while (!this.cancelled) {
            // Without delayErrors the first error ends the stream at once, even when an inner
            // value is waiting.
            if (errors.get() != null && !this.delayErrors) {
                errors.tryTerminateConsumer(downstream);
                return;
            }
            boolean done = this.done;
            InnerMaybeObserver inner = (InnerMaybeObserver) current.get();
            boolean empty = inner == null;
            // Upstream finished and no inner is active: tryTerminateConsumer sends the collected
            // error if there is one, otherwise onComplete.
            if (done && empty) {
                errors.tryTerminateConsumer(downstream);
                return;
            } else if (empty || inner.value == null) {
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                // Clearing current before emitting keeps the same value from being sent twice; the
                // loop also ends if another thread already replaced inner, and the value is
                // emitted either way.
                do {
                } while (!current.compareAndSet(inner, null) && current.get() == inner);
                downstream.onNext(inner.value);
            }
        }
    }

    @Override // Disposable
    public final void dispose() {
        // Setting cancelled first makes a drain loop in progress stop at its next check.
        this.cancelled = true;
        this.upstream.dispose();
        disposeInner();
        // Marks the error holder terminated, so later errors are reported rather than delivered.
        this.errors.tryTerminateAndReport();
    }

    @Override // Observer
    public final void onComplete() {
        // Completion is delivered only once drain finds no active inner.
        this.done = true;
        drain();
    }

    @Override // Observer
    public final void onError(Throwable error) {
        // Proceeds only if the error was accepted; a refused error is reported and ignored here.
        if (this.errors.tryAddThrowableOrReport(error)) {
            if (!this.delayErrors) {
                // With delayErrors the active inner may still finish and its value is emitted
                // before the error.
                disposeInner();
            }
            this.done = true;
            drain();
        }
    }

    @Override // Observer
    public final void onNext(Object item) {
        InnerMaybeObserver inner;
        MaybeSource maybeSource;
        InnerMaybeObserver disposed = DISPOSED;
        AtomicReference current = this.current;
        // The previous inner is disposed before mapping, but it stays in current until the
        // compare-and-set below replaces it.
        InnerMaybeObserver previous = (InnerMaybeObserver) current.get();
        if (previous != null) {
            DisposableHelper.dispose(previous);
        }
        try {
            Object mapped = this.mapper.apply(item);
            Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource");
            maybeSource = (MaybeSource) mapped;
        } catch (Throwable error) {
            // Fatal errors are rethrown; any other mapper failure cancels upstream, blocks new
            // inners with DISPOSED and goes through onError.
            ViewModelHelper.throwIfFatal(error);
            this.upstream.dispose();
            current.getAndSet(disposed);
            onError(error);
            return;
        }
        InnerMaybeObserver next = new InnerMaybeObserver(this);
        // The new inner is installed only if disposal has not begun; if current holds DISPOSED, it
        // is dropped unsubscribed.
        do {
            inner = (InnerMaybeObserver) current.get();
            if (inner == disposed) {
                return;
            }
        } while (!current.compareAndSet(inner, next));
        // Subscribing after installation makes next the current inner when its result arrives.
        maybeSource.subscribe(next);
    }

    @Override // Observer
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription, so upstream is assigned only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
