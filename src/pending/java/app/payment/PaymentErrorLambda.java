/*
 * Exposes the payment error screen's composable sections as a Kotlin Function2 of a Composer and
 * an integer, so the Compose runtime can call back into them. The kind fixed at construction
 * decides which activity method draws. invoke only unpacks its two arguments and hands them to
 * render. render then forwards the stored flags rather than the integer it received.
 */
package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentErrorLambda extends Lambda implements Function2 {

    public final int kind;

    public final PaymentErrorActivity activity;

    public final int flags;

    /**
     * The argument order differs from the field order: the second int is the kind and the first is
     * the flags. So new PaymentErrorLambda(a, 5, 3) draws kind 3 with flags 5.
     */
    public PaymentErrorLambda(PaymentErrorActivity paymentErrorActivity, int i, int i2) {
        super(2);
        this.kind = i2;
        this.activity = paymentErrorActivity;
        this.flags = i;
    }

    /**
     * Each branch sends updateChangedFlags(flags | 1), setting bit 0 first, so stored flags of 4
     * arrive as an input of 5. Kinds 0 to 9 reach one method each, and any other value, negatives
     * included, falls through to s0. Kinds 0, 2 and 5 call static methods that take the activity
     * as their first argument; the rest call instance methods.
     */
    public final void render(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                PaymentErrorActivity.t0(this.activity, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 1:
                this.activity.l0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 2:
                PaymentErrorActivity.u0(this.activity, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 3:
                int i2 = PaymentErrorActivity.W0;
                this.activity.m0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 4:
                int i3 = PaymentErrorActivity.W0;
                this.activity.n0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 5:
                PaymentErrorActivity.v0(this.activity, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 6:
                int i4 = PaymentErrorActivity.W0;
                this.activity.o0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 7:
                int i5 = PaymentErrorActivity.W0;
                this.activity.p0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 8:
                this.activity.q0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            case 9:
                int i6 = PaymentErrorActivity.W0;
                this.activity.r0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
            default:
                int i7 = PaymentErrorActivity.W0;
                this.activity.s0(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = ((Number) changed).intValue();
        switch (this.kind) {
            case 0:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 1:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 2:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 3:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 4:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 5:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 6:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 7:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 8:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            case 9:
                render(composer2, changedValue);
                return Unit.INSTANCE;
            default:
                render(composer2, changedValue);
                return Unit.INSTANCE;
        }
    }
}
