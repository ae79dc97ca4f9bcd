/*
 * Defers one of two ZaldaVikListActivity drawing methods, bound to a captured modifier and flags,
 * until a Composer supplies the call. Kind 0 draws the empty placeholder and any other kind draws
 * the content state.
 */
package app.zaldavik.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

public final class ZaldaVikComposableRenderer extends Lambda implements Function2 {
    public final int kind;
    public final ZaldaVikListActivity activity;
    public final Modifier modifier;
    public final int changedFlags;

    public ZaldaVikComposableRenderer(ZaldaVikListActivity activity, Modifier modifier, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Object result = Unit.INSTANCE;
        int effectiveChangedFlags = this.changedFlags;
        ZaldaVikListActivity currentActivity = this.activity;
        Modifier effectiveModifier = this.modifier;
        int dispatchCode = this.kind;
        // Both outer arms are identical; the inner switch on the same code decides what is drawn.
        switch (dispatchCode) {
            case 0: {
                // The receiver must be a Composer, and the argument must be a Number even though
                // its value is not passed on.
                Composer composerInstance = (Composer) receiver;
                ((Number) argument).intValue();
                switch (dispatchCode) {
                    case 0:
                        // The captured flags have their lowest bit set before
                        // RecomposeScopeImplKt.updateChangedFlags, both here and in the
                        // content-state branch.
                        currentActivity.drawEmptyPlaceholder(effectiveModifier, composerInstance, RecomposeScopeImplKt.updateChangedFlags(effectiveChangedFlags | 1));
                        break;
                    default:
                        currentActivity.drawContentState(effectiveModifier, composerInstance, RecomposeScopeImplKt.updateChangedFlags(effectiveChangedFlags | 1));
                        break;
                }
                return result;
            }
            default: {
                Composer composerInstance = (Composer) receiver;
                ((Number) argument).intValue();
                switch (dispatchCode) {
                    case 0:
                        currentActivity.drawEmptyPlaceholder(effectiveModifier, composerInstance, RecomposeScopeImplKt.updateChangedFlags(effectiveChangedFlags | 1));
                        break;
                    default:
                        currentActivity.drawContentState(effectiveModifier, composerInstance, RecomposeScopeImplKt.updateChangedFlags(effectiveChangedFlags | 1));
                        break;
                }
                return result;
            }
        }
    }
}
