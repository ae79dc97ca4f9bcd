/*
 * Adapts a completable source to a downstream Observer. It forwards only terminal signals and lets
 * the downstream dispose the subscription through this object.
 */
package app.rx.observer;

import disposables.Disposable;

import helper.ViewModelHelper;

import reactive.CompletableObserver;
import reactive.Observer;

import rxinternal.DisposableHelper;

import fenvolio.BooleanFlag;

public final class ForwardingDisposableObserver extends BooleanFlag implements CompletableObserver {

    public Disposable upstream;

    public ForwardingDisposableObserver(Observer downstream) {
        super(downstream);
    }

    @Override
    public void onComplete() {
        int state = get();
        // 0x36: already terminated, fused or disposed
        if ((state & 0x36) == 0) {
            // Storing 2 makes the masked test nonzero, since 2 & 0x36 is 2, so a later onComplete
            // or onError is not forwarded again.
            lazySet(2);
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        int state = get();
        if ((state & 0x36) != 0) {
            // An error arriving after termination or disposal is not delivered downstream but
            // handed to the global error reporter.
            ViewModelHelper.reportError(e);
            return;
        }
        lazySet(2);
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only an accepted subscription is stored and announced. The downstream receives this
        // object, not the upstream, as its Disposable.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        // Marks this object's own state first, then disposes the upstream held since onSubscribe.
        super.dispose();
        upstream.dispose();
    }
}
