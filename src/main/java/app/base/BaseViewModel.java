package app.base;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import apierror.NetworkErrorType;
import apierror.NetworkException;

import app.status.PaymentIdle;
import app.status.PaymentInProgress;
import app.status.PaymentStatus;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the screens' view models: the dialog the screen shows (dialogContent), the blocking
 * loading state (paymentStatus; BaseActivity shows a progress dialog while it is in progress) and
 * the dialogs built for errors.
 */
public abstract class BaseViewModel extends ViewModel {
    public final Context context;

    /** The dialog the screen shows; null hides it. */
    public final MutableLiveData<GeneralDialogContent> dialogContent = new MutableLiveData<>();

    /** The loading state the screen shows. */
    public final MutableLiveData<PaymentStatus> paymentStatus = new MutableLiveData<>(PaymentIdle.INSTANCE);

    /** Shown for an error that has no dialog of its own. */
    public final GeneralDialogContent defaultErrorDialog;

    public BaseViewModel(Context context) {
        // context must be set before defaultErrorDialog is built, because both the strings and
        // closeAction read it.
        this.context = context;
        // Built once per view model, and the same instance is shown for every error that has no
        // dialog of its own.
        this.defaultErrorDialog = createDialogContent(context.getString(R.string.error_has_occurred), null,
                context.getString(R.string.please_try_again_later), R.drawable.dialog_error, false, closeAction());
    }

    /** Shows the blocking loading state. */
    public final void showLoading() {
        // LiveData.setValue must run on the main thread; calling it from another thread throws.
        paymentStatus.setValue(PaymentInProgress.INSTANCE);
    }

    public static void showLoading(BaseViewModel viewModel) {
        viewModel.showLoading();
    }

    /** Ends the loading state. */
    public final void refreshDialog() {
        paymentStatus.setValue(PaymentIdle.INSTANCE);
    }

    /** Ends the loading state (the name ViewModelConsumer's callers use). */
    public final void dismissProgress() {
        refreshDialog();
    }

    /**
     * The dialog for an error that has one of its own (network failures); null for any other
     * error, for which callers show defaultErrorDialog.
     */
    public GeneralDialogContent toDialogContent(Throwable error) {
        // Only network failures get a dialog here. API errors return null and fall back to
        // defaultErrorDialog.
        if (error instanceof NetworkException) {
            // A timeout has its own title, and every other network kind shares the
            // communication-failed title.
            if (((NetworkException) error).code == NetworkErrorType.TIMEOUT) {
                return createDialogContent(context.getString(R.string.connection_is_timeout), null,
                        context.getString(R.string.please_confirm_connection), R.drawable.dialog_error, false, closeAction());
            }
            return createDialogContent(context.getString(R.string.communication_failed), null,
                    context.getString(R.string.please_confirm_connection), R.drawable.dialog_error, false, closeAction());
        }
        return null;
    }

    public final GeneralDialogContent createDialogContent(String title, String subTitle, String message, Integer imageResId,
            boolean isAlert, Pair action) {
        return new GeneralDialogContent(title, subTitle, message, action, isAlert, imageResId);
    }

    /**
     * createDialogContent with defaults: each set bit of mask takes the default of one argument
     * (bit 0 title ... bit 5 action); texts default to null, the image to the error icon, isAlert
     * to false and the action to a close button.
     */
    public static GeneralDialogContent createDialogContent(BaseViewModel viewModel, String title, String subTitle, String message,
            Integer imageResId, boolean isAlert, Pair action, int mask) {
        // For example, mask 40 (8 + 32) keeps the texts and isAlert as passed but uses the error
        // icon and a close button.
        if ((mask & 1) != 0) title = null;
        if ((mask & 2) != 0) subTitle = null;
        if ((mask & 4) != 0) message = null;
        if ((mask & 8) != 0) imageResId = R.drawable.dialog_error;
        if ((mask & 16) != 0) isAlert = false;
        if ((mask & 32) != 0) action = viewModel.closeAction();
        return viewModel.createDialogContent(title, subTitle, message, imageResId, isAlert, action);
    }

    /**
     * Same as the masked createDialogContent; callers may use either name.
     */
    public static GeneralDialogContent createDialogContent$default(BaseViewModel viewModel, String title, String subTitle,
            String message, Integer imageResId, boolean isAlert, Pair action, int mask) {
        return createDialogContent(viewModel, title, subTitle, message, imageResId, isAlert, action, mask);
    }

    /** A close button that hides the dialog. */
    public final Pair closeAction() {
        // The button only hides the dialog and leaves paymentStatus as it is.
        Function0<Unit> close = () -> {
            dialogContent.setValue(null);
            return Unit.INSTANCE;
        };
        // The first element is the button label and the second is what a tap runs.
        return new Pair(context.getString(R.string.close), close);
    }
}
