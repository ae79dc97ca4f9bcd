/*
 * Restarts the reservation item card for one patient item when recomposition calls back. It reuses
 * the default, changed, item and toggle values captured at construction.
 */
package app.swap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.BelteNixComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SwappableItemContent extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final SwappablePatientItem $item;
    public final Function1 $onToggle;
    public final int $$changed$iv;

    public SwappableItemContent(int defaultValue, int changedValue, SwappablePatientItem item, Function1 onToggle, int changedFlags) {
        this.$$default = defaultValue;
        this.$$changed = changedValue;
        this.$item = item;
        this.$onToggle = onToggle;
        this.$$changed$iv = changedFlags;
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // ORing with 1 sets the lowest flag bit, so stored flags 4 become 5 before
        // updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$iv | 1);
        BelteNixComposablesKt.ReservationItemCard(this.$$default, this.$$changed, this.$item, this.$onToggle, composer, i);
        return Unit.INSTANCE;
    }
}
