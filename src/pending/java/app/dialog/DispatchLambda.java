/*
 * A two-argument Compose content lambda that chooses one of four composable calls by $kind. invoke
 * unpacks the Composer and the changed number and passes them to render. render casts this$0 to
 * the type its branch needs, then calls the matching screen or widget with the stored $modifier
 * and the stored $$changed after its lowest bit is set. The receiver, kind and flags are fixed at
 * construction, so an instance repeats the same call each time Compose runs it.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.CommonKt;
import app.core.BelteNixComposablesKt;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

public final class DispatchLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $kind;
    public final int $modifier;
    public final Object this$0;

    /**
     * Cast of this$0 depends on $kind: 0 Function1, 1 ZaldaVikListActivity, 2 o_2, any other
     * value PaymentSettingActivity.
     */
    public final void render(Composer composer, int i) {
        Composer $composer = composer;
        switch (this.$kind) {
            case 0:
                Function1 function1 = (Function1)this.this$0;
                // ORing in 1 sets the lowest changed bit before updateChangedFlags; for example, a
                // $$changed of 6 becomes 7. Each branch builds the value the same way.
                CommonKt.CountdownTimer(this.$modifier, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $composer, function1);
                break;
            case 1:
                ((ZaldaVikListActivity)this.this$0).ZaldaVikListScreen(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                Modifier modifier = (Modifier)this.this$0;
                BelteNixComposablesKt.DrawableLabel(this.$modifier, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $composer, modifier);
                break;
            // Every $kind other than 0, 1 or 2 lands here, negative values included, so this$0
            // must be a PaymentSettingActivity or the cast throws ClassCastException.
            default:
                ((PaymentSettingActivity)this.this$0).PaymentSettingScreen(this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
    }

    /**
     * Stores the receiver and the values that render replays later. Because $kind never changes,
     * each instance always dispatches to the same call.
     */
    public DispatchLambda(Object receiver$0, int $modifier, int $$changed, int $kind) {
        super(2);
        this.$kind = $kind;
        this.this$0 = receiver$0;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        DispatchLambda self;
        int changed;
        Composer composer = (Composer)p1;
        changed = ((Number)p2).intValue();
        // All four branches call render with the same arguments; the real choice by $kind is made
        // inside render.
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
            default:
                self = this;
                self.render(composer, changed);
                break;
        }
        // Returns Unit because none of the composable calls hands a value back.
        return Unit.INSTANCE;
    }
}
