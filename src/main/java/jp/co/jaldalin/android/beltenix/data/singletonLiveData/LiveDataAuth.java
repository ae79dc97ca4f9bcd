/*
 * Keeps one app-wide LiveData holder for the authentication data. The companion's get() creates
 * the holder on first use and returns that same object afterwards, so every observer and writer
 * shares one value, and observers are notified of each change published through the widened
 * setValue or postValue.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;

/**
 * 認証データ
 */
public final class LiveDataAuth extends LiveData<Auth> {
    /**
     * Package-visible so the matching property reference can read and replace it; null until the
     * first get().
     */
    static LiveDataAuth instance;

    @NonNull
    public static final Companion Companion = new Companion();

    public final static class Companion {
        private Companion() {}

        @NonNull
        public final LiveDataAuth get() {
            LiveDataAuth auth;
            if (LiveDataAuth.instance != null) {
                auth = LiveDataAuth.instance;
            } else {
                auth = new LiveDataAuth();
            }

            LiveDataAuth.instance = auth;
            return LiveDataAuth.instance;
        }
    }

    /** Kotlin callers reach the companion's get() as a static call. */
    @NonNull
    public static LiveDataAuth get() {
        return Companion.get();
    }

    /** Public so the fetching code can publish a new value. */
    @Override
    public void setValue(Auth value) {
        super.setValue(value);
    }

    /**
     * Unlike setValue, this may be called off the main thread; observers get the value later on
     * the main thread, and if several posts arrive before then, only the last is delivered.
     */
    @Override
    public void postValue(Auth value) {
        super.postValue(value);
    }
}
