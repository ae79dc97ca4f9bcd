/*
 * Zero-argument callback tied to a credit card setting activity, with its behaviour fixed by the
 * kind given at construction. Kind 0 finishes the activity and returns Unit. Any other kind
 * returns the activity's default view model creation extras, extended with a creation callback.
 */
package app.creditcard.setting;

import kotlin.jvm.internal.Lambda;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity;

public final class ActivityAction extends Lambda implements Function0 {

    // 0 closes the activity, any other value runs the follow-up action
    public final int kind;

    public ActivityAction(CreditCardSettingActivity creditCardSettingActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = creditCardSettingActivity;
    }

    public final CreditCardSettingActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                // This branch returns the extended creation extras rather than Unit. The callback
                // wraps a CreditCardSettingAction of kind 3 for the same activity.
                return HiltViewModelExtensions.withCreationCallback(this.activity.getDefaultViewModelCreationExtras(), (kotlin.jvm.functions.Function1) new CreditCardSettingAction(this.activity, 3));
        }
    }
}
