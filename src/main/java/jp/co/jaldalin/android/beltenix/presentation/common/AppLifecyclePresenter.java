/*
 * Loads bills and the payment setting for the app lifecycle contract and hands the results to its
 * view. Each request reads the repository's authorization parameter and builds the repository
 * call. It subscribes on the io scheduler and observes on the ui scheduler. On success the result
 * is written to an application-wide store before the view is called; on failure the message is
 * logged and showError is called. The constructor registers the presenter with its view, and start
 * initializes the repository service.
 */
package jp.co.jaldalin.android.beltenix.presentation.common;

import rx.functions.Action1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecyclePresenter implements AppLifecycleContract.Presenter {

    private final ApiRepositoryImpl mRepository;

    private final AppLifecycleContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * All three arguments are required; a null one ends in an exception before any field is
     * assigned or the view is touched.
     */
    public AppLifecyclePresenter(ApiRepositoryImpl repository, AppLifecycleContract.View view,
                                 BaseSchedulerProvider schedulerProvider) {
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "mRepository");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "mView");
            throw null;
        } else if (schedulerProvider == null) {
            Intrinsics.checkNotNullParameter(null, "mSchedulerProvider");
            throw null;
        }
        this.mRepository = repository;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;

        // Registration comes after all fields are assigned, so the view receives a presenter whose
        // dependencies are already set.
        this.mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
            throw null;
        }
        AppLifecycleContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        // Service setup is kept out of the constructor and runs only when the presenter is
        // started.
        mRepository.initService();
    }

    @Override
    public void requestBills(BaseActivity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }

        // Work is subscribed on the io scheduler and results are delivered on the ui scheduler, so
        // both callbacks below run on the scheduler used for view updates.
        a5.ActivityBinder.bindToLifecycle(activity, mRepository.requestBills(mRepository.getAuthorizationParameter()))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 hands over an Object, so it is cast to the bill list the
                        // request emits.
                        List<Bill> bills = (List<Bill>) o;
                        Intrinsics.checkNotNullExpressionValue(bills, "bills");
                        // The store is updated before the view callback, so when
                        // recievedAfterBills runs the store already holds this same list.
                        MyApplication.Companion.getBillsStore().setBillList(bills);

                        mView.recievedAfterBills(bills);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        String message = throwable.getMessage();
                        // A throwable with no message is not logged but still reaches showError.
                        if (message != null) {
                            Log.e("GetBill:", message);
                        }

                        mView.showError(throwable);
                    }
                });
    }

    @Override
    public void requestPaymentSetting(BaseActivity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }

        // Same flow as requestBills, with the payment setting in place of the bill list and its
        // own store, log tag and view callback.
        a5.ActivityBinder.bindToLifecycle(activity, mRepository.requestPaymentSetting(mRepository.getAuthorizationParameter()))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        PaymentSetting paymentSetting = (PaymentSetting) o;
                        Intrinsics.checkNotNullExpressionValue(paymentSetting, "paymentSetting");
                        // Stored before receivedAfterCard is called, so the store and the view
                        // hold the same object.
                        MyApplication.Companion.getPaymentSettingStore().setPaymentSetting(paymentSetting);

                        mView.receivedAfterCard(paymentSetting);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        String message = throwable.getMessage();
                        if (message != null) {
                            Log.e("GetPaymentSetting", message);
                        }

                        mView.showError(throwable);
                    }
                });
    }
}
