/*
 * Presenter for the check-in screen. It sends the check-in request, loads family and payment
 * settings together, and refreshes the user's own data and family data. It also hands footer list
 * and selection calls through to the use case. Network work is subscribed on the provider's io
 * scheduler and results are observed on its ui scheduler, so every View callback runs on the UI
 * scheduler. The constructor registers this presenter with its view, and start must run before any
 * request so the repository service is initialized.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import rx.functions.Action1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.CheckIn;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to user actionRequestDoCheckIn from the UI ViewActivity, retrieves the data and updates the
 * UI as required.
 */
public final class CheckinPresenter implements QRCodeContract.Presenter {
    private final ApiRepositoryImpl mRepository;
    private final QRCodeContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final QRCodeUseCase mUseCase;
    /**
     * Sends the use case's check-in map with the repository's authorization parameter. The call is
     * passed with the activity to a5.ActivityBinder.bindToLifecycle. Success goes to
     * recievedAfterCheckIn and failure goes to showErrorCheckin.
     */
    public void requestDoCheckIn(BaseActivity activity) {
        ApiRepositoryImpl repository = this.mRepository;
        rx.Observable observable = a5.ActivityBinder.bindToLifecycle(activity,
                repository.requestDoCheckIn(repository.getAuthorizationParameter(), mUseCase.getCheckinRequestMap()))
                .subscribeOn(this.mSchedulerProvider.io());
        observable = observable.observeOn(this.mSchedulerProvider.ui());
        observable.subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // The raw Action1 overload casts the value and forwards it to the typed overload
                // below. The same bridge pattern is used in every callback in this class.
                call((CheckIn) o);
            }

            public final void call(CheckIn checkInData) {
                mView.recievedAfterCheckIn(checkInData);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                call((Throwable) o);
            }

