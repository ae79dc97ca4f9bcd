/*
 * Holds the arguments of one of two sheet composables and makes that call again when invoked with
 * a Composer. The constructor used fixes variant: the String constructor sets 0 and leads to
 * MessageSheet, the function constructor sets 1 and leads to ActionsSheet. Because primary,
 * secondary and tertiary are kept as Object, render casts them back to the types the chosen
 * composable takes, and invoke only unboxes the flags and hands over to render.
 */
package ui.bottomsheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import sheets.SheetComponents;

import spacing.Padding;

public final class ContentRenderer extends Lambda implements Function2 {
    public final int variant;
    public final Function0 action;
    public final Function0 secondaryAction;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final boolean showProgress;
    public final Object tertiary;
    public final Padding padding;
    public final int changed;
    public final int defaults;

    /**
     * Variant 1: primary and secondary must be Function0 and tertiary a Function1, matching the
     * casts in the ActionsSheet branch of render.
     */
    public ContentRenderer(Function0 action, Function0 secondaryAction, Function0 primary, Function0 secondary, boolean enabled, boolean showProgress, Function1 tertiary, Padding padding, int changed, int defaults) {
        this.variant = 1;
        this.action = action;
        this.secondaryAction = secondaryAction;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.showProgress = showProgress;
        this.tertiary = tertiary;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
        super(2);
    }

    /**
     * Variant 0: here the three Strings come before secondaryAction, unlike the other constructor
     * where secondaryAction is second, so call sites must follow each constructor's own order.
     */
    public ContentRenderer(Function0 action, String primary, String secondary, String tertiary, Function0 secondaryAction, boolean enabled, boolean showProgress, Padding padding, int changed, int defaults) {
        this.variant = 0;
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.secondaryAction = secondaryAction;
        this.enabled = enabled;
        this.showProgress = showProgress;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
        super(2);
    }

    // Restarts the composable that belongs to this variant
    public final void render(Composer composer, int flags) {
        int variant = this.variant;
        int changed = this.changed;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Only 0 selects MessageSheet; any other value, which the constructors can only make 1,
        // selects ActionsSheet. Both calls pass the stored changed with bit 0 set through
        // updateChangedFlags, plus the unchanged defaults word.
        switch (variant) {
            case 0:
                SheetComponents.MessageSheet(action, (String) primary, (String) secondary, (String) tertiary, secondaryAction, enabled, showProgress, padding, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            default:
                SheetComponents.ActionsSheet(action, secondaryAction, (Function0) primary, (Function0) secondary, enabled, showProgress, (Function1) tertiary, padding, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        // Both cases do the same thing; the choice of composable is made in render.
        switch (this.variant) {
            case 0:
                render((Composer) composerArg, ((Number) flagsArg).intValue());
                return unit;
            default:
                render((Composer) composerArg, ((Number) flagsArg).intValue());
                return unit;
        }
    }
}
