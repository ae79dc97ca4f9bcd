/*
 * Function object that recomposes one of two text composables with arguments captured at creation:
 * kind 0 calls BadgeText and kind 1 calls LabelText. The two constructors take the same values in
 * different orders, and that order alone selects the kind. invoke routes every call through one
 * helper that does the dispatch.
 */
package ui.compose.text;

import androidx.compose.runtime.Composer;

import app.core.BelteNixComposablesKt;
import app.core.LabelTextKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;


public final class TextLambda extends Lambda implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier content;
    public final int flags;
    public final int offset;

    public TextLambda(String label, Modifier modifier, int flags, int offset) {
        super(2);
        this.kind = 0;
        this.label = label;
        this.content = modifier;
        this.flags = flags;
        this.offset = offset;
    }

    /**
     * The int passed in by the runtime is not forwarded. The stored flags, with bit 0 set and
     * passed through updateChangedFlags, become the changed argument, and offset becomes the
     * defaults argument.
     */
    public final void invoke$lambda$2$lambda$1(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                String text = this.label;
                Modifier modifier = this.content;
                int defaults = this.offset;
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BelteNixComposablesKt.BadgeText(changed, defaults, composer, modifier, text);
                return;
            default:
                Modifier labelModifier = this.content;
                String labelText = this.label;
                int labelDefaults = this.offset;
                int labelChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LabelTextKt.LabelText(labelChanged, labelDefaults, composer, labelModifier, labelText);
                return;
        }
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        // Both branches are identical; the kind check that matters happens inside the helper.
        switch (this.kind) {
            case 0:
                invoke$lambda$2$lambda$1((Composer) composerObj, ((Number) changedObj).intValue());
                return unit;
            default:
                invoke$lambda$2$lambda$1((Composer) composerObj, ((Number) changedObj).intValue());
                return unit;
        }
    }

    /**
     * Same fields as the first constructor; only kind differs.
     */
    public TextLambda(Modifier modifier, String label, int flags, int offset) {
        super(2);
        this.kind = 1;
        this.content = modifier;
        this.label = label;
        this.flags = flags;
        this.offset = offset;
    }
}
