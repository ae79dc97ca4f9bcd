/*
 * Handles the results of two reactive calls for the detail view model, chosen by id. With id 0 a
 * successful (ItemLists, CloudFrontCookie) pair is published to the view model's state, and with
 * any other id a Unit success is only null-checked. Both ids turn failures into dialog content on
 * the view model's dialogContent. The id 0 path calls refreshDialog first, and the other path
 * shows a fixed dialog for one API error code before falling back to the general mapping.
 */
package app.zaldavik;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.CloudFrontCookie;
import app.model.ItemLists;
import kotlin.jvm.internal.Intrinsics;
import apierror.ApiErrorCode;
import apierror.ApiErrorCodeException;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailViewModel;
import kotlin.Pair;
import kotlin.Unit;
import subscribers.ObserverBase;

public final class ZaldaVikObserver extends ObserverBase {
    /**
     * Picks both the onNext and onError behaviour: 0 is the item-list path and anything else the
     * other one.
     */
    public final int id;
    public final ZaldaVikDetailViewModel viewModel;

    public ZaldaVikObserver(ZaldaVikDetailViewModel viewModel, int i) {
        super();
        this.id = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object t) {
        switch (this.id) {
            case 0: {
                Pair pair = (Pair) t;
                Intrinsics.checkNotNullParameter(pair, "t");
                ZaldaVikDetailViewModel zaldaVikDetailViewModel = this.viewModel;
                // refreshDialog runs before state is set; the id 0 error path calls it in the same
                // position.
                zaldaVikDetailViewModel.refreshDialog();
                ItemLists itemLists = (ItemLists) pair.first;
                CloudFrontCookie cloudFrontCookie = (CloudFrontCookie) pair.second;
                // A new Pair is built from the same two values, so state always receives a new
                // object.
                zaldaVikDetailViewModel.state.setValue(new Pair(itemLists, cloudFrontCookie));
                return;
            }
            default:
                // A success needs no action on this path, but a null value throws.
                Intrinsics.checkNotNullParameter((Unit) t, "t");
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        int id = this.id;
        ZaldaVikDetailViewModel zaldaVikDetailViewModel = this.viewModel;
        switch (id) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "e");
                zaldaVikDetailViewModel.refreshDialog();
                MutableLiveData dialogState = zaldaVikDetailViewModel.dialogContent;
                GeneralDialogContent dialogContent = zaldaVikDetailViewModel.toDialogContent(error);
                // When toDialogContent returns null, the view model's defaultErrorDialog is shown
                // instead.
                dialogState.setValue(dialogContent == null ? zaldaVikDetailViewModel.defaultErrorDialog : dialogContent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "e");
                // Only an ApiErrorCodeException carries a code; any other throwable, or one whose
                // code is null, goes straight to the general mapping below.
                boolean isApiError = error instanceof ApiErrorCodeException;
                ApiErrorCode errCode = null;
                ApiErrorCodeException errResult;
                if (isApiError) {
                    errResult = (ApiErrorCodeException) error;
                } else {
                    errResult = null;
                }
                if (errResult != null) {
                    errCode = errResult.code;
                }
                if (errCode != null) {
                    // The table maps the enum ordinal to a case number; a code not entered there
                    // reads as 0 and falls through to default.
                    switch (EnumSwitchMapHolder.$EnumSwitchMapping$0[errCode.ordinal()]) {
                        case 1: {
                            MutableLiveData dialogState = zaldaVikDetailViewModel.dialogContent;
                            Context context = zaldaVikDetailViewModel.context;
                            // Builds a dialog from the please-contact-office and
                            // patient-not-in-family strings with the error icon, then returns so
                            // the general mapping is not applied as well.
                            dialogState.setValue(BaseViewModel.createDialogContent(zaldaVikDetailViewModel, context.getString(R.string.please_contact_office),
                                    context.getString(R.string.patient_is_not_in_family), null,
                                    R.drawable.dialog_error, false, null, 52));
                            return;
                        }
                        default:
                            break;
                    }
                }
                // Reached for non-API errors, null codes and unmapped codes: the same fallback as
                // the id 0 path, but without refreshDialog first.
                MutableLiveData dialogState = zaldaVikDetailViewModel.dialogContent;
                GeneralDialogContent dialogContent = zaldaVikDetailViewModel.toDialogContent(error);
                dialogState.setValue(dialogContent == null ? zaldaVikDetailViewModel.defaultErrorDialog : dialogContent);
                return;
            }
        }
    }
}
