package ui.compose.text;

import app.core.BelteNixComposablesKt;
import app.core.LabelTextKt;

import fn.n_2;

import gn.m_2;

import l2.o_2;

import sm.s_2;

import z1.r_2;

/**
 * One class serves two composables; kind picks which, set by the chosen constructor.
 */
public final class TextLambda extends m_2 implements n_2 {
    public final int kind;
    public final String label;
    public final o_2 content;
    public final int flags;
    public final int offset;

    /**
     * This constructor gives kind 0, which renders BadgeText.
     */
    public TextLambda(String label, o_2 modifier, int flags, int offset) {
        super(2);
        this.kind = 0;
        this.label = label;
        this.content = modifier;
        this.flags = flags;
        this.offset = offset;
    }

    public final void invoke$lambda$2$lambda$1(z1.m_2 composer, int i) {
        switch (this.kind) {
            case 0:
                String text = this.label;
                o_2 modifier = this.content;
                int defaults = this.offset;
                // Bit 1 is forced on in the changed flags before they are passed to the callee.
                int changed = r_2.n(this.flags | 1);
                BelteNixComposablesKt.BadgeText(changed, defaults, composer, modifier, text);
                return;
            default:
                o_2 labelModifier = this.content;
                String labelText = this.label;
                int labelDefaults = this.offset;
                int labelChanged = r_2.n(this.flags | 1);
                LabelTextKt.LabelText(labelChanged, labelDefaults, composer, labelModifier, labelText);
                return;
        }
    }

    @Override // fn.n_2
    public final Object j(Object composerObj, Object changedObj) {
        s_2 unit = s_2.a;
        switch (this.kind) {
            case 0:
                invoke$lambda$2$lambda$1((z1.m_2) composerObj, ((Number) changedObj).intValue());
                return unit;
            default:
                invoke$lambda$2$lambda$1((z1.m_2) composerObj, ((Number) changedObj).intValue());
                return unit;
        }
    }

    /**
     * This constructor, with modifier first, gives kind 1, which renders LabelText.
     */
    public TextLambda(o_2 modifier, String label, int flags, int offset) {
        super(2);
        this.kind = 1;
        this.content = modifier;
        this.label = label;
        this.flags = flags;
        this.offset = offset;
    }
}
