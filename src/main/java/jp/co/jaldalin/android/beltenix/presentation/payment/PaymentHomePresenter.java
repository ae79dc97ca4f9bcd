/*
 * Loads and edits family payment settings for the payment home screen. Both request methods send
 * the repository's authorization parameter, subscribe on the io scheduler and observe on the ui
 * scheduler. PaymentHomeUseCase shapes the data both ways: it turns a birthday and a Switch into
 * the edit request map, and it turns the returned FamilySetting list into display items. On
 * failure the edit path passes the Switch back through showErrorSwitching, and the load path uses
 * showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.payment;

import rx.functions.Action1;

import android.util.Log;
import android.widget.Switch;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentHomePresenter implements PaymentHomeContract.Presenter {
    private final ApiRepositoryImpl mRepository;
    private final PaymentHomeContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final PaymentHomeUseCase mUseCase;

    public PaymentHomePresenter(ApiRepositoryImpl mRepository, PaymentHomeContract.View mView, BaseSchedulerProvider mSchedulerProvider, PaymentHomeUseCase mUseCase) {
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
        // The view gets this presenter only after all four fields are set.
        mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
            throw null;
        }
        PaymentHomeContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        this.mRepository.initService();
    }

    @Override
    public void requestEditFamily(BaseActivity activity, String birthday, final Switch sw) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        if (sw == null) {
            Intrinsics.checkNotNullParameter(null, "sw");
            throw null;
        }
        ApiRepositoryImpl apiRepositoryImpl = this.mRepository;
        // Unlike requestGetFamilySetting, this observable is subscribed directly without
        // a5.ActivityBinder.bindToLifecycle, and activity is only null-checked.
        apiRepositoryImpl.requestEditFamily(apiRepositoryImpl.getAuthorizationParameter(), this.mUseCase.getEditFamilyInfoMap(birthday, sw)).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                call((Base) o);
            }

            // The response body is ignored; the view learns only that the request succeeded.
            public final void call(Base<List<FamilySetting>> base) {
                PaymentHomePresenter.this.mView.recievedAfter();
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                call((Throwable) o);
            }

            public final void call(Throwable throwable) {
                String message = throwable.getMessage();
                if (message != null) {
                    Log.e("EditFamily:", message);
                }
                // Passing the same Switch back lets the view act on the control whose change
                // failed.
                PaymentHomePresenter.this.mView.showErrorSwitching(throwable, sw);
            }
        });
    }

    @Override
    public void requestGetFamilySetting(BaseActivity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        ApiRepositoryImpl repository = this.mRepository;
        // bindToLifecycle takes the activity here, and the request carries only the authorization
        // parameter.
        a5.ActivityBinder.bindToLifecycle(activity, repository.requestGetFamilySetting(repository.getAuthorizationParameter())).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // Casts the untyped item to List and forwards it; the element type is not checked
                // here.
                call((List) o);
            }

            public final void call(List<FamilySetting> settings) {
                PaymentHomeContract.View view = PaymentHomePresenter.this.mView;
                PaymentHomeUseCase useCase = PaymentHomePresenter.this.mUseCase;
                Intrinsics.checkNotNullExpressionValue(settings, "settings");
                // Settings are converted by mUseCase.getFamilyList before delivery, so the view
                // never receives raw FamilySetting objects. A null list throws at the check above.
                view.recievedAfterGetFamilySetting(useCase.getFamilyList(settings));
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                call((Throwable) o);
            }

            public final void call(Throwable throwable) {
                String message = throwable.getMessage();
                // A throwable without a message is not logged but still reaches showError.
                if (message != null) {
                    Log.e("FamilySetting:", message);
                }
                PaymentHomePresenter.this.mView.showError(throwable);
            }
        });
    }
}
