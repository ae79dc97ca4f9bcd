/*
 * Re-runs a card-number field composable from a captured FormState, value-change callback and
 * changed flags, given the Composer to use. caseKey 0 calls the FormComposablesKt version and any
 * other key calls the PaymentComposables version; both pass changedFlags with the low bit set.
 */
package payment.ui;

import kotlin.Unit;
import components.FormComposablesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import textinput.FormState;
import widgets.PaymentComposables;

public final class ComposableEffectLambda extends Lambda implements Function2 {
    public final FormState formState;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final int caseKey;

    public ComposableEffectLambda(FormState formState, Function1 onValueChange, int changedFlags, int i) {
        super(2);
        this.caseKey = i;
        this.formState = formState;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseKey) {
            case 0:
                ((Number) obj2).intValue();
                // The second argument is unboxed but its value is ignored; only the captured flags
                // reach the field.
                FormComposablesKt.CardNumberField(this.formState, this.onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                PaymentComposables.CardNumberField(this.formState, this.onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
