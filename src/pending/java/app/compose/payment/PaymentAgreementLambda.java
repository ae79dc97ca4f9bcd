/*
 * Stores the arguments of one of three composable calls so the call can be repeated on
 * recomposition. Each constructor fixes kind and fills four untyped slots, a flag and the change
 * bits. renderContent casts the slots back and calls PaymentInfoCard, ImageLabelButton or the
 * activity's AgreementScreen. The slot order differs per constructor, so each branch reads the
 * slots in the layout its own constructor wrote.
 */
package app.compose.payment;

import androidx.compose.runtime.Composer;

import android.content.Context;

import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.button.style.ButtonShape;

import u3.z_2;

import app.core.BelteNixComposablesKt;


/** Recomposition lambda; kind selects which composable is called again. */
public final class PaymentAgreementLambda extends Lambda implements Function2 {

    /**
     * 0 comes from the payment info constructor, 1 from the image label constructor and 2 from the
     * agreement constructor; renderContent sends any value other than 0 and 1 to AgreementScreen.
     */
    public final int kind;
    /**
     * These untyped slots hold different things depending on kind; a value stored in the wrong
     * slot fails only at recomposition, with a ClassCastException.
     */
    public final Object arg0, arg1, arg2, arg3;
    public final boolean flag;
    public final int changed;

    /**
     * Kind 2 layout: arg0 holds the activity, arg1 the shape, arg2 the context, arg3 the callback,
     * and flag holds deleting.
     */
    public PaymentAgreementLambda(PaymentAgreementActivity activity, boolean deleting, ButtonShape shape, Context context, Function1 onReturnFromPayment, int changed) {
        super(2);
        kind = 2;
        arg0 = activity;
        flag = deleting;
        arg1 = shape;
        arg2 = context;
        arg3 = onReturnFromPayment;
        this.changed = changed;
    }

    public final void renderContent(Composer composer, int changedFlags) {
        Object second = arg1;
        int kind = this.kind;
        int changed = this.changed;
        Object fourth = arg3;
        Object third = arg2;
        Object first = arg0;
        switch (kind) {
            case 0:
                // The payment info constructor puts the name in arg0, the mail address in arg1,
                // onClick in arg2 and onLongClick in arg3, which matches this argument order.
                BelteNixComposablesKt.PaymentInfoCard(flag, (String) first, (String) second, (Function0) third, (Function0) fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 1:
                // For kind 1 the color sits in arg3 and onLongClick in arg2, so fourth is the
                // color and third the callback; swapping them in the constructor would break these
                // casts.
                BelteNixComposablesKt.ImageLabelButton((z_2) first, (Integer) second, (Integer) fourth, (Function0) third, flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            default:
                PaymentAgreementActivity activity = (PaymentAgreementActivity) first;
                boolean deleting = flag;
                ButtonShape shape = (ButtonShape) second;
                Context context = (Context) third;
                Function1 callback = (Function1) fourth;
                // As in the other branches, the captured change bits are ORed with 1 before
                // updateChangedFlags; the changedFlags parameter is not used.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int defaultCode = PaymentAgreementActivity.DEFAULT_CODE;
                activity.AgreementScreen(deleting, shape, context, callback, composer, updatedChanged);
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Unit result;
        switch (kind) {
            case 0 :
                renderContent((Composer) composerArg, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 1 :
                renderContent((Composer) composerArg, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            default :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Stores onLongClick in arg2 and the color in arg3, the reverse of the parameter order.
     */
    public PaymentAgreementLambda(z_2 name, Integer id, Integer color, Function0 onLongClick, boolean enabled, int changed) {
        super(2);
        kind = 1;
        arg0 = name;
        arg1 = id;
        arg3 = color;
        arg2 = onLongClick;
        flag = enabled;
        this.changed = changed;
    }

    public PaymentAgreementLambda(boolean isCreditCard, String name, String mailAddress, Function0 onClick, Function0 onLongClick, int changed) {
        super(2);
        this.kind = 0;
        this.flag = isCreditCard;
        this.arg0 = name;
        this.arg1 = mailAddress;
        this.arg2 = onClick;
        this.arg3 = onLongClick;
        this.changed = changed;
    }
}
