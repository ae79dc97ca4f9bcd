/*
 * A composable lambda that draws seven IndicatorItem entries: the item at index with the captured
 * modifier, plus the three indices before and after it. Each neighbour's modifier is derived from
 * the captured one by b_2.j, with a y argument of one, two or three spacings, and then a_2.a with
 * 0.25. When the changed flags report no change and the composer is skipping, the lambda skips its
 * whole group instead.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import widgets.BadgeComposables;

public final class DotsIndicatorContent extends Lambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final float spacing;
    public final mn.e_2 style;
    public final String text;
    public final IndicatorOptions options;

    public DotsIndicatorContent(int i, Modifier modifier, float f, mn.e_2 style, String str, IndicatorOptions options) {
        super(2);
        this.index = i;
        this.modifier = modifier;
        this.spacing = f;
        this.style = style;
        this.text = str;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Since 11 is binary 1011, flags of 2 or 6 give 2 and may skip, while 3 gives 3 and always
        // composes; the ComposerImpl cast only happens once the first test passes.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The current item plus three dimmed neighbours on each side, shifted vertically by multiples of the spacing.
            int i = this.index;
            float f = this.spacing;
            // With a spacing of 8, the offsets passed are -24, -16 and -8 for the items above, and
            // 8, 16 and 24 for those below.
            float up = -f;
            Modifier above3 = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.b_2.j(this.modifier, 0f, up * 3f), 0.25f);
            // Neighbour indices are not clamped, so an index of 1 produces calls with -2, -1 and
            // 0. Every item gets the same style, text, options and the constant 64 as its last
            // argument.
            BadgeComposables.IndicatorItem(i - 3, this.style, this.text, this.options, above3, composer, 64);
            Modifier above2 = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.b_2.j(this.modifier, 0f, up * 2f), 0.25f);
            BadgeComposables.IndicatorItem(i - 2, this.style, this.text, this.options, above2, composer, 64);
            Modifier above1 = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.b_2.j(this.modifier, 0f, up), 0.25f);
            BadgeComposables.IndicatorItem(i - 1, this.style, this.text, this.options, above1, composer, 64);
            // The centre item uses the captured modifier unchanged, with no b_2.j or a_2.a step.
            BadgeComposables.IndicatorItem(this.index, this.style, this.text, this.options, this.modifier, composer, 64);
            Modifier below1 = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.b_2.j(this.modifier, 0f, f), 0.25f);
            BadgeComposables.IndicatorItem(i + 1, this.style, this.text, this.options, below1, composer, 64);
            Modifier below2 = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.b_2.j(this.modifier, 0f, 2f * f), 0.25f);
            BadgeComposables.IndicatorItem(i + 2, this.style, this.text, this.options, below2, composer, 64);
            Modifier below3 = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.b_2.j(this.modifier, 0f, f * 3f), 0.25f);
            BadgeComposables.IndicatorItem(3 + i, this.style, this.text, this.options, below3, composer, 64);
        }
        // Unit is returned on both the skip path and the draw path.
        return Unit.INSTANCE;
    }
}
