/*
 * Observes reactive results for one of two list view models and writes them into that model's
 * LiveData. The constructor used fixes kind. The ZenneTia constructor gives kind 0, which hands
 * each patient to a main-thread dispatch task and stores the captured value as member state. The
 * ZaldaVik constructor gives kind 1, which either replaces or extends a paged list of shared
 * medical boxes. Errors become dialogs: kind 0 maps two API error codes to dedicated messages, and
 * kind 1 also clears its error state.
 */
package app.zennetia.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import apierror.ApiErrorCode;
import apierror.ApiErrorCodeException;

import app.base.BaseViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.dispatch2.DispatchTask;

import java.util.Collection;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.Patient;
import app.model.SharedMedicalBoxesWithNextOffset;

import observers.BaseObserver;

import kotlin.Pair;

public final class ViewModelSubscriber extends BaseObserver {

    public final int kind;
    /**
     * Its meaning depends on kind. For kind 0 it is the value written to memberState. For kind 1
     * it is a page flag: 0 replaces the list and any other value appends to it.
     */
    public final int value;
    /**
     * Held as the base type and cast back per kind, so the model's class must match the kind set
     * by the constructor used.
     */
    public final BaseViewModel model;

    public ViewModelSubscriber(ZenneTiaListViewModel zenneTiaListViewModel, int i) {
        super();
        this.kind = 0;
        this.model = zenneTiaListViewModel;
        this.value = i;
    }

    public ViewModelSubscriber(int i, ZaldaVikListViewModel zaldaVikListViewModel) {
        super();
        this.kind = 1;
        this.value = i;
        this.model = zaldaVikListViewModel;
    }

    @Override
    public void onNext(Object obj) {
        // The null check runs before the kind switch, so a null item fails for both kinds.
        Intrinsics.checkNotNullParameter(obj, "t");
        switch (kind) {
            case 0:
                Patient patient = (Patient) obj;
                ZenneTiaListViewModel model = ((ZenneTiaListViewModel) this.model);
                // Hands the patient to a DispatchTask on the main looper. memberState then
                // receives the captured value, not anything read from the patient.
                new Handler(Looper.getMainLooper()).post(new DispatchTask(29, patient));
                model.memberState.setValue(this.value);
                break;
            default:
                Pair pair = (Pair) obj;
                Object zaldaVikResult = pair.getFirst();
                ZaldaVikListViewModel viewModel = ((ZaldaVikListViewModel) this.model);
                // Value 0 means a first page: the response and its companion second value replace
                // whatever the loading state held.
                if (value == 0) {
                    viewModel.loadingState.setValue(new Pair(zaldaVikResult, pair.getSecond()));
                } else {
                    MutableLiveData mediator = viewModel.loadingState;
                    Object source = zaldaVikResult;
                    Integer nextPageOffset = ((SharedMedicalBoxesWithNextOffset) source).nextOffset;
                    // Reads the list already shown. When there is no current pair, no first
                    // element or no box list, an empty list is used, so the first appended page
                    // stands alone.
                    Pair currentValue = (Pair) mediator.getValue();
                    SharedMedicalBoxesWithNextOffset currentResult;
                    List currentMedicalBoxes = currentValue != null
                            && (currentResult = (SharedMedicalBoxesWithNextOffset) currentValue.getFirst()) != null
                            && currentResult.sharedMedicalBoxes != null ? currentResult.sharedMedicalBoxes : EmptyList.INSTANCE;
                    Iterable newMedicalBoxes = ((SharedMedicalBoxesWithNextOffset) source).sharedMedicalBoxes;
                    List currentMedicalBoxes2 = currentMedicalBoxes;
                    // The new page is appended after the current items. It keeps the
                    // new page's nextOffset, so paging continues from the latest response.
                    SharedMedicalBoxesWithNextOffset nextPageResult = new SharedMedicalBoxesWithNextOffset(nextPageOffset,
                            new java.util.ArrayList(CollectionsKt.plus((Collection) currentMedicalBoxes2, newMedicalBoxes)));
                    // Example: with 10 boxes shown and a page of 5 whose nextOffset is 15, the
                    // pair's first element holds all 15 boxes with offset 15, and the second value
                    // comes from the new response.
                    mediator.setValue(new Pair(nextPageResult, pair.getSecond()));
                }

                // Runs after both replace and append, clearing the error flag after any successful
                // page.
                viewModel.errorState.setValue(false);
                // Stores the latest response's nextOffset in selectedIndex; it is null when the
                // response carries none.
                viewModel.selectedIndex = ((SharedMedicalBoxesWithNextOffset) zaldaVikResult).nextOffset;
        }
    }

    @Override
    public void onError(Throwable th) {
        int errorType;

        Intrinsics.checkNotNullParameter(th, "e");
        ApiErrorCode code;
        switch (kind) {
            case 0:
                ApiErrorCodeException exception = th instanceof ApiErrorCodeException ? (ApiErrorCodeException) th : null;
                // A non-API exception, or one without a code, gives -1, which leads to the generic
                // dialog below.
                if (exception == null || (code = exception.code) == null) {
                    errorType = -1;
                } else {
                    // Ordinal 17 selects the patient-not-found dialog and ordinal 18 the
                    // patient-not-in-family dialog. Other codes use the converted or default
                    // dialog.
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
                        ZenneTiaListViewModel viewModel = ((ZenneTiaListViewModel) model);
                        MutableLiveData mediator = viewModel.dialogContent;
                        Object obj = viewModel.toDialogContent(th);
                        if (obj == null) {
                            obj = viewModel.defaultErrorDialog;
                        }
                        mediator.setValue(obj);
                    } else {
                        ZenneTiaListViewModel viewModel = ((ZenneTiaListViewModel) model);
                        MutableLiveData mediator = viewModel.dialogContent;
                        Context context = viewModel.appContext;
                        mediator.setValue(BaseViewModel.createDialogContent(viewModel, context.getString(R.string.please_contact_office),
                                context.getString(R.string.patient_is_not_in_family),
                                null, Integer.valueOf(R.drawable.dialog_error), false, null, 52));
                    }
                } else {
                    ZenneTiaListViewModel viewModel = ((ZenneTiaListViewModel) model);
                    MutableLiveData mediator = viewModel.dialogContent;
                    Context context = viewModel.appContext;
                    mediator.setValue(BaseViewModel.createDialogContent(viewModel, context.getString(R.string.patient_not_found),
                            context.getString(R.string.please_input_valid_registration_number_or_birthday),
                            null, Integer.valueOf(R.drawable.dialog_error), false, null, 52));
                }
                break;
            default:
                ZaldaVikListViewModel viewModel = ((ZaldaVikListViewModel) model);
                // Kind 1 clears the error flag on failure as well as on success, then shows the
                // converted dialog or the model's default one.
                viewModel.errorState.setValue(false);
                MutableLiveData mediator = viewModel.dialogContent;
                Object dialogContent = viewModel.toDialogContent(th);
                if (dialogContent == null) {
                    dialogContent = viewModel.defaultErrorDialog;
                }
                mediator.setValue(dialogContent);
        }
    }
}
