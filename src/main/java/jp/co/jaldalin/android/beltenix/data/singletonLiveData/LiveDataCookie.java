/*
 * Holds cookie data in one shared LiveData. get() returns the existing holder if there is one and
 * otherwise creates it, then stores it in the static field, so all callers observe and update the
 * same value. Values are published through setValue on the main thread or postValue from any
 * thread.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import jp.co.jaldalin.android.beltenix.data.entity.api.Cookie;

/**
 * クッキー
 */
public final class LiveDataCookie extends LiveData<Cookie> {
    /**
     * Package-visible so LiveDataCookieInstanceReference can get and set it directly; null before
     * the first get().
     */
    static LiveDataCookie instance;

    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        @NonNull
        public final LiveDataCookie get() {
            LiveDataCookie cookie;
            if (LiveDataCookie.instance != null) {
                cookie = LiveDataCookie.instance;
            } else {
                cookie = new LiveDataCookie();
            }

            // Writing the holder back is what makes the newly built object the one later calls
            // return.
            LiveDataCookie.instance = cookie;
            return LiveDataCookie.instance;
        }
    }

    /** Kotlin callers reach the companion's get() as a static call. */
    @NonNull
    public static LiveDataCookie get() {
        return Companion.get();
    }

    /** Public so the fetching code can publish a new value. */
    @Override
    public void setValue(Cookie value) {
        super.setValue(value);
    }

    /**
     * Usable from background threads; observers receive the value afterwards on the main thread,
     * with only the latest of several pending posts delivered.
     */
    @Override
    public void postValue(Cookie value) {
        super.postValue(value);
    }
}
