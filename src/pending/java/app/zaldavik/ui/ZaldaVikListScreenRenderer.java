/*
 * Turns one ZaldaVikListActivity drawing method into a Compose content function that needs only a
 * Composer. Kind 0 draws the content, kind 1 the shoot button, and any other kind the top bar.
 */
package app.zaldavik.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZaldaVikListScreenRenderer extends Lambda implements Function2 {
    public final int kind;
    public final ZaldaVikListActivity activity;
    public final int changedFlags;

    public ZaldaVikListScreenRenderer(ZaldaVikListActivity activity, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags sent on come from the captured field, not from the changedFlags parameter.
     */
    public final void renderActions(Composer composer, int changedFlags) {
        int effectiveKind = kind;
        ZaldaVikListActivity target = activity;
        int currentFlags = this.changedFlags;
        switch (effectiveKind) {
            case 0:
                // Each branch sets the lowest bit of the captured flags before
                // RecomposeScopeImplKt.updateChangedFlags.
                target.drawContent(composer, RecomposeScopeImplKt.updateChangedFlags(currentFlags | 1));
                break;
            case 1:
                target.drawShootButton(composer, RecomposeScopeImplKt.updateChangedFlags(currentFlags | 1));
                break;
            default:
                target.drawTopBar(composer, RecomposeScopeImplKt.updateChangedFlags(currentFlags | 1));
                break;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Object result = Unit.INSTANCE;
        int effectiveKind = kind;
        switch (effectiveKind) {
            case 0:
                // All arms delegate to renderActions, which is where kind actually matters. The
                // receiver must be a Composer and the argument a Number.
                renderActions((Composer) receiver, ((Number) argument).intValue());
                return result;
            case 1:
                renderActions((Composer) receiver, ((Number) argument).intValue());
                return result;
            default:
                renderActions((Composer) receiver, ((Number) argument).intValue());
                return result;
        }
    }
}
