/*
 * Draws one lazy-list item: a transparent horizontal divider that fills the full width, with its
 * height taken from the stored width value. The item therefore shows nothing and only takes up
 * that much vertical space.
 */
package app.zaldavik.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.compat.ComposeInterop;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

public final class FixedWidthLazyItem extends Lambda implements Function3 {
    public final float width;

    public FixedWidthLazyItem(float width) {
        super(3);
        this.width = width;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        androidx.compose.foundation.lazy.LazyItemScope lazyListScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        Composer composerInstanceInternal = (Composer) composer;
        int changedFlagsInternal = ((Number) changedFlags).intValue();
        // When the masked changed flags equal 16 and the composer reports that it is skipping, the
        // whole group is skipped and no divider is emitted.
        if ((changedFlagsInternal & 0x51) == 16 && ((ComposerImpl) composerInstanceInternal).getSkipping()) {
            ((ComposerImpl) composerInstanceInternal).skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The field named width is passed as the height, so a value of 8 gives a full-width
            // strip 8 units tall.
            Modifier sizedModifier = ComposeInterop.height(modifier, width);
            Modifier filledModifier = SizeKt.fillMaxWidth(sizedModifier, 1.0f);
            // The colour is transparent, so the divider only takes up space.
            ComposeInterop.HorizontalDivider(filledModifier, 0.0f, ComposeInterop.Transparent, composerInstanceInternal, 0x180, 2);
        }
        return Unit.INSTANCE;
    }
}
