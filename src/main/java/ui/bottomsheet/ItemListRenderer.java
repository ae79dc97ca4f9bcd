/*
 * Captures the arguments of a SheetComponents.RadioListSheet call, including the item array and
 * the two callbacks, and makes that call again with the Composer it is invoked with, returning
 * Unit.
 */
package ui.bottomsheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import payment.ui.MDRadioButtonItemData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import sheets.SheetComponents;

public final class ItemListRenderer extends Lambda implements Function2 {
    public final Function0 action;
    public final MDRadioButtonItemData[] items;
    /**
     * Boxed Integer, so it can hold null; it is handed to RadioListSheet as stored.
     */
    public final Integer selectedIndex;
    public final Function1 onSelect;
    public final Function0 confirmAction;
    public final int changed;

    public ItemListRenderer(Function0 action, MDRadioButtonItemData[] items, Integer selectedIndex, Function1 onSelect, Function0 confirmAction, int changed) {
        this.action = action;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.confirmAction = confirmAction;
        this.changed = changed;
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The stored changed value gets bit 0 set before updateChangedFlags; unlike the
        // ResourceSheet call, RadioListSheet takes no defaults word.
        SheetComponents.RadioListSheet(this.action, this.items, this.selectedIndex, this.onSelect, this.confirmAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
