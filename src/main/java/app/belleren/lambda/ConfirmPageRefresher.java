/*
 * Runs a no-argument action for the BelleRen activity, picked by the variant set at construction.
 * Variant 0 refreshes the history list and variant 1 closes the activity; both return Unit. Any
 * other variant returns the activity's creation extras with a callback that builds the view model
 * through ConfirmActivityAction variant 3.
 */
package app.belleren.lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import java.util.ArrayList;

import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenViewModel;

import kotlin.jvm.internal.Lambda;

public final class ConfirmPageRefresher extends Lambda implements Function0 {
    public final int variant;
    public final BelleRenActivity activity;

    public ConfirmPageRefresher(BelleRenActivity belleRenActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = belleRenActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                perform();
                break;
            case 1:
                perform();
                break;
            default:
                // ConfirmActivityAction handles 3 in its default branch, which builds the view
                // model from the factory.
                return HiltViewModelExtensions.withCreationCallback(this.activity.getDefaultViewModelCreationExtras(), new ConfirmActivityAction(this.activity, 3));
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 1 falls to the default branch here, so it finishes the activity.
     */
    public final void perform() {
        switch (this.variant) {
            case 0:
                int i = BelleRenActivity.$stable;
                BelleRenViewModel viewModel = this.activity.getViewModel();
                // Loading is raised and the list emptied before loadHistory runs, so the screen
                // shows an empty loading state until new items are loaded.
                viewModel.loading.setValue(Boolean.TRUE);
                viewModel.historyItems.setValue(new ArrayList());
                viewModel.loadHistory();
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
