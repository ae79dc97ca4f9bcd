/*
 * Maps each item of a source Observable to an inner Maybe or Single and emits only the latest
 * inner result. Subscription picks one of two paths by kind, and each path first offers the work
 * to a ViewModelHelper shortcut before falling back to a dedicated observer.
 */
package rx.flatmap;

import common.ViewModelHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import app.functional.Function;

public final class FlatMapMaybe extends Observable {
    // 0: the mapper returns a MaybeSource, otherwise a SingleSource
    public final int kind;
    /**
     * The upstream Observable is subscribed once per downstream subscriber, unless the shortcut
     * takes the call.
     */
    public final Observable source;
    public final Function mapper;
    public final boolean delayErrors;

    public FlatMapMaybe(Observable source, Function mapper, boolean delayErrors, int kind) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override // Observable
    public final void subscribeActual(Observer observer) {
        // Any kind other than 0, negative values included, takes the default Single path.
        switch (this.kind) {
            case 0:
                // Only a false result from tryScalarMaybe leads to subscribing the source; a true
                // result ends the call without any subscription here.
                if (!ViewModelHelper.tryScalarMaybe(this.source, this.mapper, observer)) {
                    this.source.subscribe(new FlatMapMaybeObserver(observer, this.mapper, this.delayErrors));
                    return;
                }
                return;
            default:
                // Same rule as the Maybe branch, using tryScalarSingle and FlatMapSingleObserver.
                if (!ViewModelHelper.tryScalarSingle(this.source, this.mapper, observer)) {
                    this.source.subscribe(new FlatMapSingleObserver(observer, this.mapper, this.delayErrors));
                    return;
                }
                return;
        }
    }
}
