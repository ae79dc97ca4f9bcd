package a5;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.repository.HttpResultFunc;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Ties a request of the older API to a screen: the response's Base wrapper is opened by
 * HttpResultFunc (its data, or an ApiException with the response code), and the returned
 * Observable completes when the screen is destroyed, so no result reaches a destroyed screen.
 * Call on the main thread.
 */
public final class ActivityBinder {
    private ActivityBinder() {
    }

    public static <T> Observable<T> bindToLifecycle(LifecycleOwner owner, Observable<Base<T>> source) {
        // Only an AppCompatActivity owner is handed to HttpResultFunc; any other owner, such as a
        // fragment, passes null.
        AppCompatActivity activity = owner instanceof AppCompatActivity ? (AppCompatActivity) owner : null;
        Observable<T> data = source.map(new HttpResultFunc<T>(activity));
        Lifecycle lifecycle = owner.getLifecycle();
        // A destroyed lifecycle never sends ON_DESTROY again, so the observer below would never
        // fire and the request would outlive the screen. In that case source is never subscribed.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return Observable.empty();
        }
        PublishSubject<Boolean> destroyed = PublishSubject.create();
        lifecycle.addObserver((LifecycleEventObserver) (source1, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onNext(true);
            }
        });
        // takeUntil completes the stream on the first emission of destroyed, so nothing is
        // delivered after ON_DESTROY.
        return data.takeUntil(destroyed);
    }

    /** The same as bindToLifecycle (the name the suggest and product presenters call). */
    public static <T> Observable<T> bind(LifecycleOwner owner, Observable<Base<T>> source) {
        return bindToLifecycle(owner, source);
    }
}
