/*
 * Draws one of four parts of the detail activity's screen as a Compose (Composer, int) function:
 * id 0 gives the top bar, 1 its preview, 2 the media content and any other id the media preview,
 * each drawn through compose with the flags stored at construction.
 */
package app.zaldavik;

import kotlin.jvm.functions.Function2;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityContentLambda extends Lambda implements Function2 {
    public final int id;
    public final ZaldaVikDetailActivity activity;
    public final int changed;

    /**
     * The argument order is activity, then flags, then id.
     */
    public ActivityContentLambda(ZaldaVikDetailActivity zaldaVikDetailActivity, int changed, int id) {
        super(2);
        this.id = id;
        this.activity = zaldaVikDetailActivity;
        this.changed = changed;
    }

    /**
     * The flags argument is ignored, and the stored changed value with bit 0 set goes to every
     * member called.
     */
    public final void compose(Composer composer, int flags) {
        int id = this.id;
        ZaldaVikDetailActivity activity = this.activity;
        int changed = this.changed;
        switch (id) {
            case 0:
                activity.TopBarContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 1:
                activity.TopBarContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            case 2:
                activity.MediaContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            default:
                activity.MediaContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }
}
