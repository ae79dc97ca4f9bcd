/*
 * Declares the home screen's view callbacks and its presenter requests. Failures are split into
 * two callbacks: chatbotUnreadCountError covers only the chatbot count, and showError takes the
 * other failures, so a failed count can be handled without treating the whole screen as failed.
 */
package jp.co.jaldalin.android.beltenix.presentation.home;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;

/**
 * Contract between the older version's home screen and its presenter.
 */
public final class HomeContract {

    public interface View extends BaseView<Presenter> {

        /**
         * Receives each non-null office value the presenter observes.
         */
        void setOfficeInformation(OfficeInformation officeInformation);

        /**
         * Called on the UI scheduler once both the user's data and the family list have arrived.
         */
        void finishFetch(MyData myData, String encodedOfficeId, List<FamilyData> familyDataList);

        /**
         * Receives the chatbot's unread count on its own, separate from the user and family data.
         */
        void finishChatbotUnreadCount(ChatbotUnreadData chatUnreadData);

        void chatbotUnreadCountError(Throwable e);

        void showError(Throwable e);
    }

    /**
     * Two fetches that the view starts on its own; start and observeLiveData come from
     * BasePresenter.
     */
    public interface Presenter extends BasePresenter {

        void fetchMyDataAndFamilyData();

        void fetchChatbotUnreadCount();

        /**
         * Gives Java implementers BasePresenter's default observeLiveData. HomePresenter calls
         * this before it adds its own observer.
         */
        final class DefaultImpls {
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }
}
