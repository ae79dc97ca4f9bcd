/*
 * Either forwards signals unchanged or transforms each item before passing it on, depending on
 * kind. The Function constructor builds kind 2: it keeps the upstream Disposable, maps every
 * onNext value and ends the stream on the first failure. The AtomicReference constructor builds
 * kinds 0 and 1: they keep the subscription in that reference and pass items and errors straight
 * to downstream.
 */
package fenvolio;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import helpers.ViewModelHelper;

import reactive.Observer;

import disposal.DisposableReferences;

import disposables.Disposable;

import functions.Function;

public final class MapObserver implements Observer {
    public final int kind;
    public final Observer downstream;
    /**
     * Holds a Function for kind 2 and an AtomicReference for kinds 0 and 1; the casts in each
     * branch rely on this pairing.
     */
    public final Object mapper;
    private Disposable upstream;
    private boolean done;

    public MapObserver(Observer actual, Function mapper) {
        this.kind = 2;
        this.downstream = actual;
        this.mapper = mapper;
    }

    public MapObserver(AtomicReference reference, Observer actual, int kind) {
        this.kind = kind;
        this.mapper = reference;
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (kind) {
            case 0:
                DisposableReferences.setReference((AtomicReference) mapper, d);
                return;
            case 1:
                DisposableReferences.setReference((AtomicReference) mapper, d);
                return;
            default:
                // Only kind 2 forwards onSubscribe to downstream; kinds 0 and 1 hand the
                // Disposable to the reference instead.
                upstream = d;
                downstream.onSubscribe(d);
                return;
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (kind) {
            case 0:
                downstream.onNext(t);
                return;
            case 1:
                downstream.onNext(t);
                return;
            default:
                {
                    if (done) {
                        return;
                    }
                    Object v;
                    try {
                        v = ((Function) mapper).apply(t);
                        // A null result becomes a NullPointerException and is handled like a
                        // thrown one: it is reported, upstream is disposed, then onError runs and
                        // sets done, so later items are dropped.
                        Objects.requireNonNull(v, "The mapper function returned a null value.");
                    } catch (Throwable e) {
                        ViewModelHelper.reportError(e);
                        upstream.dispose();
                        onError(e);
                        return;
                    }
                    downstream.onNext(v);
                    return;
                }
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (kind) {
            case 0:
                downstream.onError(t);
                return;
            case 1:
                downstream.onError(t);
                return;
            default:
                // done lets kind 2 terminate only once, so a mapper failure followed by an
                // upstream error reaches downstream a single time.
                if (done) {
                    return;
                }
                done = true;
                downstream.onError(t);
                return;
        }
    }
}
