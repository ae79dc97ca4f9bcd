/*
 * Keeps the customer's own data in a single shared LiveData. get() creates the holder lazily and
 * caches it in the static field, returning the same object to every caller afterwards. Updates go
 * through setValue on the main thread or postValue from other threads and are seen by all
 * observers of that holder.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;

/**
 * 顧客情報
 */
public final class LiveDataMyData extends LiveData<MyData> {
    /**
     * Package-visible so LiveDataMyDataInstanceReference can read and replace it; null until first
     * requested.
     */
    static LiveDataMyData instance;

    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        @NonNull
        public final LiveDataMyData get() {
            LiveDataMyData data;
            if (LiveDataMyData.instance != null) {
                data = LiveDataMyData.instance;
            } else {
                data = new LiveDataMyData();
            }

            // Storing the holder back makes a newly created one the object returned by later
            // calls.
            LiveDataMyData.instance = data;
            return LiveDataMyData.instance;
        }
    }

    /** Kotlin callers reach the companion's get() as a static call. */
    @NonNull
    public static LiveDataMyData get() {
        return Companion.get();
    }

    /** Public so the fetching code can publish a new value. */
    @Override
    public void setValue(MyData value) {
        super.setValue(value);
    }

    /**
     * Works off the main thread; observers get the value later on the main thread, with pending
     * posts collapsed to the newest one.
     */
    @Override
    public void postValue(MyData value) {
        super.postValue(value);
    }
}
