/*
 * Draws the family-registration background image inside a constrained box, sizing its height from
 * the box's maximum width. It follows Compose's changed-flag protocol. It records whether the box
 * scope changed, skips drawing when the composer says nothing needs updating, and otherwise
 * converts the width to dp through the current density.
 */
package app.zennetia.ui;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.functions.Function3;

import jp.co.jaldalin.android.beltenix.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import layout.ConstrainedBoxScope;

import androidx.compose.ui.Modifier;

import painter.Painter;

import platform.CompositionLocals;

import resources.PainterResources;

import androidx.compose.runtime.Composer;
import runtime.ProvidableCompositionLocal;

import scalepresets.ContentScales;

import scaling.ContentScale;

import kotlin.Unit;

import unit.ConstraintValues;
import unit.ScreenDensity;

public final class BackgroundImageContent extends Lambda implements Function3 {

    public BackgroundImageContent(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object boxWithConstraintsScope, Object obj, Object obj2) {
        ConstrainedBoxScope $this$BoxWithConstraints = (ConstrainedBoxScope) boxWithConstraintsScope;
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();

        Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller gave no change information for the scope, the composer is asked and 4 or
        // 2 is ORed in, so the skip check below has a definite answer.
        if (($changed & 14) == 0) {
            $changed |= ((Composer) $composer).changed($this$BoxWithConstraints) ?
                    4 : 2;
        }
        // Only when the masked flags equal 18 and the composer is skipping does the image stay as
        // it was drawn before.
        if (($changed & 91) == 18) {
            Composer composerImpl = (Composer) $composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnding();
                return Unit.INSTANCE;
            }
        }

        ProvidableCompositionLocal localDensity = CompositionLocals.localDensity;
        Composer composerImpl = (Composer) $composer;

        // The maximum width from the constraints, in pixels, becomes dp through the density
        // supplied by the composition.
        float screenW = ((ScreenDensity) composerImpl.consume(localDensity)).toDp(ConstraintValues.getMaxWidth($this$BoxWithConstraints.constraints));
        Painter painter = PainterResources.painterResource(R.drawable.background_family_register, composerImpl);
        Modifier modifier = androidx.compose.foundation.layout.b_2.n(Modifier.Companion, 36, 0.0f, 2);
        // The height passed to c_2.e is three quarters of the width: a 400 dp wide box gives 300
        // dp.
        Modifier sizedModifier = androidx.compose.foundation.layout.c_2.e(modifier, screenW / 4 * 3);
        ContentScale contentScale = ContentScales.standard;
        // The sized modifier goes through c_2.d with 1.0f before reaching Image, along with the
        // standard content scale and an empty description.
        ImageKt.Image(painter, "", androidx.compose.foundation.layout.c_2.d(sizedModifier, 1.0f), null, contentScale, 0.0f, null, composerImpl, 24632, 104);

        return Unit.INSTANCE;
    }
}
