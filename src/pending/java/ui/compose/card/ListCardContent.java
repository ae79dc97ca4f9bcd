package ui.compose.card;

import app.camera.util.s_2;

import e3.k0_2;

import fn.k_2;
import fn.o_2;

import g3.j_2;

import gn.m_2;

import app.ui.compose.c_2;

import java.util.List;

import jp.co.jaldalin.android.beltenix.R;

import compose.layout.d_2;
import compose.layout.i_2;
import compose.layout.v_2;
import compose.layout.y0_2;

import l2.l_2;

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
import z1.p1_2;
import z1.q_2;
import z1.r2_2;

import zb.f_2;
import zb.va_2;

/**
 * Renders a full-width row of rounded cards, one per string in items.
 */
public final class ListCardContent extends m_2 implements o_2 {
    public final List $items;
    public final c1_2 $listState;
    public final l2.o_2 $modifier;
    public final k_2 $onClick;
    public final c1_2 $selectedState;

    public ListCardContent(List items, c1_2 listState, l2.o_2 modifier, c1_2 selectedState, k_2 onClick) {
        super(3);
        this.$items = items;
        this.$listState = listState;
        this.$modifier = modifier;
        this.$selectedState = selectedState;
        this.$onClick = onClick;
    }

    @Override // fn.o_2
    public final Object f(Object scopeObj, Object composerObj, Object changedObj) {
        v_2 scope = (v_2) scopeObj;
        z1.m_2 composer = (z1.m_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        c_2.w(scope, "$this$Card");
        // Skips all drawing when nothing changed and the composer permits it.
        if ((intValue & 81) != 16 || !((q_2) composer).B()) {
            l2.o_2 rowModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(l_2.b, 1.0f), z_2.j(R.color.mdBackground3, composer), i0_2.a);
            d_2 arrangement = i_2.e;
            q_2 composerImpl = (q_2) composer;
            composerImpl.U(693286680);
            k0_2 measurePolicy = y0_2.a(arrangement, l2.a_2.w0, composerImpl);
            composerImpl.U(-1323940314);
            int compositeKeyHash = composerImpl.P;
            p1_2 localMap = composerImpl.p();
            g3.l_2.P.getClass();
            j_2 constructor = g3.k_2.b;
            h2.a_2 content = androidx.compose.ui.layout.a_2.i(rowModifier);
            if (!(composerImpl.a instanceof z1.d_2)) {
                va_2.k();
                throw null;
            }
            composerImpl.X();
            if (composerImpl.O) {
                composerImpl.o(constructor);
            } else {
                composerImpl.j0();
            }
            s_2.F(composerImpl, measurePolicy, g3.k_2.e);
            s_2.F(composerImpl, localMap, g3.k_2.d);
            g3.i_2 setHash = g3.k_2.f;
            if (composerImpl.O || !c_2.q(composerImpl.K(), compositeKeyHash)) {
                z0_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setHash);
            }
            z0_2.r(0, content, new i2_2(composerImpl), composerImpl, 2058660585);
            composerImpl.U(-1849623734);
            int index = 0;
            // Each item must be a String, or the cast throws.
            for (Object item : this.$items) {
                int nextIndex = index + 1;
                // Guards against the index overflowing past Integer.MAX_VALUE into negatives.
                if (index < 0) {
                    g_2.o0();
                    throw null;
                }
                String str = (String) item;
                ((r2_2) this.$listState).h(index);
                l2.o_2 modifier = this.$modifier;
                l2.o_2 itemModifier = androidx.compose.foundation.layout.b_2.l(k1.z0_2.a(modifier), 2);
                r2_2 selectedState = (r2_2) this.$selectedState;
                // The selected card gets the primary colour; all others get the background colour.
                u0_2 colors = x1_2.b(selectedState.f() == index ? f_2.a(composerImpl, -1770675151, R.color.mdPrimary, composerImpl, false) : f_2.a(composerImpl, -1770675052, R.color.mdBackground3, composerImpl, false), composerImpl);
                e_2 defaultShape = r1.f_2.a;
                e_2 shape = new e_2(new r1.d_2(24), new r1.d_2(24), new r1.d_2(24), new r1.d_2(24));
                composerImpl.U(-1770675457);
                // The click action is rebuilt only when index or onClick changes, otherwise
                // reused.
                boolean indexChanged = composerImpl.e(index);
                k_2 onClick = this.$onClick;
                boolean invalid = indexChanged | composerImpl.g(onClick);
                Object action = composerImpl.K();
                if (invalid || action == z1.l_2.X) {
                    action = new ItemSelectAction(index, selectedState, onClick);
                    composerImpl.g0(action);
                }
                fn.a_2 clickAction = (fn.a_2) action;
                composerImpl.t(false);
                gn.k_2.c(clickAction, itemModifier, false, shape, colors, null, null, null, z.d_2.w(composerImpl, -2056947509, new CardContentLambda(modifier, selectedState, index, str)), composerImpl, 100663296, 228);
                index = nextIndex;
            }
            z0_2.x(composerImpl, false, false, true, false);
            composerImpl.t(false);
        } else {
            ((q_2) composer).P();
        }
        return sm.s_2.a;
    }
}
