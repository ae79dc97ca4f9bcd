/*
 * Wraps one of six composables of the FAQ detail activity as a two-argument Compose function,
 * chosen by a class id fixed at construction: the static DetailScreen, the desynchronize and
 * withdraw buttons, the body, the top bar, or Content for any other id. invoke casts its first
 * argument to Composer and forwards to render. render sets bit 1 on the stored mask through
 * updateChangedFlags and passes that value, not the int it receives.
 */
package app.faqdetail.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FaqDetailContentLambda extends Lambda implements Function2 {
    /**
     * Compose change mask captured at construction and reused on every render.
     */
    public final int $changed;
    public final int $r$classId;
    public final FaqDetailActivity activity;

    public final void render(Composer composer, int i) {
        int i2 = this.$r$classId;
        FaqDetailActivity faqDetailActivity = this.activity;
        switch (i2) {
            case 0:
                // DetailScreen is static, so the activity is passed explicitly; every other case
                // calls an instance method on it.
                FaqDetailActivity.DetailScreen(faqDetailActivity, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return;
            case 1:
                faqDetailActivity.DesynchronizeButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return;
            case 2:
                faqDetailActivity.WithdrawButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return;
            case 3:
                faqDetailActivity.Body(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return;
            case 4:
                faqDetailActivity.TopBar(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return;
            default:
                faqDetailActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed in each branch, but render does not use it.
        int i = this.$r$classId;
        switch (i) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order: i becomes $changed and i2 becomes the class id.
     */
    public FaqDetailContentLambda(FaqDetailActivity faqDetailActivity, int i, int i2) {
        super(2);
        this.$r$classId = i2;
        this.activity = faqDetailActivity;
        this.$changed = i;
    }
}
