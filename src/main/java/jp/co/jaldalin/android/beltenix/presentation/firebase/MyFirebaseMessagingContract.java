package jp.co.jaldalin.android.beltenix.presentation.firebase;

import android.content.Context;

import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.data.entity.api.UnreadCount;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;

/**
 * Contract between the push receiver (MyFirebaseMessagingService) and its presenter.
 */
public final class MyFirebaseMessagingContract {

    public interface View extends BaseView<Presenter> {

        /**
         * Receives the error of any failed request from the presenter.
         */
        void showError(Throwable e);

        void receivedUpdateDeviceInfo(Auth auth);

        /** The office notices' and the chatbot's unread counts together. */
        void receivedUnreadCount(UnreadCount count);

        void receivedChatAllRead(ChatbotAllRead read);

        /** Called once the bills are in MyApplication's bill store. */
        void receivedBills();
    }

    public interface Presenter extends BasePresenter {

        /**
         * Sent with the web reservation JWT, not the auth parameter.
         */
        void doChatAllRead();

        void requestOfficeNotificationAndChatbotUnreadCount();

        void requestBills();

        /**
         * Only stores the token; requestUpdateDeviceInfo is what sends it.
         */
        void setRefreshedToken(String token);

        /** The stored auth token, "" before login. */
        String getAuthToken();

        /**
         * The context supplies the app version and the notification setting for the update.
         */
        void requestUpdateDeviceInfo(Context context);
    }
}
