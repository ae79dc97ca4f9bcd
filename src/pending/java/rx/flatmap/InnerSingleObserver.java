/*
 * Receives the result of one inner Single for a FlatMapSingleObserver. A success value is stored
 * for the parent's drain loop to pick up; an error removes this observer from the parent's current
 * slot before being handed to the parent's error holder.
 */
package rx.flatmap;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import common.ViewModelHelper;

import io.reactivex.rxjava3.core.SingleObserver;
import app.disposable.Disposable;

public final class InnerSingleObserver extends AtomicReference implements SingleObserver {
    /**
     * Null until onSuccess; the parent's drain treats a null value as not ready.
     */
    public volatile Object value;
    public final FlatMapSingleObserver parent;

    public InnerSingleObserver(FlatMapSingleObserver parent) {
        this.parent = parent;
    }

    @Override // SingleObserver
    public final void onSuccess(Object value) {
        this.value = value;
        this.parent.drain();
    }

    @Override // SingleObserver
    public final void onError(Throwable error) {
        FlatMapSingleObserver parent = this.parent;
        AtomicReference current = parent.current;
        // an observer that is no longer the current one cannot deliver its error
        while (!current.compareAndSet(this, null)) {
            // current holds another observer, so the error is sent to onUndeliverableError
            // instead.
            if (current.get() != this) {
                ViewModelHelper.onUndeliverableError(error);
                return;
            }
        }
        // Same handling as the parent's own onError: without delayErrors upstream and the
        // remaining inner are disposed before drain runs.
        if (parent.errors.tryAddThrowableOrReport(error)) {
            if (!parent.delayErrors) {
                parent.upstream.dispose();
                parent.disposeInner();
            }
            parent.drain();
        }
    }

    @Override // SingleObserver
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first Disposable, which dispose calls on this observer then act
        // on.
        DisposableHelper.setOnce(this, disposable);
    }
}
