/*
 * Drives the splash screen's loading. requestApiInLoaded runs three requests together: the
 * device-info update, office information and my data. Only when all three succeed does it fetch
 * chatbot information, which then tells the view through recievedAfter. A failure among the first
 * three shows an error and stops the chain. A chatbot failure is only logged, and the view still
 * proceeds. Every request subscribes on the io scheduler and delivers its result on the ui
 * scheduler.
 */
package jp.co.jaldalin.android.beltenix.presentation.splash;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

public final class SplashPresenter implements SplashContract.Presenter {
    private final ApiRepositoryImpl mRepository;
    private final SplashContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;

    private final SplashUseCase mUseCase;

    /**
     * @param mRepository        APIリポジトリ
     * @param mView              MVPのView(SplashAvtivity)
     * @param mSchedulerProvider MVPパターンでRxJavaを使う場合の為のもの
     * @param mUseCase           端末情報の組み立てを行うUseCase
     */
    public SplashPresenter(@NonNull ApiRepositoryImpl mRepository, @NonNull SplashContract.View mView,
                           @NonNull BaseSchedulerProvider
                                   mSchedulerProvider, @NonNull SplashUseCase mUseCase) {
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mUseCase = mUseCase;

        // Registering in the constructor lets the view call the presenter as soon as the presenter
        // exists.
        this.mView.setPresenter(this); //Viewと関連づける
    }

    /**
     * 複数APIをフラットに発行し、そのうちの一つでもエラーならそのエラーを出す（この関数はそのエラーをonErrorで出す）
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestApiInLoaded(@NonNull AppCompatActivity activity) {
        // zip emits only after each of the three sources has emitted, and the first error from any
        // source ends the whole stream with that error; the Triple of results is built but never
        // used afterwards.
        rx.Observable.zip(requestUpdateDeviceInfo(activity),
                        fetchOfficeInformation(activity),
                        fetchMyData(activity),
                        (auth, information, data) -> {
                            return new kotlin.Triple<>(auth, information, data);
                        })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        it -> {
                            // The chatbot fetch starts only after all three requests succeed, so
                            // it runs strictly after them.
                            fetchChatbotInformation(activity);
                        },
                        throwable -> {
                            String message = throwable.getMessage();
                            // getMessage can be null, so the log line is written only when a
                            // message exists, while the view is always shown the error.
                            if (message != null) Log.e("requestApiInLoaded:", message);
                            mView.showError(throwable);
                        }
                );
    }

    @Override
    public void fetchChatbotInformation(@NonNull AppCompatActivity activity) {
        mRepository.fetchChatbotInformation(mRepository.getAuthorizationParameter())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        it -> {
                            mView.recievedAfter();
                        },
                        throwable -> {
                            String message = throwable.getMessage();
                            if (message != null) Log.e("fetchChatbotInfo:", message);
                            // Calling recievedAfter on failure too means a chatbot error never
                            // blocks the splash screen from moving on.
                            mView.recievedAfter();
                        }
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        SplashContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        // Do initialization here.
        mRepository.initService();
    }

    /**
     * Sends the device type, the authorization parameter and the field map built by the use case
     * for this activity.
     */
    private rx.Observable<Auth> requestUpdateDeviceInfo(AppCompatActivity activity) {
        return mRepository.requestUpdateDeviceInfo(
                mRepository.getDeviceType(),
                mRepository.getAuthorizationParameter(),
                mUseCase.getUpdateDeviceInfoMap(activity)
        );
    }

    private rx.Observable<OfficeInformation> fetchOfficeInformation(AppCompatActivity activity) {
        return mRepository.fetchOfficeInformation(
                mRepository.getAuthorizationParameter()
        );
    }

    private rx.Observable<MyData> fetchMyData(AppCompatActivity activity) {
        return mRepository.fetchMyData(
                mRepository.getAuthorizationParameter()
        );
    }
}
