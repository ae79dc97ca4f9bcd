package app.repository;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;


import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Forwards one result to a SingleEmitter; both kinds currently behave the same.
 */
public final class RxObserver extends DisposableSingleObserver {

    public final int kind;
    public final SingleEmitter observer;

    public RxObserver(SingleEmitter observer, int i) {
        super();
        this.kind = i;
        this.observer = observer;
    }

    @Override
    public final void onSuccess(Object obj) {
        SingleEmitter observer = this.observer;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: 
                Unit received = (Unit) obj;
                switch (this.kind) {
                    case 0: 
                        Intrinsics.checkNotNullParameter(received, "t");
                        observer.onSuccess(unit);
                        break;
                    default: 
                        Intrinsics.checkNotNullParameter(received, "t");
                        observer.onSuccess(unit);
                        break;
                }
                return;
            default: 
                Unit t = (Unit) obj;
                switch (this.kind) {
                    case 0: 
                       Intrinsics.checkNotNullParameter(t, "t");
                       observer.onSuccess(unit);
                       break;
                    default: 
                       Intrinsics.checkNotNullParameter(t, "t");
                       observer.onSuccess(unit);
                       break;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int kind = this.kind;
        SingleEmitter observer = this.observer;
        switch (kind) {
            case 0: 
                Intrinsics.checkNotNullParameter(th, "e");
                // If the emitter is already disposed or done, the error is reported instead of
                // being lost.
                if (observer.tryOnError(th)) {
                    break;
                }
                RxJavaPlugins.onError(th);
                break;
            default: 
                Intrinsics.checkNotNullParameter(th, "e");
                if (observer.tryOnError(th)) {
                    break;
                }
                RxJavaPlugins.onError(th);
                break;
        }
    }
}
