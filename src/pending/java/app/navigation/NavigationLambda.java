/*
 * A no-argument click action tied to a ZaldaVikConfirmActivity, whose behaviour is chosen by the
 * integer given at construction. The value 0 finishes the activity. The value 1 opens
 * VideoPreviewActivity with the media URI. Any other value opens InputMessageActivity with the
 * video flag, media URI and patient item.
 */
package app.navigation;

import android.content.Intent;

import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxconfirm.ZaldaVikConfirmActivity;
import jp.co.jaldalin.android.beltenix.presentation.videopreview.VideoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationLambda extends Lambda implements Function0 {
    public final ZaldaVikConfirmActivity $navigationItem;
    public final int $size$inlined;

    public NavigationLambda(ZaldaVikConfirmActivity $navigationItem, int i) {
        super(0);
        this.$size$inlined = i;
        this.$navigationItem = $navigationItem;
    }

    @Override
    public final Object invoke() {
        // The activity's fields are read when invoke runs, not when the lambda is built, so later
        // changes to mediaUri, isVideo or patientItem are picked up.
        int i = this.$size$inlined;
        Unit unit = Unit.INSTANCE;
        ZaldaVikConfirmActivity zaldaVikConfirmActivity = this.$navigationItem;
        switch (i) {
            case 0:
                zaldaVikConfirmActivity.finish();
                return unit;
            case 1:
                // Both intents carry the URI under the same MEDIA_URI key.
                Intent $this$apply = new Intent(zaldaVikConfirmActivity, VideoPreviewActivity.class);
                $this$apply.putExtra("MEDIA_URI", zaldaVikConfirmActivity.mediaUri);
                zaldaVikConfirmActivity.startActivity($this$apply);
                return unit;
            // Negative values also reach this branch, because only 0 and 1 are matched.
            default:
                Intent $this$apply2 = new Intent(zaldaVikConfirmActivity, InputMessageActivity.class);
                $this$apply2.putExtra("IS_VIDEO", zaldaVikConfirmActivity.isVideo);
                $this$apply2.putExtra("MEDIA_URI", zaldaVikConfirmActivity.mediaUri);
                $this$apply2.putExtra("PATIENT_ITEM", zaldaVikConfirmActivity.patientItem);
                zaldaVikConfirmActivity.startActivity($this$apply2);
                return unit;
        }
    }
}
