/*
 * Receives the outcome of a single-value RxJava call and writes it into a
 * NotificationDetailViewModel's LiveData. On success, mode 0 stores a String as the body and other
 * modes do nothing. On failure every mode picks a dialog for the view model's dialogContent:
 * either defaultErrorDialog for one ApiErrorCode, or whatever toDialogContent makes of the
 * throwable.
 */
package ui.detail;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.base.BaseViewModel;

import apierror.ApiErrorCode;
import apierror.ApiErrorCodeException;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailViewModel;

import kotlin.Unit;

public final class ViewModelObserver extends DisposableSingleObserver {
    /**
     * Set once by the constructor; 0 expects a String result, any other value expects Unit.
     */
    public final int mode;
    /**
     * Owning view model, also read as a BaseViewModel for its dialog fields.
     */
    public final NotificationDetailViewModel this$0;

    public ViewModelObserver(NotificationDetailViewModel notificationDetailViewModel, int i) {
        super();
        this.mode = i;
        this.this$0 = notificationDetailViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.mode;
        BaseViewModel baseViewModel = this.this$0;
        // Stays null unless the throwable is an ApiErrorCodeException, so every other error goes
        // straight to toDialogContent.
        ApiErrorCode errorCode = null;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "e");
                ApiErrorCodeException apiErrorCodeException = th instanceof ApiErrorCodeException ? (ApiErrorCodeException) th : null;
                if (apiErrorCodeException != null) {
                    errorCode = apiErrorCodeException.code;
                }
                if (errorCode != null) {
                    // the error code at ordinal 24 always gets the default dialog
                    switch (errorCode.ordinal()) {
                        case 24:
                            baseViewModel.dialogContent.setValue(baseViewModel.defaultErrorDialog);
                            return;
                        default:
                            break;
                    }
                }
                MutableLiveData dialogLiveData = baseViewModel.dialogContent;
                GeneralDialogContent fallbackDialog = baseViewModel.defaultErrorDialog;
                // A null mapping is replaced by defaultErrorDialog; setValue needs the main
                // thread, so errors must be delivered there.
                GeneralDialogContent dialogContent = baseViewModel.toDialogContent(th);
                dialogLiveData.setValue(dialogContent == null ? fallbackDialog : dialogContent);
                return;
            // Same steps as mode 0, statement for statement; a change to one error path has to be
            // copied to the other to keep the modes alike.
            default:
                Intrinsics.checkNotNullParameter(th, "e");
                ApiErrorCodeException apiErrorCodeException2 = th instanceof ApiErrorCodeException ? (ApiErrorCodeException) th : null;
                if (apiErrorCodeException2 != null) {
                    errorCode = apiErrorCodeException2.code;
                }
                if (errorCode != null) {
                    // the error code at ordinal 24 always gets the default dialog
                    switch (errorCode.ordinal()) {
                        case 24:
                            baseViewModel.dialogContent.setValue(baseViewModel.defaultErrorDialog);
                            return;
                        default:
                            break;
                    }
                }
                MutableLiveData dialogLiveData2 = baseViewModel.dialogContent;
                GeneralDialogContent fallbackDialog2 = baseViewModel.defaultErrorDialog;
                GeneralDialogContent dialogContent2 = baseViewModel.toDialogContent(th);
                dialogLiveData2.setValue(dialogContent2 == null ? fallbackDialog2 : dialogContent2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                // Any non-String result in mode 0 fails this cast with ClassCastException before
                // the body is touched.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "t");
                this.this$0.getBody().setValue(str);
                return;
            default:
                // Only the null check runs, so success leaves the view model unchanged.
                Intrinsics.checkNotNullParameter((Unit) obj, "t");
                return;
        }
    }
}
