/*
 * Calls one of five composable methods of AboutModelChangeActivity, chosen by tag, through the
 * (Composer, Int) function shape that Compose uses to restart a composable. invoke unboxes its two
 * arguments and forwards them to renderContent, which passes the flags captured at construction
 * rather than the incoming ones.
 */
package beltenix.aboutmodelchange.lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda extends Lambda implements Function2 {
    /**
     * Selects the target: 0 Content, 1 LoginButtons, 2 Illustration, 3 TopBar; any other value,
     * negative ones included, reaches Description.
     */
    public final int tag;
    public final AboutModelChangeActivity activity;
    public final int changed;

    public ContentLambda(AboutModelChangeActivity activity, int changed, int tag) {
        super(2);
        this.tag = tag;
        this.activity = activity;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object flags) {
        renderContent((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int flags) {
        switch (this.tag) {
            case 0:
                // Every branch sets bit 0 of the captured flags before updateChangedFlags; the
                // flags parameter itself is never read.
                this.activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 1:
                this.activity.LoginButtons(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 2:
                this.activity.Illustration(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 3:
                this.activity.TopBar(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            default:
                this.activity.Description(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }
}
