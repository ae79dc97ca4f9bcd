/*
 * Supplies a button's content as a composable lambda that draws the clear icon. It receives the
 * button's row scope, the composer and change flags. It then either draws an Image of the clear
 * drawable with the default modifier or skips the group. Callers share the single INSTANCE.
 */
package app.compose.clear;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import foundationlayout.RowScope;

import kotlin.jvm.functions.Function3;

import jp.co.jaldalin.android.beltenix.R;

import kotlin.jvm.internal.Lambda;

import resources.PainterResources;

import androidx.compose.runtime.Composer;

import ui.ModifierCompanion;

import uilayout.ContentScales;

public final class ClearIconButtonContent extends Lambda implements Function3 {

    public static final ClearIconButtonContent INSTANCE = new ClearIconButtonContent(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // Draws the clear icon unless the composer can skip this group.
        if ((i & 81) != 16 || !((Composer) composer).getSkipping()) {
            ModifierCompanion modifier = androidx.compose.ui.Modifier.Companion;
            ImageKt.Image(PainterResources.loadPainter(R.drawable.ic_clear, composer), "", modifier, null, ContentScales.imageScale, 0.0f, null, composer, 25016, 104);
            return Unit.INSTANCE;
        }
        ((Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * The value passed to super is the lambda's arity, and INSTANCE uses 3 to match Function3.
     */
    public ClearIconButtonContent(int i) {
        super(i);
    }
}
