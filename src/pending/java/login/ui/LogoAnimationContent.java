/*
 * Content shown inside an AnimatedVisibility scope. It emits one layout node whose modifier is
 * built from the two captured floats and draws the logo_dental_horizontal drawable inside it. The
 * node is emitted with the same create-or-reuse steps as the login screen content. The changed
 * mask is read and discarded, so unlike LoginScreenContent this body has no early skip and
 * re-emits on every call.
 */
package login.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import kotlin.jvm.internal.Lambda;

import app.camera.util.s_2;

import app.flow.AnimatedVisibilityScope;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.R;

import compose.layout.n_2;

import app.state2.z0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import z1.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

import zb.va_2;

public final class LogoAnimationContent extends Lambda implements Function3 {
    public final /* synthetic */ float startOffset;
    public final /* synthetic */ float endOffset;

    public LogoAnimationContent(float startOffset, float endOffset) {
        super(3);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null scope throws here; the scope is not used anywhere else in the body.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        l2.l_2 modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // startOffset is applied to a modifier already given 1.0f, and endOffset is the only
        // non-zero value among the four floats in the outer call. Both floats are fixed at
        // construction, so changing them needs a new instance.
        Modifier modifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.animation.a_2.a(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), this.startOffset)), 0.0f, 0.0f, 0.0f, this.endOffset, 7);
        l2.g_2 alignment = l2.a_2.r0;
        Composer composer1 = (Composer) composer;
        composer1.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = n_2.c(alignment, false, composer1);
        composer1.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composer1.getCompoundKeyHash();
        CompositionLocalMap currentLocalMap = composer1.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        h2.a_2 materializerOf = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        // Emission needs a composer whose applier is an Applier; otherwise invalidApplier reports
        // the error and no node is built.
        if (!(composer1.getApplier() instanceof Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer1.startReusableNode();
        // The first composition creates the node, and later passes reuse it through useNode.
        if (composer1.getInserting()) {
            composer1.createNode(constructor);
        } else {
            composer1.useNode();
        }
        s_2.F(composer1, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        s_2.F(composer1, currentLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 updateBlock = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it differs from the remembered value.
        if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), compoundKeyHash)) {
            z0_2.s(compoundKeyHash, composer1, compoundKeyHash, updateBlock);
        }
        z0_2.r(0, materializerOf, new SkippableUpdater(composer1), composer1, 2058660585);
        Modifier modifier2 = androidx.compose.animation.a_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 39));
        // The logo gets its own modifier, built from the bare companion with the fixed 39 rather
        // than from the outer modifier, and null is passed as the second argument.
        androidx.compose.foundation.a_2.b(va_2.l(R.drawable.logo_dental_horizontal, composer1), null, modifier2, null, null, 0.0f, null, composer1, 56, 120);
        z0_2.x(composer1, false, true, false, false);
        return Unit.INSTANCE;
    }
}
