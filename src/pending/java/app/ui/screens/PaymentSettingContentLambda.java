/*
 * Composable wrapper that redraws either a primary button or a payment setting switch from the
 * values it captured. render reads target, flag and callback differently per variant. Variant 0
 * uses them as a String label, a boolean and a Function0 for Buttons.PrimaryButton. Any other
 * variant uses them as a PaymentSettingActivity, a checked state and a Function1 change handler
 * for SettingSwitch.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import app.render.Buttons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;

import kotlin.Unit;


public final class PaymentSettingContentLambda extends Lambda implements Function2 {

    public final int variant;
    public final Object target;
    public final boolean flag;
    public final sm.a_2 callback;
    /**
     * The two ints swap roles by variant. For 0, firstInt is the changed value and secondInt is
     * passed unchanged as the last argument. Otherwise firstInt is passed as value and secondInt
     * is the changed value.
     */
    public final int firstInt;
    public final int secondInt;

    public PaymentSettingContentLambda(Object target, boolean flag, sm.a_2 callback, int firstInt, int secondInt, int variant) {
        super(2);
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public final void render(Composer composer, int i10) {
        Object obj = this.target;
        sm.a_2 function = this.callback;
        switch (this.variant) {
            case 0:
                // Wrong types for the variant fail the casts with ClassCastException, for example
                // a PaymentSettingActivity target with variant 0.
                Buttons.PrimaryButton((String) obj, this.flag, (Function0) function, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                break;
            default:
                PaymentSettingActivity paymentSettingActivity = (PaymentSettingActivity) obj;
                boolean checked = this.flag;
                Function1 onChange = (Function1) function;
                int value = this.firstInt;
                paymentSettingActivity.SettingSwitch(value, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1), composer, onChange, checked);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
