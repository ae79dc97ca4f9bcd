package jp.co.jaldalin.android.beltenix.presentation.family.reservation;

import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

/**
 * Contract between the family reservation list screen and its presenter.
 */
public final class FamilyReservationListContract {

    /**
     * The presenter hands itself to the view through setPresenter in its own constructor.
     */
    public interface View extends BaseView<Presenter> {

        /**
         * Carries no data; the view reads the family list again after this call.
         */
        void recievedAfter();

        /**
         * Receives the raw throwable from the fetch.
         */
        void showError(Throwable e);
    }

    public interface Presenter extends BasePresenter {

        /**
         * Results come back on the UI scheduler.
         */
        void fetchMyData(BaseActivity activity);
    }
}
