/*
 * Wraps an IconSettingActivity in a no-argument Kotlin function that ends the activity, with the
 * behaviour picked by an integer variant fixed at construction. invoke hands every variant to
 * perform and returns Unit. Only variant 0 sets a result first, putting the image URI as text
 * under "URL" and the patient id under "PATIENT". Variant 1 and any other value just finish.
 */
package app.iconsetting;

import android.content.Intent;

import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IconSettingFinishLambda extends Lambda implements Function0 {
    // Variant 0 returns the chosen icon to the caller before finishing
    public final int variant;
    public final IconSettingActivity activity;

    /**
     * super(0) declares an arity of zero, matching Function0.
     */
    public IconSettingFinishLambda(IconSettingActivity iconSettingActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = iconSettingActivity;
    }

    public final void perform() {
        IconSettingActivity iconSettingActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intent intent = new Intent();
                // String.valueOf turns a null imageUri into the text "null" rather than throwing.
                intent.putExtra("URL", String.valueOf(iconSettingActivity.imageUri));
                intent.putExtra("PATIENT", iconSettingActivity.patientId);
                // -1 is Activity.RESULT_OK; the result must be set before finish() so the caller
                // receives this intent.
                iconSettingActivity.setResult(-1, intent);
                iconSettingActivity.finish();
                return;
            case 1:
                iconSettingActivity.finish();
                return;
            default:
                iconSettingActivity.finish();
                return;
        }
    }

    /**
     * Every branch does the same thing, so the variant only matters inside perform.
     */
    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
