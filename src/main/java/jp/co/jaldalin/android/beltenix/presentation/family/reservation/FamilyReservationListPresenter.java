/*
 * Presenter for the family reservation list. It refetches the user's data through the repository
 * and, on success, only tells the view to redraw, without passing the result on. The constructor
 * wires itself into the view, and start initializes the repository's service. fetchMyData runs the
 * request on the io scheduler and reports back on the ui scheduler.
 */
package jp.co.jaldalin.android.beltenix.presentation.family.reservation;

import androidx.annotation.NonNull;

import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import rx.functions.Action1;

/**
 * Refetches the user's data (the repository stores it in LiveDataMyData) and tells the view,
 * which then rebuilds its rows.
 */
public final class FamilyReservationListPresenter implements FamilyReservationListContract.Presenter {

    @NonNull
    private final ApiRepositoryImpl mRepository;
    @NonNull
    private final FamilyReservationListContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private final FamilyReservationListUseCaseImpl mUseCase;

    public FamilyReservationListPresenter(@NonNull ApiRepositoryImpl repository,
                                          @NonNull FamilyReservationListContract.View view,
                                          @NonNull BaseSchedulerProvider schedulerProvider,
                                          @NonNull FamilyReservationListUseCaseImpl useCase) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        // Registers with the view while constructing, so the view has its presenter as soon as
        // this object exists.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void fetchMyData(@NonNull BaseActivity activity) {
        // Any error from the request goes to showError on the ui scheduler; the MyData value
        // itself is ignored.
        mRepository.fetchMyData(mRepository.getAuthorizationParameter())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<MyData>) myData -> mView.recievedAfter(),
                        throwable -> mView.showError(throwable));
    }
}
