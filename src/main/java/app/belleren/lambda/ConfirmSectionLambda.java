/*
 * Serves as a restart lambda for one of three history section composables, chosen by variant: 0
 * renders the card, 1 the header and any other value the footer. Each call hands the captured
 * state, action callback and changed flags back to the same composable, so recomposing repeats the
 * original call.
 */
package app.belleren.lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.model.Histories;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import screens.OfficeHistorySections;

public final class ConfirmSectionLambda extends Lambda implements Function2 {
    public final int variant;
    public final Histories $state;
    public final Function1 $onAction;
    public final int $$changed;

    /**
     * The changed flags come third and the variant last, unlike the field order.
     */
    public ConfirmSectionLambda(Histories histories, Function1 function1, int i, int i2) {
        super(2);
        this.variant = i2;
        this.$state = histories;
        this.$onAction = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The integer argument is unwrapped but not passed on; the section calls use the flags
        // captured at construction.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // Bit 0 is set on the captured flags before updateChangedFlags adjusts them, and
                // all three branches treat the flags the same way.
                OfficeHistorySections.HistoryCard(this.$state, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                OfficeHistorySections.HistoryHeader(this.$state, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                OfficeHistorySections.HistoryFooter(this.$state, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
    }
}
