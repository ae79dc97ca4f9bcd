/*
 * Shares the family member list across the app through one lazily created LiveData. The
 * companion's get() builds the holder the first time and stores it statically, so later calls
 * return the same object. Whatever list is published through setValue or postValue replaces the
 * previous one for every observer, and the value stays null until the first publish.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;

/**
 * 家族情報
 */
public final class LiveDataFamilyData extends LiveData<List<? extends FamilyData>> {
    /**
     * Package-visible so LiveDataFamilyDataInstanceReference can access it; null until get() runs
     * once.
     */
    static LiveDataFamilyData instance;

    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        @NonNull
        public final LiveDataFamilyData get() {
            LiveDataFamilyData data;
            // Reusing an existing holder keeps earlier observers attached to the same list.
            if (LiveDataFamilyData.instance != null) {
                data = LiveDataFamilyData.instance;
            } else {
                data = new LiveDataFamilyData();
            }

            LiveDataFamilyData.instance = data;
            return LiveDataFamilyData.instance;
        }
    }

    /** Kotlin callers reach the companion's get() as a static call. */
    @NonNull
    public static LiveDataFamilyData get() {
        return Companion.get();
    }

    /** Public so the fetching code can publish a new value. */
    @Override
    public void setValue(List<? extends FamilyData> value) {
        super.setValue(value);
    }

    /**
     * Safe to call from a worker thread; the list reaches observers later on the main thread, and
     * only the last of several quick posts is delivered.
     */
    @Override
    public void postValue(List<? extends FamilyData> value) {
        super.postValue(value);
    }
}
