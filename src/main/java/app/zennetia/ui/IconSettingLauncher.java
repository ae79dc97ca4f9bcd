/*
 * Serves as a two-argument callback for the list activity, with kind choosing the behaviour. Kind
 * 0 takes a patient number and an image Uri and starts the icon-setting screen through the
 * activity's launcher. Every other kind acts as composable content that draws the search box
 * unless Compose lets it skip.
 */
package app.zennetia.ui;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class IconSettingLauncher extends Lambda implements Function2 {

    /**
     * Selects the branch of invoke: 0 launches the icon setting screen, and any other value
     * renders the search box.
     */
    public final int kind;
    public final ZenneTiaListActivity activity;

    public IconSettingLauncher(ZenneTiaListActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                int patient = ((Number) o).intValue();
                Uri uri = (Uri) o1;
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intent intent = new Intent(activity.getBaseContext(), IconSettingActivity.class);
                // The Uri travels as its string form under URL and the patient number under
                // PATIENT, so the receiving screen must read those keys.
                intent.putExtra("URL", uri.toString());
                intent.putExtra("PATIENT", patient);
                activity.iconSettingLauncher.launch(intent);
                break;
            default:
                Composer composer = (Composer) o;
                int $changed = ((Number) o1).intValue();
                // When the masked changed flags equal 2 and the composer is skipping, the whole
                // group is skipped and nothing is redrawn.
                if (($changed & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break;
                    }
                }
                activity.SearchBoxContent(composer, 8);
        }
        return Unit.INSTANCE;
    }
}
