package login.ui;

import app.camera.util.s_2;

import app.flow.AnimatedVisibilityScope;

import e3.MeasurePolicy;

import fn.Function3;

import app.ui.compose.Intrinsics;

import jp.co.jaldalin.android.beltenix.R;

import compose.layout.n_2;

import app.state2.z0_2;

import sm.Unit;

import z1.Composer;
import z1.ComposerImpl;
import z1.SkippableUpdater;
import z1.p1_2;

import zb.va_2;

/**
 * Content of an AnimatedVisibility block: the horizontal logo inside a full-width Box, with the
 * height given by startOffset and bottom padding given by endOffset.
 */
public final class LogoAnimationContent extends gn.Lambda implements Function3 {
    public final /* synthetic */ float startOffset;
    public final /* synthetic */ float endOffset;

    public LogoAnimationContent(float startOffset, float endOffset) {
        super(3);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override // fn.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        l2.l_2 modifierCompanion = l2.l_2.b;
        // The width fraction is 1.0 for full width. The trailing 7 is a default mask covering
        // start, top and end padding, so only the bottom takes endOffset.
        l2.Modifier modifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.animation.a_2.a(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), this.startOffset)), 0.0f, 0.0f, 0.0f, this.endOffset, 7);
        // Alignment for the Box contents; the logo is placed by this alignment rather than by its
        // own modifier.
        l2.g_2 alignment = l2.a_2.r0;
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = n_2.c(alignment, false, composer1);
        composer1.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composer1.compoundKeyHash;
        p1_2 currentLocalMap = composer1.getCurrentCompositionLocalMap();
        g3.l_2.P.getClass();
        g3.j_2 constructor = g3.k_2.b;
        h2.a_2 materializerOf = androidx.compose.ui.layout.a_2.i(modifier);
        if (!(composer1.applier instanceof z1.Applier)) {
            va_2.k();
            throw null;
        }
        composer1.startReusableNode();
        if (composer1.inserting) {
            composer1.createNode(constructor);
        } else {
            composer1.useNode();
        }
        s_2.F(composer1, measurePolicy, g3.k_2.e);
        s_2.F(composer1, currentLocalMap, g3.k_2.d);
        g3.i_2 updateBlock = g3.k_2.f;
        // The key hash is written only on a new node or after a change.
        if (composer1.inserting || !Intrinsics.areEqual(composer1.rememberedValue(), compoundKeyHash)) {
            z0_2.s(compoundKeyHash, composer1, compoundKeyHash, updateBlock);
        }
        z0_2.r(0, materializerOf, new SkippableUpdater(composer1), composer1, 2058660585);
        // The logo's height is fixed at 39, independent of the offsets passed in.
        l2.Modifier modifier2 = androidx.compose.animation.a_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 39));
        // No content description is given, so accessibility services skip the logo.
        androidx.compose.foundation.a_2.b(va_2.l(R.drawable.logo_dental_horizontal, composer1), null, modifier2, null, null, 0.0f, null, composer1, 56, 120);
        // Ends the Box node and the groups opened for it.
        z0_2.x(composer1, false, true, false, false);
        return Unit.INSTANCE;
    }
}
