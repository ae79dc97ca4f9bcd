/*
 * Composes the content of a button. invoke checks the receiver scope and skips when the change
 * flags and composer allow it. Otherwise it draws a label built from R.string.guidance and
 * R.color.mdInverseText, with a font size from R.dimen.font_subtitle2.
 */
package app.compose.payment;

import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.Composer;

import app.task.h_2;


import jp.co.jaldalin.android.beltenix.R;

import compose.layout.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nn.f0_2;

import app.compat.DimenResources;

import t3.d0_2;

import w1.o5_2;

import xb.z_2;


import z3.i_2;

/** Button content showing the guidance label. */
public final class SubtitleButtonContent extends Lambda implements Function3 {

    /**
     * This is the only instance created here; arity 3 matches Function3's scope, composer and
     * change-flag arguments.
     */
    public static final SubtitleButtonContent INSTANCE = new SubtitleButtonContent(3);

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        z0_2 $this$Button = (z0_2) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // The label is composed when the masked change bits differ from 16 or the composer is not
        // skipping; only both conditions together lead to skipToGroupEnd.
        if ((changed & 81) != 16 || !((Composer) composer).getSkipping()) {
            String text = f0_2.D(R.string.guidance, composer);
            long color = z_2.j(R.color.mdInverseText, composer);
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(1446382175);
            int dimenId = R.dimen.font_subtitle2;
            // The dimension is converted with the Density consumed from LocalDensity, so the size
            // follows the current screen.
            long fontSize = DimenResources.dimen(dimenId, composerImpl, (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
            o5_2.b(text, null, color, fontSize, null, d0_2.u0, z.d_2.g(h_2.a()), 0L, null, new i_2(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130450);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SubtitleButtonContent(int arity) {
        super(arity);
    }
}