            public final void call(Throwable throwable) {
                mView.showErrorCheckin(throwable);
            }
        });
    }

    /**
     * Zip emits one Pair only after both the family-setting and payment-setting requests have
     * emitted. If either request fails, only the error action runs. The CheckIn passed in is
     * forwarded unchanged to the view together with the pair.
     */
    public void requestSettingAboutFamilyAndPayment(BaseActivity activity, CheckIn checkInData) {
        // Combines both responses into a pair
        rx.functions.Func2 zipper = new rx.functions.Func2() {
            @Override
            public Object call(Object o, Object o1) {
                return call((List) o, (PaymentSetting) o1);
            }

            public final kotlin.Pair<List<FamilySetting>, PaymentSetting> call(List<FamilySetting> list, PaymentSetting setting) {
                return new kotlin.Pair<>(list, setting);
            }
        };
        rx.Observable observable = rx.Observable.zip(requestFamilySetting(activity), requestPaymentSetting(activity), zipper)
                .subscribeOn(this.mSchedulerProvider.io());
        observable = observable.observeOn(this.mSchedulerProvider.ui());
        observable.subscribe(new Action1() {
            public void call(kotlin.Pair<? extends List<FamilySetting>, PaymentSetting> it) {
                // The payment setting is stored in the application-wide store before the view is
                // notified, so the view's handler can already read it there.
                MyApplication.Companion.getPaymentSettingStore().setPaymentSetting(it.getSecond());
                mView.receivedFamilyAndPayment(it, checkInData);
            }

            @Override
            public void call(Object o) {
                this.call((kotlin.Pair) o);
            }
        }, new Action1() {
            // Logging is skipped for throwables without a message, and showError runs either way.
            public void call(Throwable throwable) {
                String message = throwable.getMessage();
                if(message != null) {
                    Log.e("getFamilyAndPayment:", message);
                }

                mView.showError(throwable);
            }

            @Override
            public void call(Object o) {
                this.call((Throwable) o);
            }
        });
    }

    /**
     * Family settings request, passed with the activity to the same lifecycle binding as the
     * check-in call.
     */
    private final rx.Observable<List<FamilySetting>> requestFamilySetting(BaseActivity activity) {
        ApiRepositoryImpl repository = this.mRepository;
        return a5.ActivityBinder.bindToLifecycle(activity, repository.requestGetFamilySetting(repository.getAuthorizationParameter()));
    }

    private final rx.Observable<PaymentSetting> requestPaymentSetting(BaseActivity activity) {
        ApiRepositoryImpl repository = this.mRepository;
        return a5.ActivityBinder.bindToLifecycle(activity, repository.requestPaymentSetting(repository.getAuthorizationParameter()));
    }

    /**
     * Unlike the other requests, this one is not passed to the activity lifecycle binding. The
     * zipped pair is ignored: success only triggers updateFooterList and then recievedAfterUpdate,
     * in that order, so the view sees the updated footer list. Errors go through FunctionAction
     * wrapping ShowErrorFunction, which ends in mView.showError.
     */
    public void fetchMyDataAndFamilyData() {
        // マイデータ・家族データを同時に取得(更新のために利用)
        ApiRepositoryImpl repository = this.mRepository;

        // Combines both responses into a pair
        rx.functions.Func2 zipper = new rx.functions.Func2() {
            @Override
            public Object call(Object o, Object o1) {
                return this.call((MyData) o, (List) o1);
            }

            public final kotlin.Pair<MyData, List<FamilyData>> call(MyData data, List<FamilyData> list) {
                return new kotlin.Pair<>(data, list);
            }
        };

        rx.Observable observable = rx.Observable.zip(repository.fetchMyData(repository.getAuthorizationParameter()),
                repository.fetchFamilyData(repository.getAuthorizationParameter()), zipper)
                .observeOn(this.mSchedulerProvider.ui()).subscribeOn(this.mSchedulerProvider.io());
        observable.subscribe(new Action1() {
            public final void call(kotlin.Pair<MyData, ? extends List<FamilyData>> it) {
                mUseCase.updateFooterList();
                mView.recievedAfterUpdate();
            }

            @Override
            public void call(Object o) {
                call((kotlin.Pair) o);
            }

        }, new FunctionAction(new ShowErrorFunction(this.mView)));
    }
    /**
     * Footer list, selection index getter and setter are plain pass-throughs to the use case,
     * which holds that state.
     */
    public ArrayList<FooterInfo> getListForFooter() {
        return this.mUseCase.getListForFooter();
    }

    public int getSelectedIndex() {
        return this.mUseCase.getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        this.mUseCase.setSelectedIndex(index);
    }
    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        // Intrinsics.checkNotNullParameter throws for the null argument, so the throw that follows
        // is not reached. The same pattern is used for each null check in this file.
        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
            throw null;
        } else {
            QRCodeContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
        }
    }
    @Override
    public void start() {
        mRepository.initService();
    }
    /**
     * The arguments are checked in order, and the first null one is named in the exception.
     * setPresenter runs last, so the view only receives the presenter after all of its fields are
     * assigned.
     */
    public CheckinPresenter(ApiRepositoryImpl mRepository, QRCodeContract.View mView, BaseSchedulerProvider mSchedulerProvider, QRCodeUseCase mUseCase) {
        if (mRepository == null) {
            Intrinsics.checkNotNullParameter(null, "mRepository");
            throw null;
        } else if (mView == null) {
            Intrinsics.checkNotNullParameter(null, "mView");
            throw null;
        } else if (mSchedulerProvider == null) {
            Intrinsics.checkNotNullParameter(null, "mSchedulerProvider");
            throw null;
        } else if (mUseCase == null) {
            Intrinsics.checkNotNullParameter(null, "mUseCase");
            throw null;
        } else {
            this.mRepository = mRepository;
            this.mView = mView;
            this.mSchedulerProvider = mSchedulerProvider;
            this.mUseCase = mUseCase;
            this.mView.setPresenter(this);
        }
    }
}
