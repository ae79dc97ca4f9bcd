/*
 * Adapts one of three dialog composables of the FAQ detail activity into a two-argument Compose
 * function, choosing error, delete or success by a class id fixed at construction. invoke casts
 * its arguments and routes to render, which passes the stored click callback and the stored change
 * mask to the chosen dialog after setting its low bit through updateChangedFlags.
 */
package app.faqdetail.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FaqDetailActionLambda extends Lambda implements Function2 {
    public final Function0 $callback;
    public final int $changed;
    public final int $r$classId;
    public final FaqDetailActivity activity;

    /**
     * The int parameter is ignored here; the mask captured at construction is used instead.
     */
    public final void render(Composer composer, int i) {
        int i2 = this.$r$classId;
        Function0 clickAction = this.$callback;
        FaqDetailActivity activity = this.activity;
        int i3 = this.$changed;
        // Id 0 shows the error dialog, 1 the delete dialog, and any other value the success
        // dialog.
        switch (i2) {
            case 0:
                activity.ShowErrorDialog(clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return;
            case 1:
                activity.ShowDeleteDialog(clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return;
            default:
                activity.ShowSuccessDialog(clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing: it casts the first argument to Composer, unboxes the
        // second and calls render.
        int i = this.$r$classId;
        switch (i) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Mind the argument order: the third parameter is the change mask and the fourth is the class
     * id.
     */
    public FaqDetailActionLambda(FaqDetailActivity faqDetailActivity, Function0 clickAction, int i, int i2) {
        super(2);
        this.$r$classId = i2;
        this.activity = faqDetailActivity;
        this.$callback = clickAction;
        this.$changed = i;
    }
}
