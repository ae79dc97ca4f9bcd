/*
 * Composable lambda that holds every argument of one TopItemRenderer.renderItem call. When Compose
 * invokes it with a Composer and an int, it passes the stored values, the composer and the updated
 * flags to that renderer and returns Unit.
 */
package app.top;

import app.core.TopItemRenderer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import payment.ui.MDRadioButtonItemData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import theme.EmptyRecord;

import ui.TwelveFieldRecord;

public final class TopItemContent extends Lambda implements Function2 {
    public final String label;
    public final EmptyRecord theme;
    public final Integer iconRes;
    public final TwelveFieldRecord onClick;
    public final String tag;
    public final boolean enabled;
    public final MDRadioButtonItemData[] items;
    public final Function1 onSelect;
    public final int changedFlags;
    /**
     * Passed through unchanged, unlike changedFlags, which gets its lowest bit set first.
     */
    public final int defaultFlags;

    public TopItemContent(String label, EmptyRecord theme, Integer iconRes, TwelveFieldRecord onClick,
                   String tag, boolean enabled, MDRadioButtonItemData[] items,
                   Function1 onSelect, int changedFlags, int defaultFlags) {
        super(2);
        this.label = label; this.theme = theme; this.iconRes = iconRes;
        this.onClick = onClick; this.tag = tag; this.enabled = enabled;
        this.items = items; this.onSelect = onSelect;
        this.changedFlags = changedFlags; this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        TopItemRenderer.renderItem(label, theme, iconRes, onClick, tag, enabled, items, onSelect,
                composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
