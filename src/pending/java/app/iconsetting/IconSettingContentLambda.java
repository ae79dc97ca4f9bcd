/*
 * Lets Compose replay one of five composables of IconSettingActivity when it restarts a recompose
 * scope. The variant picks the method: 0 background, 1 screen, 2 buttons, 3 preview frame, and any
 * other value title. The generic invoke unboxes the Composer and int arguments, calls the typed
 * invoke, and returns Unit. The int the runtime passes is ignored, and the changed flags captured
 * at construction are forwarded instead.
 */
package app.iconsetting;

import androidx.compose.runtime.Composer;

import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;


public final class IconSettingContentLambda extends Lambda implements Function2 {
    // Selects which composable of the activity this lambda restarts
    public final int variant;
    public final IconSettingActivity activity;
    /**
     * Changed flags of the original composable call, replayed on each restart.
     */
    public final int changed;

    /**
     * Parameter order differs from the field order: the second argument is the changed flags and
     * the third is the variant. super(2) declares arity two.
     */
    public IconSettingContentLambda(IconSettingActivity iconSettingActivity, int i, int i2) {
        super(2);
        this.variant = i2;
        this.activity = iconSettingActivity;
        this.changed = i;
    }

    /**
     * Every call passes the captured changed flags with bit 0 forced on through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, so the
     * replayed call is never the first one made with these flags.
     */
    public final void invoke(Composer composer, int i) {
        // The runtime-supplied int i is never read; only the captured flags reach the composable.
        int i2 = this.changed;
        IconSettingActivity iconSettingActivity = this.activity;
        switch (this.variant) {
            case 0:
                iconSettingActivity.renderBackground(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return;
            case 1:
                // renderScreen is static and takes the activity as its first argument, unlike the
                // other branches.
                IconSettingActivity.renderScreen(iconSettingActivity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return;
            case 2:
                iconSettingActivity.renderButtons(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return;
            case 3:
                iconSettingActivity.renderPreviewFrame(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return;
            default:
                iconSettingActivity.renderTitle(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return;
        }
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The casts throw ClassCastException unless the arguments are a Composer and a
                // Number.
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 3:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
