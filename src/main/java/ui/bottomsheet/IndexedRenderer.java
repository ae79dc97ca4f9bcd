/*
 * Captures every argument of a SheetComponents.ResourceSheet call and, each time it is invoked
 * with a Composer, makes that call again with the stored values and returns Unit.
 */
package ui.bottomsheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import sheets.SheetComponents;

import androidx.compose.ui.unit.Dp;

public final class IndexedRenderer extends Lambda implements Function2 {
    public final Function0 action;
    public final int titleId;
    public final int textId;
    public final Function2 content;
    public final boolean enabled;
    public final boolean showProgress;
    public final Dp padding;
    public final int changed;
    public final int defaults;

    /**
     * Fields keep the arguments as given; changed and defaults are the flag words of the first
     * call and are passed back as stored rather than recomputed.
     */
    public IndexedRenderer(Function0 action, int titleId, int textId, Function2 content, boolean enabled, boolean showProgress, Dp padding, int changed, int defaults) {
        this.action = action;
        this.titleId = titleId;
        this.textId = textId;
        this.content = content;
        this.enabled = enabled;
        this.showProgress = showProgress;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The stored changed flags get bit 0 set, so 4 becomes 5, and then go through
        // updateChangedFlags; only the Composer comes from the caller.
        SheetComponents.ResourceSheet(this.action, this.titleId, this.textId, this.content, this.enabled, this.showProgress, this.padding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
