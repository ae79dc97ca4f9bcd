/*
 * Drives the add-family screen: each request method builds its parameter map through the use case,
 * sends it with the repository's authorization parameter, and reports back to the view. Work is
 * subscribed on the provider's io scheduler and observed on its ui scheduler, so view callbacks
 * run on the ui side. A successful edit call only triggers recievedAfter, the lookup passes its
 * raw String result to recievedAfterGetHasFamily, and every failure goes to showError. The
 * constructor registers this presenter with the view.
 */
package jp.co.jaldalin.android.beltenix.presentation.family.registration;

import rx.functions.Action1;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

public final class FamilyRegistrationAddPresenter implements FamilyRegistrationAddContract.Presenter {

    @NonNull
    private final ApiRepositoryImpl mRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private final FamilyRegistrationAddContract.View mView;

    @NonNull
    private final FamilyRegistrationAddUseCase mUseCase;

    /**
     * コンストラクタ
     */
    public FamilyRegistrationAddPresenter(@NonNull ApiRepositoryImpl mRepository,
                                          @NonNull FamilyRegistrationAddContract.View mView,
                                          @NonNull BaseSchedulerProvider mSchedulerProvider,
                                          @NonNull FamilyRegistrationAddUseCase mUseCase) {
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mUseCase = mUseCase;
        // Runs after all four fields are set, so a view that calls into the presenter from
        // setPresenter already finds them assigned.
        this.mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        // Forwards to BasePresenter.DefaultImpls, where the shared default body of observeLiveData
        // lives.
        BasePresenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        // start() does nothing but call initService on the same repository that both request
        // methods use.
        mRepository.initService();
    }

    /**
     * 家族追加API
     */
    @Override
    public void requestEditFamily(@NonNull BaseActivity activity, @NonNull String id, @NonNull String paymentTarget) {
        //家族登録(追加)
        mRepository.requestEditFamily(mRepository.getAuthorizationParameter(), mUseCase.getEditFamilyInfoMap(id, paymentTarget))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1() {
                    // The callback is a raw Action1, so RxJava calls this Object overload; it
                    // casts the emission and hands over to the typed overload below.
                    @Override
                    public final void call(Object obj) {
                        call((Base<List<FamilySetting>>) obj);
                    }

                    public final void call(@NonNull Base<List<FamilySetting>> base) {
                        // The response body is not read; any successful emission just tells the
                        // view that the add finished.
                        mView.recievedAfter();
                    }
                }, new Action1() {
                    @Override
                    public final void call(Object obj) {
                        call((Throwable) obj);
                    }

                    public final void call(@NonNull Throwable e) {
                        String message = e.getMessage();
                        // A throwable may carry no message; the guard keeps a null out of Log.e,
                        // and showError runs either way.
                        if (message != null) {
                            Log.e("EditFamily:", message);
                        }
                        mView.showError(e);
                    }
                });
    }

    /**
     * 家族取得API
     */
    @Override
    public void requestGetHasFamily(@NonNull BaseActivity activity, @NonNull String registrationNumber,
                                    @NonNull String month, @NonNull String day) {
        //家族取得
        mRepository.requestGetHasFamily(mRepository.getAuthorizationParameter(), mUseCase.getHasFamilyInfoMap(registrationNumber, month, day))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1() {
                    @Override
                    public final void call(Object obj) {
                        // Same raw-type dispatch as above, with the emission cast to String.
                        call((String) obj);
                    }

                    public final void call(@NonNull String res) {
                        // The String reaches the view unparsed.
                        mView.recievedAfterGetHasFamily(res);
                    }
                }, new Action1() {
                    @Override
                    public final void call(Object obj) {
                        call((Throwable) obj);
                    }

                    public final void call(@NonNull Throwable e) {
                        String message = e.getMessage();
                        if (message != null) {
                            Log.e("GetHasFamily:", message);
                        }
                        mView.showError(e);
                    }
                });
    }
}
