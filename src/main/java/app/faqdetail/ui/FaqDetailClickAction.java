/*
 * Zero-argument click handler for the FAQ detail screen whose behaviour is chosen by an id fixed
 * at construction. It can hide one of three dialogs by setting its flag to false, open the
 * withdraw screen, choose the success or error dialog depending on whether a shared account value
 * is present, or finish the activity. invoke sends every id through perform and returns Unit.
 */
package app.faqdetail.ui;

import android.content.Intent;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.model.Account;
import app.tracking.SharedLiveStates;

public final class FaqDetailClickAction extends Lambda implements Function0 {
    public final int $r$classId;
    public final FaqDetailActivity activity;

    public final void perform() {
        // Id 0 hides the success dialog, 1 hides the error dialog and 2 hides the delete dialog.
        switch (this.$r$classId) {
            case 0:
                this.activity.showSuccessDialog.setValue(Boolean.FALSE);
                return;
            case 1:
                this.activity.showErrorDialog.setValue(Boolean.FALSE);
                return;
            case 2:
                this.activity.showDeleteDialog.setValue(Boolean.FALSE);
                return;
            case 3:
                FaqDetailActivity activity = this.activity;
                // The Intent is built from the activity's base context, not from the activity
                // itself.
                activity.startActivity(new Intent(activity.getBaseContext(), WithdrawActivity.class));
                return;
            case 4:
                // A non-null Account in SharedLiveStates.errorState opens the success dialog; a
                // null value opens the error dialog instead.
                if (((Account) SharedLiveStates.errorState.getValue()) != null) {
                    this.activity.showSuccessDialog.setValue(Boolean.TRUE);
                    return;
                } else {
                    this.activity.showErrorDialog.setValue(Boolean.TRUE);
                    return;
                }
            // Any other id, including 5 and above or a negative value, closes the screen.
            default:
                this.activity.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$r$classId) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            case 3:
                perform();
                return Unit.INSTANCE;
            case 4:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    public FaqDetailClickAction(FaqDetailActivity faqDetailActivity, int i) {
        super(0);
        this.$r$classId = i;
        this.activity = faqDetailActivity;
    }
}
