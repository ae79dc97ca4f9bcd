/*
 * Observer of a secondary signal stream: its first item or its completion sets the shared flag q0
 * on state, and an error tears down the whole composite. Its own upstream is stored in slot 1 of
 * the shared ArrayCompositeDisposable, so disposing the composite also cancels this subscription.
 */
package rx.window;

import io.reactivex.rxjava3.core.Observer;
import app.disposable.Disposable;
import io.reactivex.rxjava3.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import rx.window.a6_2;
import ri.d_2;

public final class SignalObserver implements Observer {

    public final ArrayCompositeDisposable composite;

    public final a6_2 state;

    public final d_2 downstream;

    public Disposable upstream;

    public SignalObserver(
        final ArrayCompositeDisposable composite,
        final a6_2 state,
        final d_2 downstream
    ) {
        this.composite = composite;
        this.state = state;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        // validate rejects a second subscription and disposes the new one, so only the first
        // disposable is stored.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;

            composite.setResource(1, disposable);
        }
    }

    @Override
    public void onNext(final Object t) {
        // The item's value is ignored; the first item only cancels the signal subscription and
        // raises the flag.
        upstream.dispose();

        state.q0 = true;
    }

    @Override
    public void onError(final Throwable throwable) {
        // The composite is disposed before the error is forwarded, so both slots are cancelled
        // first.
        composite.dispose();

        downstream.onError(throwable);
    }

    @Override
    public void onComplete() {
        state.q0 = true;
    }
}
