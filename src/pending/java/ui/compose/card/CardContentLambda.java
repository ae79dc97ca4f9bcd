/*
 * Composable content for one selectable card: it emits a layout node built from the given modifier
 * and puts a single text inside. The text colour switches between mdInverseText and mdText2
 * depending on whether the shared selected state's f() equals this card's index. The size comes
 * from a dimension resource and the weight and family are fixed. ListCardContent creates one
 * instance per item, each with its own index and text.
 */
package ui.compose.card;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.FillElement;

import app.compat.DimenResources;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import app.task.h_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.R;

import compose.layout.n_2;
import compose.layout.v_2;

import l2.g_2;

import o3.f0_2;

import app.state2.z0_2;

import t3.d0_2;

import w1.o5_2;

import xb.z_2;

import z1.c1_2;
import androidx.compose.runtime.Applier;
import z1.i2_2;
import androidx.compose.runtime.CompositionLocalMap;
import z1.r2_2;


public final class CardContentLambda extends Lambda implements Function3 {
    public final int $index;
    public final Modifier $modifier;
    public final c1_2 $selectedState;
    public final String $text;

    /**
     * selectedState arrives as r2_2 and is stored in the c1_2 field; invoke casts it back to r2_2,
     * which holds only because of this parameter type.
     */
    public CardContentLambda(Modifier modifier, r2_2 selectedState, int index, String text) {
        // Arity 3: the Card scope, the Composer and the changed-flags int.
        super(3);
        this.$modifier = modifier;
        this.$selectedState = selectedState;
        this.$index = index;
        this.$text = text;
    }

    @Override // Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        v_2 scope = (v_2) scopeObj;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // The body is skipped with skipToGroupEnd only when the changed flags match the no-change
        // pattern and the composer is skipping; otherwise the node is emitted again.
        if ((intValue & 81) != 16 || !((Composer) composer).getSkipping()) {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            Modifier filledModifier = this.$modifier.d(fillElement);
            g_2 alignment = l2.a_2.r0;
            String text = this.$text;
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(733328855);
            MeasurePolicy measurePolicy = n_2.c(alignment, false, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            h2.a_2 content = androidx.compose.ui.layout.LayoutKt.materializerOf(filledModifier);
            // An applier of any other type stops composition through invalidApplier before a node
            // is created.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // First composition creates the layout node via the ComposeUiNode constructor; later
            // ones reuse the existing node.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            s_2.F(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            s_2.F(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written while inserting, or later if the remembered value
            // differs from the current hash, so unchanged nodes skip the write.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                z0_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash);
            }
            z0_2.r(0, content, new i2_2(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceGroup(1035118576);
            // Size comes from the font_subtitle2 dimension converted to sp with the current
            // LocalDensity.
            long fontSize = DimenResources.dimenToSp(R.dimen.font_subtitle2, composerImpl, (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
            d0_2 fontWeight = d0_2.r0;
            t3.v_2 fontFamily = z.d_2.g(h_2.a());
            // Example: if f() returns 2, the card with index 2 gets mdInverseText and cards 0, 1
            // and 3 get mdText2.
            long color = z_2.j(((r2_2) this.$selectedState).f() == this.$index ? R.color.mdInverseText : R.color.mdText2, composerImpl);
            f0_2 style = new f0_2(color, fontSize, fontWeight, fontFamily, 0, 0L, null, 16777176);
            o5_2.b(text, null, 0L, 0L, null, null, null, 0L, null, new z3.i_2(3), 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65022);
            z0_2.x(composerImpl, false, true, false, false);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
