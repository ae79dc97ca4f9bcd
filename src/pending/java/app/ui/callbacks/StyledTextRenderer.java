/*
 * Captures every argument of TextComposables.TextWithFont, so the text call can be re-run later
 * with just a Composer. The nine stored values are passed through unchanged, apart from the flags.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composables.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import t3.d0_2;
import t3.s_2;

public final class StyledTextRenderer extends Lambda implements Function2 {
    public final String text;
    public final long color;
    public final long backgroundColor;
    public final s_2 style;
    public final d0_2 fontFamily;
    public final int maxLines;
    public final int overflow;
    public final Modifier modifier;
    /**
     * These are the flags of the enclosing call. On each run their lowest bit is set before
     * RecomposeScopeImplKt.updateChangedFlags is applied.
     */
    public final int changedFlags;

    public StyledTextRenderer(String text, long color, long backgroundColor, s_2 style, d0_2 fontFamily, int maxLines, int overflow, Modifier modifier, int changedFlags) {
        super(2);
        this.text = text;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.style = style;
        this.fontFamily = fontFamily;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        Composer composerInstance = (Composer) composer;
        ((Number) ignored).intValue();
        TextComposables.TextWithFont(text, color, backgroundColor, style, fontFamily, maxLines, overflow, modifier, composerInstance, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
