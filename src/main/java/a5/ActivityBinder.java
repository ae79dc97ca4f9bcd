package a5;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Ties a request to a screen's lifecycle: the returned Observable completes when the screen is
 * destroyed, so no result reaches a destroyed screen. Call on the main thread.
 */
public final class ActivityBinder {
    private ActivityBinder() {
    }

    public static <T> Observable<T> bindToLifecycle(LifecycleOwner owner, Observable<T> source) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Observable.empty();
        }
        PublishSubject<Boolean> destroyed = PublishSubject.create();
        lifecycle.addObserver((LifecycleEventObserver) (source1, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onNext(true);
            }
        });
        return source.takeUntil(destroyed);
    }
}
