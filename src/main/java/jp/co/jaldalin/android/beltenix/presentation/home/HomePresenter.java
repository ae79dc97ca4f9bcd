/*
 * Drives the home screen from two repositories. start prepares both and fetches the office.
 * observeLiveData passes each change of the shared office LiveData to the view. The other two
 * methods load the user and family data together and the chatbot count on its own. Chatbot
 * failures go to chatbotUnreadCountError, and every other failure goes to showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.WebReservationApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.Pair;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the home screen: the office (shown whenever it changes), the user's and the family's data
 * together, and the chatbot's unread count; every result reaches the view on the UI scheduler.
 */
public final class HomePresenter implements HomeContract.Presenter {

    @NonNull
    private final ApiRepositoryImpl mRepository;
    @NonNull
    private final WebReservationApiRepositoryImpl mWebReservationRepository;
    @NonNull
    private final HomeContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private final HomeUseCaseImpl mUseCase;

    public HomePresenter(@NonNull ApiRepositoryImpl repository,
                         @NonNull WebReservationApiRepositoryImpl webReservationRepository,
                         @NonNull HomeContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider,
                         @NonNull HomeUseCaseImpl useCase) {
        mRepository = repository;
        mWebReservationRepository = webReservationRepository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mRepository.initService();
        mWebReservationRepository.initService();
        // The fetched office is dropped here. The view receives an office only through the
        // LiveDataOfficeInformation observer in observeLiveData, and only errors from this fetch
        // are shown.
        mRepository.fetchOfficeInformation(mRepository.getAuthorizationParameter())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<OfficeInformation>) office -> { }, mView::showError);
    }

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        HomeContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
        // The observer is tied to lifecycleOwner, so updates stop when that owner is destroyed. A
        // null value is skipped rather than passed on to the view.
        LiveDataOfficeInformation.Companion.get().observe(lifecycleOwner, (Observer<OfficeInformation>) office -> {
            if (office != null) mView.setOfficeInformation(office);
        });
    }

    @Override
    public void fetchMyDataAndFamilyData() {
        // zip pairs the first item of each request, so finishFetch runs once, after both have
        // arrived. If either request fails, showError runs instead and finishFetch does not.
        Observable.zip(mRepository.fetchMyData(mRepository.getAuthorizationParameter()),
                        mRepository.fetchFamilyData(mRepository.getAuthorizationParameter()),
                        (MyData myData, List<FamilyData> familyDataList) -> new Pair<>(myData, familyDataList))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(pair -> mView.finishFetch(pair.getFirst(), mUseCase.getEncodedOfficeId(), pair.getSecond()),
                        mView::showError);
    }

    @Override
    public void fetchChatbotUnreadCount() {
        // Uses the web reservation repository's JWT; the other calls here use the API
        // authorization parameter.
        mWebReservationRepository.requestChatBotUnreadCount(mWebReservationRepository.getJwtToken())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<ChatbotUnreadData>) mView::finishChatbotUnreadCount, mView::chatbotUnreadCountError);
    }
}
