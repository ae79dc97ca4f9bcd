package observers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the app's observers of a Single: the value goes to onNext, the failure to onError.
 * One class for the observers./rxbase./ri. BaseObserver spellings.
 */
public abstract class BaseObserver implements SingleObserver<Object> {

    /**
     * Empty: the Disposable is not kept, so it can't be disposed through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onSuccess(Object t) {
        // A Single's success value is routed to onNext.
        onNext(t);
    }

    public abstract void onNext(Object t);

    @Override
    public abstract void onError(Throwable e);
}
