/*
 * Draws the ZaldaVik detail header or body as a Compose (Composer, int) function. It holds the
 * activity, the ZaldaVik item, a title, a Modifier and the flags used on each redraw.
 */
package app.zaldavik;

import app.model.ZaldaVik;
import kotlin.jvm.functions.Function2;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Id 0 draws the detail header and 1 draws the body. The id comes from which constructor is used,
 * and the two constructors differ only in the order of their String and ZaldaVik parameters.
 */
public final class DetailContentLambda extends Lambda implements Function2 {
    public final int id;
    public final ZaldaVikDetailActivity activity;
    public final ZaldaVik zaldaVik;
    public final String title;
    public final Modifier modifier;
    /**
     * Captured once and reused on every redraw; the flags argument given to compose is ignored.
     */
    public final int changed;

    /**
     * Sets id 1, so this constructor, with the ZaldaVik before the String, always yields the body.
     */
    public DetailContentLambda(ZaldaVikDetailActivity zaldaVikDetailActivity, ZaldaVik zaldaVik, String str, Modifier modifier, int i) {
        super(2);
        this.id = 1;
        this.activity = zaldaVikDetailActivity;
        this.zaldaVik = zaldaVik;
        this.title = str;
        this.modifier = modifier;
        this.changed = i;
    }

    public final void compose(Composer composer, int flags) {
        int id = this.id;
        int changed = this.changed;
        switch (id) {
            case 0: {
                ZaldaVikDetailActivity zaldaVikDetailActivity = this.activity;
                String str = this.title;
                ZaldaVik zaldaVik = this.zaldaVik;
                Modifier modifier = this.modifier;
                // The activity's methods take the flags first and the Composer second, then the
                // modifier, title and item; stored flags of 4, for example, arrive as
                // updateChangedFlags(5).
                zaldaVikDetailActivity.DetailHeader(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, str, zaldaVik);
                return;
            }
            // Only ids 0 and 1 are ever set, so this branch serves exactly the body.
            default: {
                ZaldaVikDetailActivity zaldaVikDetailActivity = this.activity;
                ZaldaVik zaldaVik = this.zaldaVik;
                String str = this.title;
                Modifier modifier = this.modifier;
                zaldaVikDetailActivity.DetailBody(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, str, zaldaVik);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                compose((Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }

    /**
     * Sets id 0: placing the String before the ZaldaVik is all that selects the header, and both
     * constructors fill every field.
     */
    public DetailContentLambda(ZaldaVikDetailActivity zaldaVikDetailActivity, String str, ZaldaVik zaldaVik, Modifier modifier, int i) {
        super(2);
        this.id = 0;
        this.activity = zaldaVikDetailActivity;
        this.title = str;
        this.zaldaVik = zaldaVik;
        this.modifier = modifier;
        this.changed = i;
    }
}
