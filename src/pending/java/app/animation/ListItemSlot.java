/*
 * A composable lambda that redraws a single IndicatorItem with the captured index, style, text,
 * options and modifier. It passes the captured changed flags with their low bit set through
 * updateChangedFlags. Both invoke and render switch on variant, but every branch does the same
 * work, so any variant value gives the same result.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import widgets.BadgeComposables;


public final class ListItemSlot extends Lambda implements Function2 {
    public final int variant;
    public final int index;
    public final mn.e_2 style;
    public final String text;
    public final IndicatorOptions options;
    public final Modifier modifier;
    public final int changed;

    /**
     * The arguments are in a different order from the fields: i2 carries the changed flags, and
     * the variant comes last.
     */
    public ListItemSlot(int i, mn.e_2 style, String str, IndicatorOptions options, Modifier modifier, int i2, int variant) {
        super(2);
        this.variant = variant;
        this.index = i;
        this.style = style;
        this.text = str;
        this.options = options;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, or the casts throw; the result is always Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    /**
     * The int i passed from invoke is not used; only the captured changed value feeds the flags.
     */
    public final void render(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                BadgeComposables.IndicatorItem(this.index, this.style, this.text, this.options, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            default:
                BadgeComposables.IndicatorItem(this.index, this.style, this.text, this.options, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }
}
