/*
 * Replays IconSettingActivity.renderIconPreview for Compose as a two-argument Kotlin function
 * returning Unit. It uses the preview size and changed flags captured at construction.
 */
package app.iconsetting;

import androidx.compose.runtime.Composer;

import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;


public final class IconSettingSizeLambda extends Lambda implements Function2 {
    public final IconSettingActivity activity;
    /**
     * Preview size, passed unchanged to renderIconPreview on every replay.
     */
    public final float size;
    public final int changed;

    public IconSettingSizeLambda(IconSettingActivity iconSettingActivity, float f, int i) {
        super(2);
        this.activity = iconSettingActivity;
        this.size = f;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        this.activity.renderIconPreview(this.size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
