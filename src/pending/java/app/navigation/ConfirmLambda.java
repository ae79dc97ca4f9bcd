/*
 * Replays a composable call on a ZaldaVikConfirmActivity each time Compose invokes it with a
 * Composer and a changed number. invoke converts the second argument from a Number and passes both
 * arguments to render. render uses $kind to pick the call and always passes the stored $modifier,
 * plus the stored $$changed with its lowest bit forced on. The receiver, modifier and flags are
 * fixed at construction, so one instance gives the same call on every run.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxconfirm.ZaldaVikConfirmActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for ZaldaVikConfirmActivity; kinds 0 to 4 call showMediaPreview and any
 * other kind calls showNextButton.
 */
public final class ConfirmLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $kind;
    public final Modifier $modifier;
    public final ZaldaVikConfirmActivity this$0;

    public final void render(Composer composer, int i) {
        Composer $composer = composer;
        switch (this.$kind) {
            case 0:
                ((ZaldaVikConfirmActivity)this.this$0).showMediaPreview(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                ((ZaldaVikConfirmActivity)this.this$0).showMediaPreview(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                ((ZaldaVikConfirmActivity)this.this$0).showMediaPreview(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 3:
                ((ZaldaVikConfirmActivity)this.this$0).showMediaPreview(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 4:
                ((ZaldaVikConfirmActivity)this.this$0).showMediaPreview(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Negative kinds also land here, because only 0 to 4 have cases of their own.
            default:
                ((ZaldaVikConfirmActivity)this.this$0).showNextButton(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        }
    }

    /**
     * Arguments are assigned in a different order than they are listed, but each value goes to the
     * field of the same name.
     */
    public ConfirmLambda(ZaldaVikConfirmActivity receiver$0, Modifier $modifier, int $$changed, int $kind) {
        super(2);
        this.$kind = $kind;
        this.this$0 = receiver$0;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ConfirmLambda self;
        int changed;
        Composer composer = (Composer)p1;
        changed = ((Number)p2).intValue();
        // Every branch calls render the same way, so which activity method runs depends only on
        // the switch inside render.
        switch (this.$kind) {
            case 0:
                self = this;
                self.render(composer, changed);
                break;
            case 1:
                self = this;
                self.render(composer, changed);
                break;
            case 2:
                self = this;
                self.render(composer, changed);
                break;
            case 3:
                self = this;
                self.render(composer, changed);
                break;
            case 4:
                self = this;
                self.render(composer, changed);
                break;
            default:
                self = this;
                self.render(composer, changed);
                break;
        }
        // Unit is returned because the composables give no value back.
        return Unit.INSTANCE;
    }
}
