/*
 * Runs each push-related request on the io scheduler and delivers its result or its error to the
 * view on the ui scheduler. The chatbot calls authenticate with the web reservation repository's
 * JWT, and the other calls use the API repository's authorization parameter. A refreshed token is
 * only stored here; requestUpdateDeviceInfo later sends it, because the use case's map reads that
 * same stored value. start has to prepare both repositories before any request goes through them.
 */
package jp.co.jaldalin.android.beltenix.presentation.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;
import jp.co.jaldalin.android.beltenix.data.entity.api.UnreadCount;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.HttpResultFunc;
import jp.co.jaldalin.android.beltenix.data.repository.WebReservationApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import rx.Observable;
import rx.functions.Action1;

/**
 * Answers a push: marks the chat read, refreshes the unread count (office notices plus chatbot)
 * and the bill store, keeps a new push token and sends it with the device's details once logged
 * in; every result reaches the view on the UI scheduler.
 */
public final class MyFirebaseMessagingPresenter implements MyFirebaseMessagingContract.Presenter {

    @NonNull
    private final ApiRepositoryImpl mRepository;
    @NonNull
    private final WebReservationApiRepositoryImpl mWebReservationRepository;
    @NonNull
    private final MyFirebaseMessagingContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private final MyFirebaseMessagingUseCaseImpl mUseCase;

    public MyFirebaseMessagingPresenter(@NonNull ApiRepositoryImpl repository,
                                        @NonNull WebReservationApiRepositoryImpl webReservationRepository,
                                        @NonNull MyFirebaseMessagingContract.View view,
                                        @NonNull BaseSchedulerProvider schedulerProvider,
                                        @NonNull MyFirebaseMessagingUseCaseImpl useCase) {
        mRepository = repository;
        mWebReservationRepository = webReservationRepository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        // The presenter hands itself to the view only after every field is assigned, so a view
        // that calls back at once finds the presenter ready.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Both repositories are set up here because the requests below go through one or both of
        // them.
        mRepository.initService();
        mWebReservationRepository.initService();
    }

    @Override
    public void doChatAllRead() {
        // The result and any failure go straight to the view; nothing is cached in the presenter.
        mWebReservationRepository.doChatBotAllRead(mWebReservationRepository.getJwtToken())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<ChatbotAllRead>) mView::receivedChatAllRead, mView::showError);
    }

    @Override
    public void requestOfficeNotificationAndChatbotUnreadCount() {
        // zip waits for one item from each side and adds the counts. For example, 3 office notices
        // and 2 chatbot messages give an UnreadCount of 5. If either request fails, the view gets
        // showError and no count at all.
        Observable.zip(mRepository.requestGetUnreadCount(mRepository.getAuthorizationParameter()).map(new HttpResultFunc<UnreadCount>()),
                        mWebReservationRepository.requestChatBotUnreadCount(mWebReservationRepository.getJwtToken()),
                        (UnreadCount office, ChatbotUnreadData chatbot) -> new UnreadCount(office.getUnreadCount() + chatbot.getCount()))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<UnreadCount>) mView::receivedUnreadCount, mView::showError);
    }

    @Override
    public void requestBills() {
        mRepository.requestBills(mRepository.getAuthorizationParameter())
                .map(new HttpResultFunc<List<Bill>>())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(bills -> {
                    // The bill store is filled before receivedBills, so the view reads the new
                    // list when it is told.
                    MyApplication.Companion.getBillsStore().setBillList(bills);
                    mView.receivedBills();
                }, mView::showError);
    }

    @Override
    public void setRefreshedToken(String token) {
        // Only stores the token. It reaches the server when requestUpdateDeviceInfo builds its
        // map, which reads this value back.
        MyApplication.Companion.setFcmToken(token);
    }

    @Override
    public String getAuthToken() {
        String token = MyApplication.Companion.getAuthToken();
        // A null token becomes "", so callers can test for an empty string before login instead of
        // testing for null.
        return token != null ? token : "";
    }

    @Override
    public void requestUpdateDeviceInfo(Context context) {
        // The device map is built right away on the caller's thread, when this method runs; only
        // the network call itself moves to io.
        mRepository.requestUpdateDeviceInfo(mRepository.getDeviceType(), mRepository.getAuthorizationParameter(),
                        mUseCase.getUpdateDeviceInfoMap(context))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<Auth>) mView::receivedUpdateDeviceInfo, mView::showError);
    }
}
