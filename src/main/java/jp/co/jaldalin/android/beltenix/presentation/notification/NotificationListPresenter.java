/*
 * Fetches one page of notifications for the list screen and hands it to the view. The constructor
 * null-checks its three dependencies and registers itself with the view through setPresenter. Each
 * requestGetNotificationList call builds a new repository observable that carries the
 * authorization parameter and the offset. The request runs on the io scheduler, and the result or
 * error is delivered on the ui scheduler.
 */
package jp.co.jaldalin.android.beltenix.presentation.notification;

import rx.functions.Action1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetNotification;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationListPresenter implements NotificationListContract.Presenter {
    private final ApiRepositoryImpl mRepository;
    private final NotificationListContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;

    public NotificationListPresenter(ApiRepositoryImpl mRepository, NotificationListContract.View mView, BaseSchedulerProvider mSchedulerProvider) {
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
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        // The view is linked to this presenter last, after every field is assigned.
        mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
            throw null;
        }
        NotificationListContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        this.mRepository.initService();
    }

    @Override
    public void requestGetNotificationList(BaseActivity activity, Integer offset) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        ApiRepositoryImpl repository = this.mRepository;
        // The observable goes through a5.ActivityBinder.bindToLifecycle with the activity before
        // scheduling; subscribeOn puts the request on the io scheduler and observeOn runs both
        // callbacks below on the ui scheduler.
        a5.ActivityBinder.bindToLifecycle(activity, repository.requestGetNotifications(repository.getAuthorizationParameter(), offset)).subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.ui()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                call((ContainOffsetNotification) o);
            }

            public final void call(ContainOffsetNotification notification) {
                NotificationListContract.View view = NotificationListPresenter.this.mView;
                // A null page throws here instead of reaching the view.
                Intrinsics.checkNotNullExpressionValue(notification, "containOffsetNotification");
                view.recievedAfterGetNotification(notification);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                call((Throwable) o);
            }

            public final void call(Throwable throwable) {
                String message = throwable.getMessage();
                // A throwable without a message is not logged, but the view still gets showError.
                if (message != null) {
                    Log.e("GetNotifications:", message);
                }
                NotificationListPresenter.this.mView.showError(throwable);
            }
        });
    }
}
