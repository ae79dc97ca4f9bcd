/*
 * Defines the two sides of the my-page screen: a View that receives the card list, the
 * confirmed-card result or an error, and a Presenter that starts those requests with an activity.
 * The presenter's DefaultImpls holder supplies observeLiveData by forwarding to the base
 * presenter's helper, so implementations can delegate to it instead of writing their own.
 */
package jp.co.jaldalin.android.beltenix.presentation.mypage;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.ConfirmedCardInfo;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

public final class MypageContract {

    public interface View extends BaseView<Presenter> {

        void recievedAfterGetCardInfoList(List<CardInfo> cardInfoList);

        void recievedAfterPostConfirmCard(ConfirmedCardInfo confirmedCardInfo);

        void showError(Throwable throwable);
    }

    public interface Presenter extends BasePresenter {

        void fetchMyData(BaseActivity activity);

        void requestGetCardInfoList(BaseActivity activity);

        void requestPostConfirmCard(BaseActivity activity);

        final class DefaultImpls {
            public static void observeLiveData(Presenter presenter, LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }
}
