/*
 * Adapts one of three composable content functions to a Compose content lambda that takes a
 * Composer and an int. The captured variant picks the function, and target is cast to the argument
 * that function needs. flag is forwarded, and depth becomes the changed-flags value for the call.
 * The first constructor fixes variant 0 for selection content; the second accepts any variant with
 * a function target.
 */
package app.state2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.UiHelpers2;
import app.handles.HandleViews;
import app.selection.SelectionController;
import app.ui3.ComposeUtilsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentDispatcher extends Lambda implements Function2 {
    // Selects which composable content this instance renders.
    public final int variant;
    public final Object target;
    public final boolean flag;
    public final int depth;

    /**
     * Builds variant 0, whose target is a SelectionController handed to
     * HandleViews.selectionContent.
     */
    public ContentDispatcher(SelectionController controller, boolean flag, int depth) {
        super(2);
        this.variant = 0;
        this.target = controller;
        this.flag = flag;
        this.depth = depth;
    }

    public final void render(Composer composer, int i) {
        int kind = variant;
        boolean flag = this.flag;
        int depth = this.depth;
        Object target = this.target;
        // Every branch sets the lowest bit of depth before updateChangedFlags, so depth 6 goes in
        // as 7 and depth 7 stays 7.
        switch (kind) {
            case 0:
                HandleViews.selectionContent((SelectionController) target, flag, composer, RecomposeScopeImplKt.updateChangedFlags(depth | 1));
                break;
            case 1:
                UiHelpers2.actionContent(flag, (Function0) target, composer, RecomposeScopeImplKt.updateChangedFlags(depth | 1));
                break;
            default:
                ComposeUtilsKt.callbackContent(flag, (Function1) target, composer, RecomposeScopeImplKt.updateChangedFlags(depth | 1));
                break;
        }
    }

    /**
     * Variant 1 needs a Function0 target and any variant other than 0 or 1 needs a Function1.
     * Variant 0 needs a SelectionController. A mismatch fails with ClassCastException only when
     * render runs, not here.
     */
    public ContentDispatcher(boolean flag, Function function, int depth, int variant) {
        super(2);
        this.variant = variant;
        this.flag = flag;
        this.target = function;
        this.depth = depth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Every variant ends in render. obj must be the Composer and obj2 a Number, or the casts
        // throw before any content is drawn.
        switch (variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return unit;
    }
}
