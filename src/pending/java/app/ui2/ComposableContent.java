/*
 * Compose function object that draws one of several dialog-style buttons from a stored label and
 * click action. The kind fixed at construction selects the button: 0 primary, 1 cancel, 2 close, 3
 * delete, and any other value a round button. Every invoke call routes through render, which
 * builds the changed flags from the stored flags alone.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.core.ComposeUtils;
import app.core.UiHelpers2;

import kotlin.jvm.internal.Lambda;

public final class ComposableContent extends Lambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 content;
    public final int flags;

    /**
     * Arguments are label, action, flags, kind; the action becomes the content field that render
     * passes as the button's click handler.
     */
    public ComposableContent(String text, Function0 action, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.text = text;
        this.content = action;
        this.flags = flags;
    }

    /**
     * The incoming changed value is ignored. The flags passed on come only from the stored flags,
     * with bit 1 set before RecomposeScopeImplKt.updateChangedFlags.
     */
    public final void render(Composer composer, int changed) {
        int kind = this.kind;
        Function0 action = this.content;
        String text = this.text;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (kind) {
            case 0:
                UiHelpers2.PrimaryButton(text, action, composer, updateChangedFlags);
                break;
            case 1:
                UiHelpers2.CancelButton(text, action, composer, updateChangedFlags);
                break;
            case 2:
                UiHelpers2.CloseButton(text, action, composer, updateChangedFlags);
                break;
            case 3:
                UiHelpers2.DeleteButton(text, action, composer, updateChangedFlags);
                break;
            // Any kind outside 0 to 3, including negative values, falls through to the round
            // button.
            default:
                ComposeUtils.showRoundButton(text, action, composer, updateChangedFlags);
                break;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every case does the same thing, so the kind only matters inside render; changed must be
        // a Number or the unboxing throws.
        switch (this.kind) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
