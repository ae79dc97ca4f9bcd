/*
 * Drives the my-page screen: each request goes to the API repository with its authorization
 * parameter, runs on the provider's io scheduler and is delivered on the ui scheduler, where
 * results or errors reach the view. fetchMyData chains into requestGetCardInfoList on success, and
 * a fetched card list is stored through the use case before the view sees it. The confirm-card
 * request reads its customer code from the main card in the application-wide card store.
 */
package jp.co.jaldalin.android.beltenix.presentation.mypage;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.ConfirmedCardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import rx.functions.Action1;

public final class MypagePresenter implements MypageContract.Presenter {

    @NonNull
    private final ApiRepositoryImpl mRepository;
    @NonNull
    private final MypageContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private final MypageUseCace mUseCase;

    public MypagePresenter(@NonNull ApiRepositoryImpl repository,
                    @NonNull MypageContract.View view,
                    @NonNull BaseSchedulerProvider schedulerProvider,
                    @NonNull MypageUseCace useCase) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        // Registers itself with the view during construction, so the view can call back into this
        // presenter as soon as the presenter exists.
        mView.setPresenter(this);
    }

    /**
     * request parameter of PostConfirmCard Api(POST).
     */
    private HashMap<String, Object> createRequestParameterPostConfirmCard() {
        // If there is no main card, or it has no customer code, cust_code is still put into the
        // map with an empty string, so the key is always sent.
        CardInfo cardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
        String customerCode = "";
        if (cardInfo != null &&
                cardInfo.getCustomerCode() != null) {
            customerCode = cardInfo.getCustomerCode();
        }
        return MapsKt.hashMapOf(new Pair<String, Object>("cust_code", customerCode));
    }

    @Override
    public void fetchMyData(@NonNull final BaseActivity activity) {
        // The returned MyData is not used: success only starts the card-list request with the same
        // activity, while a failure goes to the view and no card list is fetched.
        mRepository.fetchMyData(mRepository.getAuthorizationParameter())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<MyData>) myData -> {
                    requestGetCardInfoList(activity);
                }, throwable -> {
                    mView.showError(throwable);
                });
    }

    @Override
    public void start() {

        // Only prepares the repository's service; no request is sent here.
        mRepository.initService();
    }

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        MypageContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void requestGetCardInfoList(@NonNull BaseActivity activity) {
        // The request is passed through ActivityBinder.bindToLifecycle together with the activity
        // before scheduling.
        a5.ActivityBinder.bindToLifecycle(activity, mRepository.requestGetCardInfoList(mRepository.getAuthorizationParameter()))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe((Action1<List<CardInfo>>) cardInfoList -> {
                    // The list is stored through the use case before the view is notified, so
                    // anything the view does in response already sees the stored list.
                    mUseCase.setCardInfoList(cardInfoList);
                    mView.recievedAfterGetCardInfoList(cardInfoList);
                }, throwable -> {
                    // The message is logged only when it exists; the view is told about the error
                    // in every case.
                    String message = throwable.getMessage();
                    if (message != null) Log.e("GetCardInfoList:", message);

                    mView.showError(throwable);
                });
    }

    @Override
    public void requestPostConfirmCard(@NonNull BaseActivity activity) {
        // Unlike the other requests, scheduling and subscription happen inside the repository,
        // which takes both schedulers plus the success and error callbacks; each callback returns
        // Unit.INSTANCE because it is a Kotlin function type.
        mRepository.requestConfirmCard(
                mRepository.getAuthorizationParameter(),
                createRequestParameterPostConfirmCard(),
                mSchedulerProvider.io(),
                mSchedulerProvider.ui(),
                base -> {
                    ConfirmedCardInfo data = base.getData();
                    // A response without data is dropped: the view gets neither a result nor an
                    // error.
                    if (data != null) {
                        mView.recievedAfterPostConfirmCard(data);
                    }
                    return Unit.INSTANCE;
                },
                throwable -> {
                    String message = throwable.getMessage();
                    if (message != null) Log.e("requestPostConfirmCard:", message);

                    mView.showError(throwable);
                    return Unit.INSTANCE;
                });
    }
}
