/*
 * Wraps one of three screen renderers as a two-argument composable lambda, with kind choosing
 * which one runs. Kind 0 calls CommonUtils.renderDataState, kind 1 calls
 * CompositeRecord.renderTopScreen, and any other value calls CompositeRecord.renderTopState. The
 * constructors store their arguments in Object fields, and Content casts them back according to
 * kind.
 */
package app.ui.compose2;

import app.model.RegistrationCard;
import app.photo.CompositeRecord;
import app.core.CommonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import modifiers.Modifier2;

import kotlin.Unit;

import state.ScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SceneContent extends Lambda implements Function2 {
    public final int kind;
    /**
     * Always sets kind 0, storing the Function1 in activity, the card in arg and the modifier in
     * content, which is the layout renderDataState expects.
     */
    public SceneContent(Function1 state, boolean enabled, RegistrationCard summary, Modifier2 modifier, int i) {
        super(2);
        this.kind = 0;
        this.activity = state;
        this.flag = enabled;
        this.arg = summary;
        this.content = modifier;
        this.changed = i;
    }
    /**
     * Stores the TopActivity in activity and the second argument in arg. arg must be a
     * TopViewModel for kind 1 and a ScreenState for other non-zero kinds; passing kind 0 here
     * makes the casts in Content throw ClassCastException.
     */
    public SceneContent(TopActivity state, Object enabled, boolean summary, Function2 modifier, int i, int kind) {
        super(2);
        this.kind = kind;
        this.activity = state;
        this.arg = enabled;
        this.flag = summary;
        this.content = modifier;
        this.changed = i;

    }


    public final Object activity;
    public final Object arg;
    public final Object content;
    public final int changed;
    public final boolean flag;
    /**
     * Each branch sets the lowest bit of the captured flags and passes them through
     * updateChangedFlags; the $changed argument is not used.
     */
    public final void Content(Composer $composer, int $changed) {
        switch (kind) {
            case 0:
                CommonUtils.renderDataState((Function1)this.activity,
                        this.flag,
                        (RegistrationCard)this.arg,
                        (Modifier2)this.content,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));

                break;
            case 1:
                CompositeRecord.renderTopScreen((TopActivity)this.activity,
                        (TopViewModel)this.arg,
                        this.flag,
                        (Function2)this.content,
                        $composer,RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
            default:
                CompositeRecord.renderTopState((TopActivity)this.activity,
                        (ScreenState)this.arg,
                        this.flag,
                        (Function2)this.content,
                        $composer,RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
        }
    }

    @Override
    public final Object invoke(Object p1 , Object p2) {
        Unit r = Unit.INSTANCE;
        // Every branch calls Content, which does the real switch on kind.
        switch (kind) {
            case 1:
                Content((Composer) p1 , ((Number) p2).intValue());

                break;
            case 0:
                Content((Composer) p1 , ((Number) p2).intValue());

                break;
            default:
                Content((Composer) p1 , ((Number) p2).intValue());
                break;

        }
        return r;
    }
}
