/*
 * Takes the outcome of a care-goods load and writes it into CareGoodsViewModel. A success arrives
 * through a as a Pair: the first element is a suggestion list and the second is a
 * SuggestionProducts. handleResult ends loading, applies the suggestions for the stored patient,
 * then applies the products. A failure arrives through onError, which ends loading and publishes a
 * dialog chosen for the Throwable. Both paths pass FALSE to refreshing.
 */
package beltenix.presentation.lists;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsViewModel;

import app.model.Patient;
import app.model.SuggestionProducts;

import ri.b_2;

import kotlin.Pair;

public final class CareGoodsResultObserver extends b_2 {
    public final int variant;
    public final CareGoodsViewModel viewModel;
    /**
     * Passed to applySuggestions with each successful result; the error path does not read it.
     */
    public final Patient patient;

    public CareGoodsResultObserver(CareGoodsViewModel careGoodsViewModel, Patient patient, int variant) {
        this.variant = variant;
        this.viewModel = careGoodsViewModel;
        this.patient = patient;
    }

    @Override
    public final void a(Object result) {
        switch (this.variant) {
            case 0:
                // The result must be a kotlin.Pair; any other type fails the cast with
                // ClassCastException before the view model is touched.
                handleResult((Pair) result);
                return;
            default:
                handleResult((Pair) result);
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.variant) {
            case 0: {
                // Throws if e is null, before any view-model state changes.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                CareGoodsViewModel careGoodsViewModel = this.viewModel;
                careGoodsViewModel.finishLoading();
                careGoodsViewModel.refreshing.k(Boolean.FALSE);
                // dialogContentFor may return null for an unmatched Throwable, and then
                // defaultDialogContent is used, so setValue is reached on every error.
                // LiveData.setValue must run on the main thread, so errors have to be delivered
                // there.
                MutableLiveData dialogLiveData = careGoodsViewModel.dialogContent;
                GeneralDialogContent content = careGoodsViewModel.dialogContentFor(e);
                if (content == null) {
                    content = careGoodsViewModel.defaultDialogContent;
                }
                dialogLiveData.setValue(content);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                CareGoodsViewModel careGoodsViewModel = this.viewModel;
                careGoodsViewModel.finishLoading();
                careGoodsViewModel.refreshing.k(Boolean.FALSE);
                MutableLiveData dialogLiveData = careGoodsViewModel.dialogContent;
                GeneralDialogContent content = careGoodsViewModel.dialogContentFor(e);
                if (content == null) {
                    content = careGoodsViewModel.defaultDialogContent;
                }
                dialogLiveData.setValue(content);
                return;
            }
        }
    }

    public final void handleResult(Pair result) {
        switch (this.variant) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "t");
                CareGoodsViewModel careGoodsViewModel = this.viewModel;
                careGoodsViewModel.finishLoading();
                // getFirst is cast to List and getSecond to SuggestionProducts. A mismatched
                // second element throws ClassCastException at the next cast, after the suggestions
                // have already been applied and refreshing has been reset.
                CareGoodsViewModel.applySuggestions(careGoodsViewModel, this.patient, (List) result.getFirst());
                careGoodsViewModel.refreshing.k(Boolean.FALSE);
                CareGoodsViewModel.applyProducts(careGoodsViewModel, ((SuggestionProducts) result.getSecond()).products);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "t");
                CareGoodsViewModel careGoodsViewModel = this.viewModel;
                careGoodsViewModel.finishLoading();
                CareGoodsViewModel.applySuggestions(careGoodsViewModel, this.patient, (List) result.getFirst());
                careGoodsViewModel.refreshing.k(Boolean.FALSE);
                CareGoodsViewModel.applyProducts(careGoodsViewModel, ((SuggestionProducts) result.getSecond()).products);
                return;
            }
        }
    }
}
