/*
 * Feeds a load result into ReservationViewModel's LiveData: onNext stores the delivered list and
 * clears the loading flag, and onError turns the failure into dialog content.
 */
package app.beltenix.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationViewModel;

import observers.BaseObserver;

public final class ReservationsObserver extends BaseObserver {
    public final ReservationViewModel viewModel;
    // Variant 0 receives office histories, the others reservations.
    public final int variant;

    public ReservationsObserver(ReservationViewModel reservationViewModel, int n) {
        this.variant = n;
        this.viewModel = reservationViewModel;
        super();
    }

    /**
     * Both branches cast the item to List, so any other item type throws ClassCastException before
     * the view model changes.
     */
    @Override
    public final void onNext(Object object) {
        switch (this.variant) {
            case 0:
                this.handleResult((List) object);
                return;
            default:
                this.handleResult((List) object);
                return;
        }
    }

    /**
     * isLoading is set to false before the list is published, so by the time list observers run,
     * loading is already cleared. A null list fails the Kotlin not-null check, which names the
     * parameter, before either value changes. MutableLiveData.setValue must run on the main
     * thread.
     */
    public final void handleResult(List list) {
        ReservationViewModel this_;
        switch (this.variant) {
            default: {
                this_ = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "reservations");
                this_.isLoading().setValue(Boolean.FALSE);
                this_.getReservationList().setValue(list);
                return;
            }
            // Variant 0 falls out of its empty case into the office-history path below.
            case 0: 
        }
        this_ = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "officeHistories");
        this_.isLoading().setValue(Boolean.FALSE);
        this_.getOfficeHistoryList().setValue(list);
    }

    /**
     * toDialogContent supplies the dialog for the failure; when it returns null, the view model's
     * defaultErrorDialog is posted instead. Both branches are identical.
     */
    @Override
    public final void onError(Throwable throwable) {
        ReservationViewModel this_;
        MutableLiveData c02;
        GeneralDialogContent generalDialogContent;
        switch (this.variant) {
            default: {
                this_ = this.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "e");
                c02 = this_.dialogContent;
                generalDialogContent = this_.toDialogContent(throwable);
                if (generalDialogContent == null) {
                    generalDialogContent = this_.defaultErrorDialog;
                    c02.setValue(generalDialogContent);
                    return;
                }
                c02.setValue(generalDialogContent);
                return;
            }
            case 0: 
        }
        this_ = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "e");
        c02 = this_.dialogContent;
        generalDialogContent = this_.toDialogContent(throwable);
        if (generalDialogContent == null) {
            generalDialogContent = this_.defaultErrorDialog;
            c02.setValue(generalDialogContent);
            return;
        }
        c02.setValue(generalDialogContent);
    }
}
