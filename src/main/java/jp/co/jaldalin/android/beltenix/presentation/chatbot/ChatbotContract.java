/*
 * Declares the chatbot screen's view and presenter pair. The presenter fetches a chatbot access
 * token and performs the all-read request. The view receives the client token with the bot code,
 * the all-read result, or an error.
 */
package jp.co.jaldalin.android.beltenix.presentation.chatbot;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;

public final class ChatbotContract {

    public interface View extends BaseView<Presenter> {

        void finishChatbotAllRead(ChatbotAllRead sendData);

        /**
         * Both values arrive non-null; the presenter drops replies missing either one.
         */
        void finishChatbotToken(String clientToken, String triplabotCode);

        void showError(Throwable throwable);
    }

    public interface Presenter extends BasePresenter {

        void doChatBotAllRead();

        void fetchChatbotAccessToken();

        /**
         * Forwards observeLiveData to the shared default in BasePresenter, so implementers can
         * delegate to it.
         */
        final class DefaultImpls {
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }
}
