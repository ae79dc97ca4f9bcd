package jp.co.jaldalin.android.beltenix.presentation.history;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetHistory;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

/**
 * Pairs the presenter and view of the visit history screen (the signed-in patient's own history
 * or a family member's).
 */
public final class HistoryListContract {

    /**
     * Both requests give the next page's offset back through View.receivedHistory.
     */
    public interface Presenter extends BasePresenter {

        /**
         * Asks for one page of the signed-in patient's history; a null offset asks for the first.
         */
        void requestSelfHistory(BaseActivity activity, Integer offset);

        /**
         * Asks for one page of the history of the family member with the given patient id.
         */
        void requestFamilyHistory(BaseActivity activity, String patientId, Integer offset);

        /**
         * Lets Java implementations reuse BasePresenter's default observeLiveData.
         */
        final class DefaultImpls {
            public static void observeLiveData(Presenter $this, LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData($this, lifecycleOwner);
            }
        }
    }

    public interface View extends BaseView<Presenter> {

        /**
         * Receives one page of history rows with the offset of the next page.
         */
        void receivedHistory(ContainOffsetHistory containOffsetHistory);

        /**
         * Called for any failed page request, after the message is logged.
         */
        void showError(Throwable throwable);
    }
}
