/*
 * A composable content lambda that calls CompositeRecord.PhotoControl again with the values
 * captured at construction. It takes only the Composer from its caller.
 */
package app.photo;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeWrapperLambda extends Lambda implements Function2 {
    public final Function2 $content;
    public final Context $context;
    public final int $controlCaptionKey;
    public final int $modifier$inlined;
    public final Function0 $onClick;
    public final float $sf;
    public final int $size$inlined;

    /**
     * Each argument goes to the field of the same name; $modifier and $size are stored as
     * $modifier$inlined and $size$inlined.
     */
    public ComposeWrapperLambda(Context $context, int $controlCaptionKey, Function0 onClick, Function2 $content, float $sf, int $modifier, int $size) {
        super(2);
        this.$context = $context;
        this.$controlCaptionKey = $controlCaptionKey;
        this.$onClick = onClick;
        this.$content = $content;
        this.$sf = $sf;
        this.$modifier$inlined = $modifier;
        this.$size$inlined = $size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number)p2).intValue();
        // The caller's changed number is read but not passed on. Instead, the stored
        // $modifier$inlined with its lowest bit set goes through updateChangedFlags; for example,
        // 2 becomes 3. $size$inlined is passed last unchanged.
        CompositeRecord.PhotoControl(this.$context, this.$controlCaptionKey, this.$onClick, this.$content, this.$sf, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$modifier$inlined | 1), this.$size$inlined);
        return Unit.INSTANCE;
    }
}
