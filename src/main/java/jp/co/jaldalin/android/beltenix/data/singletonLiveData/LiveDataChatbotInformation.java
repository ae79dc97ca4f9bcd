/*
 * Holds the chatbot information as a single shared LiveData. Callers reach it through get(), which
 * lazily creates the holder and keeps it in a static field, so each later call returns the same
 * object. New values are pushed through the public setValue or postValue and reach every active
 * observer of that one holder.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotInfo;

/**
 * チャットボット情報
 */
public final class LiveDataChatbotInformation extends LiveData<ChatbotInfo> {
    /**
     * Package-visible so LiveDataChatbotInformationInstanceReference can read and overwrite it;
     * stays null until the first get().
     */
    static LiveDataChatbotInformation instance;

    @NonNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        @NonNull
        public final LiveDataChatbotInformation get() {
            LiveDataChatbotInformation information;
            // If a holder already exists it is reused, so observers registered earlier keep
            // receiving updates.
            if (LiveDataChatbotInformation.instance != null) {
                information = LiveDataChatbotInformation.instance;
            } else {
                information = new LiveDataChatbotInformation();
            }

            LiveDataChatbotInformation.instance = information;
            return LiveDataChatbotInformation.instance;
        }
    }

    /** Kotlin callers reach the companion's get() as a static call. */
    @NonNull
    public static LiveDataChatbotInformation get() {
        return Companion.get();
    }

    /** Public so the fetching code can publish a new value. */
    @Override
    public void setValue(ChatbotInfo value) {
        super.setValue(value);
    }

    /**
     * Callable from any thread; delivery happens later on the main thread, and rapid successive
     * posts collapse to the last value.
     */
    @Override
    public void postValue(ChatbotInfo value) {
        super.postValue(value);
    }
}
