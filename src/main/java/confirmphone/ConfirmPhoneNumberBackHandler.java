/*
 * Runs as a no-argument callback for the phone-number confirmation screen. Kind 0 closes the
 * activity; any other kind starts loading the credit cards and hands the result to
 * CheckInsObserver in its card role. invoke returns Unit for every kind after delegating to
 * dispatch.
 */
package confirmphone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberViewModel;

import app.base.BaseViewModel;


import kotlin.Unit;

import callbacks.ActivityFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ConfirmPhoneNumberBackHandler extends Lambda implements Function0 {
    public final int kind;
    public final ConfirmPhoneNumberActivity activity;

    public ConfirmPhoneNumberBackHandler(ConfirmPhoneNumberActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }

    public final void dispatch() {
        ConfirmPhoneNumberActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                {
                    int stable = ConfirmPhoneNumberActivity.$stable;
                    ConfirmPhoneNumberViewModel model = activity.getViewModel();
                    // CheckInsObserver casts its value argument to Function1, so this
                    // ActivityFunction must be one; the activity also serves as the Activity it
                    // builds Intents with.
                    ActivityFunction onResult = new ActivityFunction(24, activity);
                    // Loading is shown before the fetch starts; CheckInsObserver calls
                    // refreshDialog on both success and error.
                    BaseViewModel.showLoading(model);
                    // Load the credit cards and continue on the main thread
                    model.getPatientGateway().fetchResource()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CheckInsObserver(model, onResult, activity, 0));
                    return;
                }
        }
    }
}
