/*
 * Wraps one of two DateFormatter composables as a two-argument function that takes a Composer and
 * an int. The content callback, registration card, modifier and changed flags are fixed at
 * construction. When invoked, the stored kind picks the callee: 0 calls reservationSection and any
 * other value calls reservationDetails, each with the same stored arguments.
 */
package app.dental.ui;

import androidx.compose.runtime.Composer;

import app.model.RegistrationCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import core.DateFormatter;


public final class ContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final Function1 content;
    /**
     * Holds the RegistrationCard given to the constructor and is passed unchanged to whichever
     * callee kind selects.
     */
    public final RegistrationCard theme;
    public final Modifier modifier;
    public final int changed;

    public ContentLambda(Function1 content, RegistrationCard registrationCard, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.theme = registrationCard;
        this.modifier = modifier;
        this.changed = changed;
        super(2);
    }

    public final void composeContent(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // Both callees get the stored changed value with its lowest bit set, which Compose
                // reads as a forced recomposition, after updateChangedFlags normalises it. The int
                // parameter i is not forwarded.
                DateFormatter.reservationSection(this.content, this.theme, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            default:
                DateFormatter.reservationDetails(this.content, this.theme, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // Both branches call composeContent, which checks kind again, so the result is always
        // Unit.
        switch (this.kind) {
            case 0:
                composeContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                composeContent((Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }
}
