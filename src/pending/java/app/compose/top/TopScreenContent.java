/*
 * Compose restart lambdas for the top activity's composables, re-invoking one of them with the
 * given composer when recomposition calls back. ClassId 0 and 1 both redraw the activity's Screen,
 * 2 the header, 3 the footer, and any other id the empty view.
 */
package app.compose.top;

import androidx.compose.runtime.Composer;

import common.TopScreens;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TopScreenContent extends Lambda implements Function2 {
    public final int classId;
    public final TopActivity activity;
    /**
     * Changed flags captured from the original composable call and reused on every restart.
     */
    public final int changed;

    public TopScreenContent(TopActivity topActivity, int i, int i2) {
        super(2);
        this.classId = i2;
        this.activity = topActivity;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the Number and delegates to the typed invoke, so the ids only
        // differ there.
        switch (this.classId) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The int supplied here is ignored. Instead, the captured flags, with the lowest bit set, are
     * passed through updateChangedFlags.
     */
    public final void invoke(Composer composer, int i) {
        switch (this.classId) {
            case 0:
                this.activity.Screen(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                this.activity.Screen(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                TopScreens.showHeader(this.activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                TopScreens.showFooter(this.activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                TopScreens.showEmpty(this.activity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
    }
}
