/*
 * Receives results and errors from reactive calls made by the list view model and turns them into
 * LiveData updates or dialogs on that model. The kind fixed at construction picks one of three
 * behaviours. Kind 0 publishes a patient to the loading state. Kind 1 checks a fetched family and
 * either warns or selects it. Any other kind hands the patient to a dispatch task on the main
 * thread and signals the error state. Errors become dialog content, and kinds other than 0 first
 * map two API error codes to dedicated messages.
 */
package app.zennetia.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import apierror.ApiErrorCode;
import apierror.ApiErrorCodeException;

import app.base.BaseViewModel;

import app.dispatch2.DispatchTask;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.Family;
import app.model.Patient;

import observers.BaseObserver;

import kotlin.Unit;

public final class ViewModelObserver extends BaseObserver {

    /**
     * Fixed per instance. onNext, postResult and onError all switch on it, so an instance must be
     * built with the kind that matches the stream it observes.
     */
    public final int kind;
    public final ZenneTiaListViewModel viewModel;

    public ViewModelObserver(ZenneTiaListViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object t) {
        switch (kind) {
            case 0:
                // Kind 0 and the default kind both route through postResult, which switches on
                // kind again to choose what to publish.
                Patient patient = (Patient) t;
                postResult(patient);
                break;
            case 1:
                Family t2 = (Family) t;
                Intrinsics.checkNotNullParameter(t2, "t");
                // A null or false useInMdApp counts as not yet used, so only an explicit TRUE
                // triggers the warning.
                int b = Intrinsics.areEqual(t2.useInMdApp, Boolean.TRUE) ? 1 : 0;
                ZenneTiaListViewModel viewModel = this.viewModel;
                if (b != 0) {
                    // A family that is already in use is rejected with an error dialog, and the
                    // selection state is left unchanged.
                    viewModel.dialogContent.setValue(BaseViewModel.createDialogContent(viewModel, null, viewModel.appContext.getString(R.string.registered_family_already_exist), null, Integer.valueOf(R.drawable.dialog_error), false, null, 52));
                }
                else {
                    // Otherwise the family becomes the current selection for observers of the
                    // selection state.
                    viewModel.getSelectionState().setValue(t2);
                }
                break;
            default:
                postResult((Patient) t);
        }
    }


    public final void postResult(Patient patient) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(patient, "t");
                viewModel.getLoadingState().setValue(patient);
                break;
            default:
                Intrinsics.checkNotNullParameter(patient, "t");
                ZenneTiaListViewModel model = viewModel;
                // The patient is handed to a DispatchTask posted to the main looper. LiveData
                // setValue runs on the main thread, so the posted task runs only after this method
                // returns, once the error state below has been set.
                new Handler(Looper.getMainLooper()).post(new DispatchTask(29, patient));
                // Unit is a bare signal: observers react to the event itself, not to a carried
                // value.
                model.getErrorState().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Shared by both dedicated dialogs below.
        Integer errorIcon = Integer.valueOf(R.drawable.dialog_error);
        // Stays -1 when the error is not an ApiErrorCodeException or carries no code, which leads
        // to the generic dialog.
        int errorType = -1;
        ApiErrorCode code = null;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(th, "e");
                MutableLiveData mediator = viewModel.dialogContent;
                Object obj = viewModel.toDialogContent(th);
                // When the view model cannot build dialog content for this throwable, its default
                // error dialog is shown instead.
                if (obj == null) {
                    obj = viewModel.defaultErrorDialog;
                }
                mediator.setValue(obj);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(th, "e");
                ApiErrorCodeException apiErrorCodeException = (th instanceof ApiErrorCodeException) ? (ApiErrorCodeException) th : null;
                if (apiErrorCodeException != null) {
                    code = apiErrorCodeException.code;
                }
                if (code != null) {
                    // Ordinal 17 maps to type 1 and ordinal 18 to type 2. Every other code gives
                    // 0, which, like -1, leads to the generic dialog. Reordering the ApiErrorCode
                    // constants would change which errors get these dialogs.
                    switch (code.ordinal()) {
                        case 17:
                            errorType = 1;
                            break;
                        case 18:
                            errorType = 2;
                            break;
                        default:
                            errorType = 0;
                    }
                }
                // Type 1 shows the patient-not-found dialog asking for a valid registration number
                // or birthday. Type 2 shows the contact-office dialog for a patient outside the
                // family. Anything else shows the converted or default dialog.
                if (errorType != 1) {
                    if (errorType != 2) {
                        MutableLiveData mediator = viewModel.dialogContent;
                        Object obj = viewModel.toDialogContent(th);
                        if (obj == null) {
                            obj = viewModel.defaultErrorDialog;
                        }
                        mediator.setValue(obj);
                    }
                    else {
                        MutableLiveData mediator = viewModel.dialogContent;
                        Context context = viewModel.appContext;
                        mediator.setValue(BaseViewModel.createDialogContent(viewModel, context.getString(R.string.please_contact_office), context
                                .getString(R.string.patient_is_not_in_family), null, errorIcon, false, null, 52));
                    }
                }
                else {
                    MutableLiveData mediator = viewModel.dialogContent;
                    Context context = viewModel.appContext;
                    mediator.setValue(BaseViewModel.createDialogContent(viewModel, context.getString(R.string.patient_not_found), context
                            .getString(R.string.please_input_valid_registration_number_or_birthday), null, errorIcon, false, null, 52));
                }
                break;
            }
            default: {
                // The default kind repeats kind 1's error mapping line for line, so the two stay
                // consistent only if they are edited together.
                Intrinsics.checkNotNullParameter(th, "e");
                ApiErrorCodeException apiErrorCodeException = (th instanceof ApiErrorCodeException) ? (ApiErrorCodeException) th : null;
                if (apiErrorCodeException != null) {
                    code = apiErrorCodeException.code;
                }
                if (code != null) {
                    switch (code.ordinal()) {
                        case 17:
                            errorType = 1;
                            break;
                        case 18:
                            errorType = 2;
                            break;
                        default:
                            errorType = 0;
                    }
                }
                if (errorType != 1) {
                    if (errorType != 2) {
                        MutableLiveData mediator = viewModel.dialogContent;
                        Object obj = viewModel.toDialogContent(th);
                        if (obj == null) {
                            obj = viewModel.defaultErrorDialog;
                        }
                        mediator.setValue(obj);
                    }
                    else {
                        MutableLiveData mediator = viewModel.dialogContent;
                        Context context = viewModel.appContext;
                        mediator.setValue(BaseViewModel.createDialogContent(viewModel, context.getString(R.string.please_contact_office), context
                                .getString(R.string.patient_is_not_in_family), null, errorIcon, false, null, 52));
                    }
                }
                else {
                    MutableLiveData mediator = viewModel.dialogContent;
                    Context context = viewModel.appContext;
                    mediator.setValue(BaseViewModel.createDialogContent(viewModel, context.getString(R.string.patient_not_found), context
                            .getString(R.string.please_input_valid_registration_number_or_birthday), null, errorIcon, false, null, 52));
                }
            }
        }
    }

}
