/*
 * Pairs the notification list screen's presenter and view interfaces: the view calls
 * requestGetNotificationList with a page offset, and the presenter answers through
 * recievedAfterGetNotification or showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.notification;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetNotification;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationListContract {

    public interface Presenter extends BasePresenter {
        /**
         * offset is a boxed Integer, so a caller may pass null.
         */
        void requestGetNotificationList(BaseActivity baseActivity, Integer offset);

        public static final class DefaultImpls {
            /**
             * Null-checks the owner, then runs BasePresenter's shared observeLiveData for this
             * presenter, so implementers can delegate here instead of repeating that logic.
             */
            public static void observeLiveData(Presenter $this, LifecycleOwner lifecycleOwner) {
                if (lifecycleOwner == null) {
                    Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
                    throw null;
                }
                BasePresenter.DefaultImpls.observeLiveData($this, lifecycleOwner);
            }
        }
    }

    public interface View extends BaseView<Presenter> {
        void recievedAfterGetNotification(ContainOffsetNotification containOffsetNotification);

        void showError(Throwable throwable);
    }
}
