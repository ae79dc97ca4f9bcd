/*
 * Composable content for a card holding a run of selectable text items, one per string in $items.
 * It emits one layout node with its own background. For each item it then builds colours from the
 * selection, a rounded shape and a remembered ItemSelectAction, and hands them to gn.k_2.c with a
 * CardContentLambda as the item's inner content. Selection and list position live in the two
 * shared state objects, which are cast to r2_2 when read.
 */
package ui.compose.card;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.jaldalin.android.beltenix.R;

import compose.layout.d_2;
import compose.layout.i_2;
import compose.layout.v_2;
import compose.layout.y0_2;


import app.photo.g_2;

import r1.e_2;

import r2.i0_2;

import app.state2.z0_2;

import selection.ItemSelectAction;

import w1.u0_2;
import w1.x1_2;

import xb.z_2;

import z1.c1_2;
import z1.i2_2;
import androidx.compose.runtime.CompositionLocalMap;
import z1.r2_2;

import zb.f_2;

public final class ListCardContent extends Lambda implements Function3 {
    public final List $items;
    /**
     * Must hold an r2_2, since invoke casts it; each item passes its index to h before it is
     * drawn, in order 0, 1, 2 and so on.
     */
    public final c1_2 $listState;
    public final Modifier $modifier;
    public final Function1 $onClick;
    /**
     * Also cast to r2_2; f() is compared with each item's index, and the same object is handed to
     * CardContentLambda and ItemSelectAction.
     */
    public final c1_2 $selectedState;

    public ListCardContent(List items, c1_2 listState, Modifier modifier, c1_2 selectedState, Function1 onClick) {
        super(3);
        this.$items = items;
        this.$listState = listState;
        this.$modifier = modifier;
        this.$selectedState = selectedState;
        this.$onClick = onClick;
    }

    @Override // Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        v_2 scope = (v_2) scopeObj;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // Skips the whole body via skipToGroupEnd only when the flags show no change and the
        // composer is skipping.
        if ((intValue & 81) != 16 || !((Composer) composer).getSkipping()) {
            Modifier rowModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion, 1.0f), z_2.j(R.color.mdBackground3, composer), i0_2.a);
            d_2 arrangement = i_2.e;
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(693286680);
            MeasurePolicy measurePolicy = y0_2.a(arrangement, l2.a_2.w0, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            h2.a_2 content = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // New layout node on first composition, existing node reused on recomposition.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            s_2.F(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            s_2.F(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Key hash is written on insert, or when it differs from the remembered value.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                z0_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash);
            }
            z0_2.r(0, content, new i2_2(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceGroup(-1849623734);
            // index counts from 0 in iteration order and is the position compared against the
            // selected state.
            int index = 0;
            for (Object item : this.$items) {
                int nextIndex = index + 1;
                // Only an overflow past Integer.MAX_VALUE items makes index negative; that case
                // ends iteration via g_2.o0 and a throw.
                if (index < 0) {
                    g_2.o0();
                    throw null;
                }
                // Each item must be a String, or this cast throws ClassCastException.
                String str = (String) item;
                ((r2_2) this.$listState).h(index);
                Modifier modifier = this.$modifier;
                Modifier itemModifier = androidx.compose.foundation.layout.b_2.l(k1.z0_2.a(modifier), 2);
                r2_2 selectedState = (r2_2) this.$selectedState;
                // Example: with three items and f() returning 1, item 1 gets mdPrimary and items 0
                // and 2 get mdBackground3; each branch passes its own group key to f_2.a.
                u0_2 colors = x1_2.b(selectedState.f() == index ? f_2.a(composerImpl, -1770675151, R.color.mdPrimary, composerImpl, false) : f_2.a(composerImpl, -1770675052, R.color.mdBackground3, composerImpl, false), composerImpl);
                e_2 defaultShape = r1.f_2.a;
                // All four corners use the same r1.d_2(24).
                e_2 shape = new e_2(new r1.d_2(24), new r1.d_2(24), new r1.d_2(24), new r1.d_2(24));
                composerImpl.startReplaceGroup(-1770675457);
                boolean indexChanged = composerImpl.changed(index);
                Function1 onClick = this.$onClick;
                // Non-short-circuit | runs both changed calls every time, so each one compares and
                // records its value in the composer even when the first already reports a change.
                boolean invalid = indexChanged | composerImpl.changed(onClick);
                Object action = composerImpl.rememberedValue();
                // A new ItemSelectAction is made only on first use or when index or onClick
                // changed; otherwise the remembered action is reused across recompositions.
                if (invalid || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    action = new ItemSelectAction(index, selectedState, onClick);
                    composerImpl.updateRememberedValue(action);
                }
                Function0 clickAction = (Function0) action;
                composerImpl.endReplaceGroup();
                // The inner CardContentLambda gets the raw $modifier, not itemModifier, plus this
                // item's index and text.
                gn.k_2.c(clickAction, itemModifier, false, shape, colors, null, null, null, z.d_2.w(composerImpl, -2056947509, new CardContentLambda(modifier, selectedState, index, str)), composerImpl, 100663296, 228);
                index = nextIndex;
            }
            z0_2.x(composerImpl, false, false, true, false);
            composerImpl.endReplaceGroup();
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
