/*
 * Handles the two server calls of the payment caution screen. requestPaymentSetting uses an RxJava
 * observable that is scheduled on io and observed on ui. On success it saves the setting in the
 * application-wide PaymentSettingStore and then notifies the view. requestPostInitCreate instead
 * hands the io and ui schedulers and two callback objects to the repository. Both paths report
 * failure through showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.payment;

import rx.functions.Action1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.store.PaymentSettingStore;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCautionPresenter implements PaymentCautionContract.Presenter {
    private final ApiRepositoryImpl mRepository;
    private final PaymentCautionContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final PaymentHomeUseCase mUseCase;

    /**
     * The constructor only validates and stores the four dependencies; it does not call
     * mView.setPresenter.
     */
    public PaymentCautionPresenter(ApiRepositoryImpl mRepository, PaymentCautionContract.View mView, BaseSchedulerProvider mSchedulerProvider, PaymentHomeUseCase mUseCase) {
        if (mRepository == null) {
            Intrinsics.checkNotNullParameter(null, "mRepository");
            throw null;
        }
        if (mView == null) {
            Intrinsics.checkNotNullParameter(null, "mView");
            throw null;
        }
        if (mSchedulerProvider == null) {
            Intrinsics.checkNotNullParameter(null, "mSchedulerProvider");
            throw null;
        }
        if (mUseCase == null) {
            Intrinsics.checkNotNullParameter(null, "mUseCase");
            throw null;
        }
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mUseCase = mUseCase;
    }

    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
            throw null;
        }
        PaymentCautionContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        this.mRepository.initService();
    }

    @Override
    public void requestPaymentSetting(BaseActivity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        ApiRepositoryImpl repository = this.mRepository;
        // The observable goes through a5.ActivityBinder.bindToLifecycle with the activity;
        // subscribeOn runs the request on the io scheduler and observeOn runs both callbacks below
        // on the ui scheduler.
        a5.ActivityBinder.bindToLifecycle(activity, repository.requestPaymentSetting(repository.getAuthorizationParameter())).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // Casts the untyped Action1 item and forwards it; an item that is not a
                // PaymentSetting would throw ClassCastException.
                call((PaymentSetting) o);
            }

            public final void call(PaymentSetting setting) {
                PaymentSettingStore paymentSettingStore = MyApplication.Companion.getPaymentSettingStore();
                Intrinsics.checkNotNullExpressionValue(setting, "paymentSetting");
                // The store is updated before the view is told, so anything the view reads from
                // PaymentSettingStore inside receivedAfterPaymentSetting already holds the new
                // setting. A null setting throws at the check above, and neither step runs.
                paymentSettingStore.setPaymentSetting(setting);
                PaymentCautionPresenter.this.mView.receivedAfterPaymentSetting(setting);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                call((Throwable) o);
            }

            public final void call(Throwable throwable) {
                String message = throwable.getMessage();
                // A throwable with no message is not logged, but showError still runs.
                if (message != null) {
                    Log.e("GetPaymentSetting", message);
                }
                PaymentCautionPresenter.this.mView.showError(throwable);
            }
        });
    }

    @Override
    public void requestPostInitCreate(BaseActivity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // activity is only null-checked here; this path passes neither the activity nor a
        // lifecycle binding to the repository.
        ApiRepositoryImpl apiRepositoryImpl = this.mRepository;

        // Callback passed to the repository on success
        final class InitCreateSuccess extends kotlin.jvm.internal.Lambda implements Function1 {
            /**
             * super(1) gives the Lambda base an arity of one, matching Function1.
             */
            InitCreateSuccess() {
                super(1);
            }

            /**
             * Typed body: rejects a null response with an exception naming base; otherwise it
             * passes the response unchanged to recievedInitCreate.
             */
            public final void invoke(Base<String> base) {
                if (base == null) {
                    Intrinsics.checkNotNullParameter(null, "base");
                    throw null;
                }
                PaymentCautionPresenter.this.mView.recievedInitCreate(base);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Base) o);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Callback passed to the repository on failure
        final class InitCreateFailure extends kotlin.jvm.internal.Lambda implements Function1 {
            InitCreateFailure() {
                super(1);
            }

            /**
             * Rejects a null throwable and otherwise forwards it to showError; unlike the error
             * path of requestPaymentSetting, nothing is logged.
             */
            public final void invoke(Throwable throwable) {
                if (throwable == null) {
                    Intrinsics.checkNotNullParameter(null, "throwable");
                    throw null;
                }
                PaymentCautionPresenter.this.mView.showError(throwable);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Here the schedulers go to the repository instead of being applied in this class,
        // together with one instance of each callback.
        apiRepositoryImpl.requestInitCreate(apiRepositoryImpl.getAuthorizationParameter(), this.mSchedulerProvider.io(), this.mSchedulerProvider.ui(), new InitCreateSuccess(), new InitCreateFailure());
    }
}
