/*
 * Captures the arguments of one of two sheet composables and makes that call again when invoked
 * with a Composer. Unlike ContentRenderer, the caller passes variant directly: 0 leads to
 * SheetUtils.BottomSheetContent, any other value to SheetComponents.ConfirmationSheet. content and
 * extra are stored loosely typed and cast in render, so they must match the variant or the cast
 * throws ClassCastException.
 */
package ui.bottomsheet;

import base.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import sheets.SheetComponents;

import sheetutil.SheetUtils;

import spacing.Padding;

public final class SheetBodyRenderer extends Lambda implements Function2 {
    public final int variant;
    public final Function0 action;
    public final Function content;
    public final Object extra;
    public final boolean enabled;
    public final boolean showProgress;
    public final Function1 confirmStateChange;
    public final boolean expanded;
    public final Padding padding;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are kept as given; variant comes last and is not checked, so for variant 0 content
     * must be a Function2 and extra a String, otherwise both must be Function0.
     */
    public SheetBodyRenderer(Function0 action, Function content, Object extra, boolean enabled, boolean showProgress,
            Function1 confirmStateChange, boolean expanded, Padding padding, int changed, int defaults, int variant) {
        this.variant = variant;
        this.action = action;
        this.content = content;
        this.extra = extra;
        this.enabled = enabled;
        this.showProgress = showProgress;
        this.confirmStateChange = confirmStateChange;
        this.expanded = expanded;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
        super(2);
    }

    // Restarts the composable that belongs to this variant
    public final void render(Composer composer, int flags) {
        int variant = this.variant;
        int changed = this.changed;
        Object extra = this.extra;
        Function content = this.content;
        // Both branches pass the stored changed with bit 0 set through updateChangedFlags, plus
        // the unchanged defaults word; a null extra passes either cast.
        switch (variant) {
            case 0:
                SheetUtils.BottomSheetContent(action, (Function2) content, (String) extra, enabled, showProgress, confirmStateChange, expanded, padding, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            default:
                SheetComponents.ConfirmationSheet(action, (Function0) content, (Function0) extra, enabled, showProgress, confirmStateChange, expanded, padding, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        // Both cases behave alike; render makes the choice.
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
