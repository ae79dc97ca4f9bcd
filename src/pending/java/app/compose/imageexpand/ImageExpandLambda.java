/*
 * Re-runs one of three composables of ImageExpandActivity when a recomposition asks for it. invoke
 * forwards the composer to renderContent. renderContent chooses Content, ImageView or TopBar by
 * kind and passes the change flags captured at construction.
 */
package app.compose.imageexpand;

import androidx.compose.runtime.Composer;

import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


/** Recomposition lambda for the image expand screen parts. */
public final class ImageExpandLambda extends Lambda implements Function2 {

    /**
     * 0 selects Content, 1 selects ImageView, and every other value selects TopBar.
     */
    public final int kind;

    public final ImageExpandActivity activity;

    /**
     * These are the flags captured from the original call; they, not the flags passed on
     * recomposition, reach the activity method.
     */
    public final int changed;

    public ImageExpandLambda(ImageExpandActivity activity, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.changed = changed;
    }

    /**
     * The changedFlags parameter is not read; each branch passes updateChangedFlags(changed | 1),
     * so a captured value of 0 is sent as updateChangedFlags(1).
     */
    public final void renderContent(Composer composer, int changedFlags) {
        int kind = this.kind;
        ImageExpandActivity activity = this.activity;
        int changed = this.changed;
        switch (kind) {
            case 0 :
                activity.Content(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 1 :
                activity.ImageView(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            default :
                activity.TopBar(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Unit result;
        switch (kind) {
            case 0 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            case 1 :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
                return result;

            default :
                renderContent(composer, ((Number) changedArg).intValue());
                result = Unit.INSTANCE;
        }
        return result;
    }
}
