/*
 * Receives a customer code from ConfirmPhoneNumberViewModel.saveCreditCard and turns it into the
 * card settings Intent with createCreditCardSettingIntent. CheckInsObserver creates kind 0 when
 * the card list is empty and kind 1 when the main card has no code.
 */
package confirmphone;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberViewModel;

import kotlin.Unit;

/** Calls user-supplied [onResult] with the result. */
public final class CustCodeCallback extends Lambda implements Function1 {
    public final int kind;
    public final Function1 onResult;
    public final ConfirmPhoneNumberViewModel viewModel;
    public final Activity activity;

    public CustCodeCallback(Function1 onResult, ConfirmPhoneNumberViewModel viewModel, Activity activity, int kind) {
        super(1);
        this.kind = kind;
        this.onResult = onResult;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    public final void handleCustCode(String custCode) {
        // Every kind takes the same path: a null code is rejected before the Intent is built, and
        // the Intent always comes from the stored viewModel and activity.
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(custCode, "custCode");
                    this.onResult.invoke(viewModel.createCreditCardSettingIntent(activity, custCode));
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(custCode, "custCode");
                    this.onResult.invoke(viewModel.createCreditCardSettingIntent(activity, custCode));
                    return;
                }
        }
    }

    /**
     * Casts the argument to String, so a code of any other type fails with ClassCastException; the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object custCode) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handleCustCode((String) custCode);
                return unit;
            default:
                handleCustCode((String) custCode);
                return unit;
        }
    }
}
