/*
 * Composable wrapper that redraws one of three text components with the text, modifier and changed
 * flags it captured. The two-argument invoke from Compose forwards to render, which picks the
 * component by variant. Variant 0 calls c_2.g, 1 calls AboutAccountRegistrationComponent.Content,
 * and any other value calls DetailLabels.DetailLabel, each with the flags, composer, modifier and
 * text.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.render.AboutAccountRegistrationComponent;
import app.widgets.DetailLabels;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.ui.compose.c_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;


public final class ContentLambda extends Lambda implements Function2 {

    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final int changed;

    /**
     * This constructor always sets variant 2, so it always renders DetailLabel.
     */
    public ContentLambda(String text, Modifier modifier, int changed) {
        super(2);
        this.variant = 2;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The argument order differs from the other constructor: modifier comes before text.
     */
    public ContentLambda(Modifier modifier, String text, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    public final void render(Composer composer, int i10) {
        // Bit 0 is set before updateChangedFlags, so the captured flags go in with that bit
        // forced; for example, captured 6 becomes 7 before the update.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int variant = this.variant;
        Modifier modifier = this.modifier;
        String str = this.text;
        switch (variant) {
            case 0:
                c_2.g(flags, composer, modifier, str);
                break;
            case 1:
                AboutAccountRegistrationComponent.Content(flags, composer, modifier, str);
                break;
            default:
                DetailLabels.DetailLabel(flags, composer, modifier, str);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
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
        return Unit.INSTANCE;
    }
}
