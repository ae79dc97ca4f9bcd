/*
 * Drives login in two stages, with the work on the io scheduler and the results delivered on the
 * ui scheduler. requestLogin posts the form map that the use case builds. Only when that succeeds
 * does requestApiInSuccessLogin fetch the payment setting, office information and chatbot
 * information together. The payment setting goes to the use case for storage. The view then gets
 * recievedAfter once everything has arrived, or showError with the first failure from either
 * stage.
 */
package jp.co.jaldalin.android.beltenix.presentation.login;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Triple;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.HttpResultFunc;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import rx.Observable;

/**
 *  Listens to user actions from the UI, retrieves the data and updates the
 *  UI as required.
 */
public final class LoginPresenter implements LoginContract.Presenter {

    private final ApiRepositoryImpl mRepository;
    private final LoginContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final LoginUseCase mUseCase;

    /**
     * The presenter registers itself with the view as the last step, after every field is set, so
     * the view calls back into a fully built object.
     */
    public LoginPresenter(@NonNull ApiRepositoryImpl repository, @NonNull LoginContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull LoginUseCase useCase) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        view.setPresenter(this);
    }

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        LoginContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void requestLogin(@NonNull AppCompatActivity activity, @NonNull String registToken, @NonNull String birthdayMonth, @NonNull String birthdayDay) {
        // The device type and the form map are computed on the calling thread while the request is
        // built; only the request itself runs on io. The authorization value is not read here, so
        // the follow-up calls read it only after login has succeeded.
        mRepository.requestLogin(mRepository.getDeviceType(), mUseCase.getLoginInfoMap(activity, registToken, birthdayMonth, birthdayDay))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        auth -> requestApiInSuccessLogin(activity),
                        e -> {
                            String message = e.getMessage();
                            if (message != null) Log.e("requestLogin", message);
                            mView.showError(e);
                        }
                );

    }

    @Override
    public void requestApiInSuccessLogin(@NonNull AppCompatActivity activity) {
        // zip joins the first item of each of the three sources into one Triple, so nothing
        // reaches the view until all three have emitted. An error from any source ends the stream
        // and goes to the error handler, and recievedAfter is not called.
        Observable.zip(
                requestPaymentSetting(activity),
                fetchOfficeInformation(activity),
                fetchChatbotInformation(activity),
                (paymentSetting, officeInformation, chatbotInfo) -> new Triple<>(paymentSetting, officeInformation, chatbotInfo)
        )
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        triple -> {
                            // 取得した支払い設定を保存
                            mUseCase.setPaymentSetting(triple.getFirst());
                            // Only the payment setting is kept; the office and chatbot values in
                            // the triple serve only to hold this call back until they arrive.
                            mView.recievedAfter();
                        },
                        e -> {
                            String message = e.getMessage();
                            if (message != null) Log.e("requestApiInSuccess", message);
                            mView.showError(e);
                        }
                );
    }

    /**
     * 支払い設定を取得
     */
    @NonNull
    public Observable<PaymentSetting> requestPaymentSetting(@NonNull AppCompatActivity activity) {
        // Only this stream is mapped through HttpResultFunc with the activity; the office and
        // chatbot streams come back from the repository unmapped.
        return mRepository.requestPaymentSetting(mRepository.getAuthorizationParameter())
                .map(new HttpResultFunc<>(activity));
    }

    /**
     * chatbot情報を取得
     */
    @NonNull
    private Observable<ChatbotInfo> fetchChatbotInformation(@NonNull AppCompatActivity activity) {
        return mRepository.fetchChatbotInformation(mRepository.getAuthorizationParameter());
    }

    /**
     * 歯科医院情報を取得
     */
    @NonNull
    private Observable<OfficeInformation> fetchOfficeInformation(@NonNull AppCompatActivity activity) {
        return mRepository.fetchOfficeInformation(mRepository.getAuthorizationParameter());
    }
}
