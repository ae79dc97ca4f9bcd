/*
 * Two-argument Compose function that draws page indicator dots by calling showPageDots with a
 * stored index, value and change mask.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.photo.ScreenComposablesKt;

public final class ContentLambda extends Lambda implements Function2 {
    public final int $r$index;
    public final int $value;
    public final int $changed;

    public ContentLambda(int i, int i2, int i3) {
        super(2);
        this.$r$index = i;
        this.$value = i2;
        this.$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ScreenComposablesKt.showPageDots(this.$r$index, this.$value, updateChangedFlags, composer);
        return Unit.INSTANCE;
    }
}
