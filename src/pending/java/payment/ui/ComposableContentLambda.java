/*
 * Re-runs a birthday-fields composable with two captured Integers, a change callback and the
 * caller's changed flags, so the composer can call it again with only a Composer and flags.
 * caseKey 0 calls the FormComposablesKt version; any other key calls the PaymentComposables
 * version.
 */
package payment.ui;

import kotlin.Unit;
import components.FormComposablesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import widgets.PaymentComposables;

public final class ComposableContentLambda extends Lambda implements Function2 {
    public final Integer firstValue;
    public final Integer secondValue;
    public final Function2 onChange;
    public final int changedFlags;
    public final int caseKey;

    public ComposableContentLambda(Integer firstValue, Integer secondValue, Function2 onChange, int changedFlags, int i) {
        super(2);
        this.caseKey = i;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    /**
     * The incoming changed value is not used; the captured changedFlags with its low bit set are
     * passed on instead.
     */
    public final void invoke(Composer composer, int changed) {
        switch (this.caseKey) {
            case 0:
                FormComposablesKt.BirthdayFields(this.firstValue, this.secondValue, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return;
            default:
                PaymentComposables.BirthdayFields(this.firstValue, this.secondValue, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the flags argument and forwards to the typed method; both branches do the same.
        switch (this.caseKey) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
