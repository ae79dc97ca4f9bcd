/*
 * Zero-argument callback for PaymentSettingActivity in which kind picks the action: 0 opens the
 * update screen, 1 opens the delete screen, and any other value closes the activity. invoke runs
 * launch for every kind and returns Unit.
 */
package app.paymentsetting;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import navigation.NavigationAction;

public final class PaymentSettingAction extends Lambda implements Function0 {
    public final int kind;
    public final PaymentSettingActivity activity;

    public PaymentSettingAction(PaymentSettingActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                launch();
                break;
            case 1:
                launch();
                break;
            default:
                launch();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void launch() {
        PaymentSettingActivity activity = this.activity;
        switch (kind) {
            case 0:
            {
                int defaultFlags = PaymentSettingActivity.defaultValue;
                // Builds the NavigationAction.UPDATE intent from the view model and starts it.
                activity.startActivity(activity.getViewModel().buildNavigationIntent(activity, NavigationAction.UPDATE));
                break;
            }
            case 1:
            {
                int defaultFlags2 = PaymentSettingActivity.defaultValue;
                Intent intent = activity.getViewModel().buildNavigationIntent(activity, NavigationAction.DELETE);
                // When buildNavigationIntent returns null for DELETE, nothing is started and the
                // screen stays as it is.
                if (intent != null) {
                    activity.startActivity(intent);
                }
                break;
            }
            default:
                // Any kind other than 0 or 1 ends the activity.
                activity.finish();
                break;
        }
    }
}
