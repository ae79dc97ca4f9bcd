package app.zaldavik.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import l2.l_2;
import androidx.compose.ui.Modifier;

import nn.f0_2;

import r2.s_2;

/**
 * Draws one lazy list item at the given width that fills the full height.
 */
public final class FixedWidthLazyItem extends Lambda implements Function3 {
    public final float width;

    public FixedWidthLazyItem(float width) {
        super(3);
        this.width = width;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        androidx.compose.foundation.lazy.a_2 lazyListScope = (androidx.compose.foundation.lazy.a_2) scope;
        Composer composerInstanceInternal = (Composer) composer;
        int changedFlagsInternal = ((Number) changedFlags).intValue();
        // The 0x51 mask reads the changed bits; when they equal 16 and the composer can skip, the
        // item is not drawn again.
        if ((changedFlagsInternal & 0x51) == 16 && ((ComposerImpl) composerInstanceInternal).getSkipping()) {
            ((ComposerImpl) composerInstanceInternal).skipToGroupEnd();
        } else {
            l_2 modifier = androidx.compose.ui.Modifier.Companion;
            Modifier sizedModifier = androidx.compose.foundation.layout.c_2.e(modifier, width);
            Modifier filledModifier = androidx.compose.foundation.layout.c_2.d(sizedModifier, 1.0f);
            f0_2.c(filledModifier, 0.0f, s_2.f, composerInstanceInternal, 0x180, 2);
        }
        return Unit.INSTANCE;
    }
}
