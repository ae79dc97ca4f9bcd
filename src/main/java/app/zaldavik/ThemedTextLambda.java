/*
 * Redraws either an info card or a cookie web view, each given a stored title and description, as
 * a Compose (Composer, int) function whose id picks the composable.
 */
package app.zaldavik;

import app.core.CardComposablesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedTextLambda extends Lambda implements Function2 {
    public final int id;
    public final String primaryTitle;
    public final String secondaryTitle;
    public final int changed;

    /**
     * The constructor's order differs from the field order: i is the flags and i2 the id, so
     * swapping them at a call site changes which composable runs.
     */
    public ThemedTextLambda(int i, int i2, String title, String description) {
        super(2);
        this.id = i2;
        this.primaryTitle = title;
        this.secondaryTitle = description;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String title = this.primaryTitle;
        String description = this.secondaryTitle;
        int changed = this.changed;
        // Id 0 gives InfoCard, and any other value gives CookieWebView.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                CardComposablesKt.InfoCard(title, description, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                CardComposablesKt.CookieWebView(title, description, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
