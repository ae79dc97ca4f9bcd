package app.invoice;

import app.ui.ButtonState;

import app.camera.util.s_2;

import e3.k0_2;

import fn.o_2;

import h3.l1_2;

import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;

import compose.layout.n_2;
import compose.layout.t_2;
import compose.layout.u_2;

import nn.f0_2;

import r2.h0_2;
import r2.i0_2;

import app.state2.z0_2;

import xb.z_2;

import z1.c1_2;
import z1.i2_2;
import z1.j3_2;
import z1.p1_2;
import z1.q_2;
import z1.r2_2;

import zb.va_2;
import zb.xa_2;

/**
 * Body of a constraints-scoped box that lays out the invoice screen: top bar, a header panel
 * holding the header and summary, then a footer box with installment and fee selectors and payment
 * buttons.
 */
public final class InvoiceScreenContent extends gn.m_2 implements o_2 {
    public final InvoiceActivity activity;
    public final float startOffset;
    public final float spacing;
    public final List installments;
    public final c1_2 installmentCountState;
    public final c1_2 feeState;

    public InvoiceScreenContent(InvoiceActivity activity, float startOffset, float spacing, List installments, c1_2 installmentCountState, c1_2 feeState) {
        super(3);
        this.activity = activity;
        this.startOffset = startOffset;
        this.spacing = spacing;
        this.installments = installments;
        this.installmentCountState = installmentCountState;
        this.feeState = feeState;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        t_2 scope = (t_2) obj;
        z1.m_2 composer = (z1.m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ik.c_2.w(scope, "$this$BoxWithConstraints");
        q_2 composerImpl;
        // If the scope has not changed (the 0x5b mask equals 18) and the composer can skip, the
        // whole subtree is skipped; otherwise everything below is emitted again.
        if ((((intValue & 0xe) == 0 ? intValue | (((q_2) composer).g(scope) ? 4 : 2) : intValue) & 0x5b) == 18 && (composerImpl = (q_2) composer).B()) {
            composerImpl.P();
        } else {
            j3_2 localDensity = l1_2.e;
            q_2 composerImpl1 = (q_2) composer;
            // The box's max height constraint is converted to a density-independent size using the
            // current density.
            float maxHeight = ((a4.b_2) composerImpl1.m(localDensity)).t0(a4.a_2.g(scope.b));
            l2.l_2 modifier = l2.l_2.b;
            long backgroundColor = z_2.j(R.color.mdBackground, composerImpl1);
            h0_2 shape = i0_2.a;
            l2.o_2 background = androidx.compose.foundation.a_2.e(modifier, backgroundColor, shape);
            List list = this.installments;
            // Each U call opens a group that has to be closed by a matching t(false) or x call
            // further down; changing the nesting without updating those closes corrupts the
            // composition.
            composerImpl1.U(-483455358);
            k1.c_2 arrangement = k1.i_2.c;
            l2.e_2 columnAlignment = l2.a_2.z0;
            k0_2 columnPolicy = u_2.a(arrangement, columnAlignment, composerImpl1);
            composerImpl1.U(-1323940314);
            int keyHash = composerImpl1.P;
            p1_2 map = composerImpl1.p();
            g3.l_2.P.getClass();
            g3.j_2 nodeFactory = g3.k_2.b;
            h2.a_2 measure = androidx.compose.ui.layout.a_2.i(background);
            // Nodes can only be emitted when the applier is of the expected type; va_2.k is called
            // before the throw whenever it is not.
            boolean validApplier = composerImpl1.a instanceof z1.d_2;
            if (!validApplier) {
                va_2.k();
                throw null;
            }
            composerImpl1.X();
            // When inserting, a fresh node is created from the factory; otherwise the existing
            // node is reused.
            if (composerImpl1.O) {
                composerImpl1.o(nodeFactory);
            } else {
                composerImpl1.j0();
            }
            g3.i_2 setPolicy = g3.k_2.e;
            s_2.F(composerImpl1, columnPolicy, setPolicy);
            g3.i_2 setLocalMap = g3.k_2.d;
            s_2.F(composerImpl1, map, setLocalMap);
            g3.i_2 setKeyHash = g3.k_2.f;
            // The key hash is stored again only on insertion or when it differs from the stored
            // one, avoiding redundant writes on recomposition.
            if (composerImpl1.O || !ik.c_2.q(composerImpl1.K(), keyHash)) {
                z0_2.s(keyHash, composerImpl1, keyHash, setKeyHash);
            }
            z0_2.r(0, measure, new i2_2(composerImpl1), composerImpl1, 2058660585);
            InvoiceActivity activity = this.activity;
            InvoiceActivity.topBar(activity, composerImpl1, 8);
            l2.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            float offset = startOffset;
            // The header panel fills the width and takes the max height minus startOffset, so a
            // startOffset larger than maxHeight gives a negative height.
            l2.o_2 headerModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.e(fullWidth, maxHeight - offset), z_2.j(R.color.mdPrimaryBackground, composerImpl1), shape);
            l2.g_2 boxAlignment = l2.a_2.r0;
            composerImpl1.U(733328855);
            k0_2 boxPolicy = n_2.c(boxAlignment, false, composerImpl1);
            composerImpl1.U(-1323940314);
            int keyHash2 = composerImpl1.P;
            p1_2 map1 = composerImpl1.p();
            h2.a_2 measure1 = androidx.compose.ui.layout.a_2.i(headerModifier);
            if (!validApplier) {
                va_2.k();
                throw null;
            }
            composerImpl1.X();
            if (composerImpl1.O) {
                composerImpl1.o(nodeFactory);
            } else {
                composerImpl1.j0();
            }
            s_2.F(composerImpl1, boxPolicy, setPolicy);
            s_2.F(composerImpl1, map1, setLocalMap);
            if (composerImpl1.O || !ik.c_2.q(composerImpl1.K(), keyHash2)) {
                z0_2.s(keyHash2, composerImpl1, keyHash2, setKeyHash);
            }
            z0_2.r(0, measure1, new i2_2(composerImpl1), composerImpl1, 2058660585);
            InvoiceActivity.invoiceHeader(activity, composerImpl1, 8);
            InvoiceActivity.invoiceSummary(activity, composerImpl1, 8);
            // These four closes end the header box, its node, and the outer group set opened
            // before it, in that order.
            composerImpl1.t(false);
            composerImpl1.t(true);
            composerImpl1.t(false);
            composerImpl1.t(false);
            // The footer height is startOffset, the amount removed from the header, so together
            // they cover the full max height.
            l2.o_2 footerModifier = androidx.compose.foundation.layout.c_2.e(modifier, offset);
            composerImpl1.U(733328855);
            k0_2 boxPolicy2 = n_2.c(l2.a_2.X, false, composerImpl1);
            composerImpl1.U(-1323940314);
            int keyHash3 = composerImpl1.P;
            p1_2 map2 = composerImpl1.p();
            h2.a_2 measure3 = androidx.compose.ui.layout.a_2.i(footerModifier);
            if (!validApplier) {
                va_2.k();
                throw null;
            }
            composerImpl1.X();
            if (composerImpl1.O) {
                composerImpl1.o(nodeFactory);
            } else {
                composerImpl1.j0();
            }
            s_2.F(composerImpl1, boxPolicy2, setPolicy);
            s_2.F(composerImpl1, map2, setLocalMap);
            if (composerImpl1.O || !ik.c_2.q(composerImpl1.K(), keyHash3)) {
                z0_2.s(keyHash3, composerImpl1, keyHash3, setKeyHash);
            }
            z0_2.r(0, measure3, new i2_2(composerImpl1), composerImpl1, 2058660585);
            l2.o_2 bodyBackground = androidx.compose.foundation.a_2.e(modifier, z_2.j(R.color.mdBackground, composerImpl1), shape);
            composerImpl1.U(-483455358);
            k0_2 columnPolicy3 = u_2.a(arrangement, columnAlignment, composerImpl1);
            composerImpl1.U(-1323940314);
            int keyHash4 = composerImpl1.P;
            p1_2 map3 = composerImpl1.p();
            h2.a_2 measure4 = androidx.compose.ui.layout.a_2.i(bodyBackground);
            if (!validApplier) {
                va_2.k();
                throw null;
            }
            composerImpl1.X();
            if (composerImpl1.O) {
                composerImpl1.o(nodeFactory);
            } else {
                composerImpl1.j0();
            }
            s_2.F(composerImpl1, columnPolicy3, setPolicy);
            s_2.F(composerImpl1, map3, setLocalMap);
            if (composerImpl1.O || !ik.c_2.q(composerImpl1.K(), keyHash4)) {
                z0_2.s(keyHash4, composerImpl1, keyHash4, setKeyHash);
            }
            z0_2.r(0, measure4, new i2_2(composerImpl1), composerImpl1, 2058660585);
            // The inner column's height comes from spacing, separate from the offset used above.
            l2.o_2 bodyModifier = androidx.compose.foundation.layout.c_2.e(modifier, spacing);
            composerImpl1.U(-483455358);
            k0_2 columnPolicy4 = u_2.a(arrangement, columnAlignment, composerImpl1);
            composerImpl1.U(-1323940314);
            int keyHash5 = composerImpl1.P;
            p1_2 map4 = composerImpl1.p();
            h2.a_2 measure5 = androidx.compose.ui.layout.a_2.i(bodyModifier);
            if (!validApplier) {
                va_2.k();
                throw null;
            }
            composerImpl1.X();
            if (composerImpl1.O) {
                composerImpl1.o(nodeFactory);
            } else {
                composerImpl1.j0();
            }
            s_2.F(composerImpl1, columnPolicy4, setPolicy);
            s_2.F(composerImpl1, map4, setLocalMap);
            if (composerImpl1.O || !ik.c_2.q(composerImpl1.K(), keyHash5)) {
                z0_2.s(keyHash5, composerImpl1, keyHash5, setKeyHash);
            }
            z0_2.r(0, measure5, new i2_2(composerImpl1), composerImpl1, 2058660585);
            c1_2 installmentState;
            c1_2 installmentCount = installmentState = this.installmentCountState;
            r2_2 installmentCountValue = (r2_2) installmentState;
            int selectedInstallment = installmentCountValue.f();
            composerImpl1.U(-1627372812);
            // The callback is built once and cached in the composer slot; later recompositions
            // reuse it, so it keeps the state captured on the first pass.
            Object installmentCallback = composerImpl1.K();
            xa_2 empty = z1.l_2.X;
            if (installmentCallback == empty) {
                installmentCallback = new InvoiceCallbackHandler(installmentCount, 0);
                composerImpl1.g0(installmentCallback);
            }
            fn.k_2 onInstallmentSelected = (fn.k_2) installmentCallback;
            composerImpl1.t(false);
            InvoiceActivity.installmentSelector(activity, selectedInstallment, list, onInstallmentSelected, composerImpl1, 4480);
            c1_2 feeState;
            c1_2 feeStateHolder = feeState = this.feeState;
            r2_2 feeStateValue = (r2_2) feeStateHolder;
            int selectedFee = feeStateValue.f();
            // The fee button is disabled when payment is explicitly disabled or no installment
            // count is chosen (0); a null enabled value does not count as false.
            ButtonState buttonState = ik.c_2.q(activity.getViewModel().paymentEnabled.d(), Boolean.FALSE) || installmentCountValue.f() == 0 ? ButtonState.DISABLED : ButtonState.NORMAL;
            String label = f0_2.D(R.string.three_installments, composerImpl1);
            Integer integer = selectedFee;
            composerImpl1.U(-1627372030);
            Object feeCallback = composerImpl1.K();
            if (feeCallback == empty) {
                feeCallback = new InvoiceCallbackHandler(feeState, 1);
                composerImpl1.g0(feeCallback);
            }
            fn.k_2 onFeeSelected = (fn.k_2) feeCallback;
            composerImpl1.t(false);
            InvoiceActivity.selectButton(activity, integer, buttonState, modifier, label, onFeeSelected, composerImpl1, 287104);
            // Each batch of closes ends one column or box opened above; the four batches must
            // match the four containers still open.
            z0_2.x(composerImpl1, false, true, false, false);
            // Both the fee and installment values are read again here so the payment buttons see
            // the current state.
            InvoiceActivity.paymentButtons(activity, feeStateValue.f(), installmentCountValue.f(), composerImpl1, 512);
            z0_2.x(composerImpl1, false, true, false, false);
            z0_2.x(composerImpl1, false, true, false, false);
            z0_2.x(composerImpl1, false, true, false, false);
            // The confirm dialog is drawn only while dialogVisible is exactly TRUE; null or FALSE
            // hides it.
            if (ik.c_2.q(jb.a_2.x(activity.getViewModel().dialogVisible, composerImpl1).getValue(), Boolean.TRUE)) {
                InvoiceActivity.confirmDialog(activity, composerImpl1, 8);
            }
        }
        return sm.s_2.a;
    }
}
