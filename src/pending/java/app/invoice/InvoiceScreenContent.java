/*
 * Builds the invoice screen body inside a BoxWithConstraints scope by emitting Compose layout
 * nodes directly through the Composer. An outer column holds topBar, then a header box sized from
 * the available height minus startOffset that holds invoiceHeader and invoiceSummary. Next comes a
 * box whose modifier takes startOffset, containing a background column with an inner column
 * (installment selector and select button) followed by paymentButtons. Selections flow back
 * through two remembered InvoiceCallbackHandler instances into installmentCountState and feeState,
 * whose values are read again in the same pass to set the button state and feed paymentButtons.
 * The confirm dialog follows when the view model's dialogVisible is true.
 */
package app.invoice;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.ButtonState;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function3;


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
import androidx.compose.runtime.CompositionLocalMap;
import z1.r2_2;

import zb.xa_2;

public final class InvoiceScreenContent extends Lambda implements Function3 {
    public final InvoiceActivity activity;
    /**
     * Subtracted from the constraint height for the header box and passed alone to the footer box
     * modifier; with a max height of 700 and startOffset 200, the header box gets 500.
     */
    public final float startOffset;
    /**
     * Passed only to the modifier of the innermost column.
     */
    public final float spacing;
    /**
     * Passed unchanged to installmentSelector as its list argument.
     */
    public final List installments;
    /**
     * Holds the selected installment count. It is read through r2_2.f for the selector, the button
     * state and paymentButtons, and written by the remembered case-0 InvoiceCallbackHandler.
     */
    public final c1_2 installmentCountState;
    /**
     * Holds the selected fee, read for selectButton and paymentButtons and written by the
     * remembered case-1 handler, which ignores null.
     */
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t_2 scope = (t_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        Composer composerImpl;
        // Skip check on the changed flags: when the scope bits are unset, 4 is added if the scope
        // changed and 2 if not, and the result masked with 0x5b must equal 18. For intValue 16 and
        // an unchanged scope this gives 18, so the body is skipped when composer.B() is true. A
        // changed scope gives 20, which masks to 16, so the body is composed.
        if ((((intValue & 0xe) == 0 ? intValue | (((Composer) composer).changed(scope) ? 4 : 2) : intValue) & 0x5b) == 18 && (composerImpl = (Composer) composer).B()) {
            composerImpl.skipToGroupEnd();
        } else {
            j3_2 localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            Composer composerImpl1 = (Composer) composer;
            // maxHeight comes from scope.b converted through the LocalDensity value, and it feeds
            // only the header box size.
            float maxHeight = ((Density) composerImpl1.consume(localDensity)).t0(a4.a_2.g(scope.b));
            l2.l_2 modifier = androidx.compose.ui.Modifier.Companion;
            long backgroundColor = z_2.j(R.color.mdBackground, composerImpl1);
            h0_2 shape = i0_2.a;
            Modifier background = androidx.compose.foundation.a_2.e(modifier, backgroundColor, shape);
            List list = this.installments;
            // Each container below repeats one emission sequence. It opens the layout group, reads
            // the compound key hash and composition locals, and builds the measure policy and
            // modifier materializer. It then creates the node when inserting or reuses it
            // otherwise.
            composerImpl1.startReplaceGroup(-483455358);
            k1.c_2 arrangement = k1.i_2.c;
            l2.e_2 columnAlignment = l2.a_2.z0;
            MeasurePolicy columnPolicy = u_2.a(arrangement, columnAlignment, composerImpl1);
            composerImpl1.startReplaceGroup(-1323940314);
            int keyHash = composerImpl1.getCompoundKeyHash();
            CompositionLocalMap map = composerImpl1.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            h2.a_2 measure = androidx.compose.ui.layout.LayoutKt.materializerOf(background);
            // Nodes can only be emitted when the applier is of the expected type; androidx.compose.runtime.ComposablesKt.invalidApplier is called
            // before the throw whenever it is not.
            boolean validApplier = composerImpl1.getApplier() instanceof Applier;
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl1.startReusableNode();
            if (composerImpl1.getInserting()) {
                composerImpl1.createNode(nodeFactory);
            } else {
                composerImpl1.useNode();
            }
            Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            s_2.F(composerImpl1, columnPolicy, setPolicy);
            Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            s_2.F(composerImpl1, map, setLocalMap);
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on first insertion or when it differs from the remembered
            // one, so an unchanged hash costs no update on recomposition.
            if (composerImpl1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl1.rememberedValue(), keyHash)) {
                z0_2.s(keyHash, composerImpl1, keyHash, setKeyHash);
            }
            z0_2.r(0, measure, new i2_2(composerImpl1), composerImpl1, 2058660585);
            InvoiceActivity activity = this.activity;
            // topBar is the first child of the outer column, above the header box.
            InvoiceActivity.topBar(activity, composerImpl1, 8);
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
            float offset = startOffset;
            // The header box modifier spans the full width and is passed maxHeight minus
            // startOffset, then the mdPrimaryBackground colour with the same shape as the outer
            // column.
            Modifier headerModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.e(fullWidth, maxHeight - offset), z_2.j(R.color.mdPrimaryBackground, composerImpl1), shape);
            l2.g_2 boxAlignment = l2.a_2.r0;
            composerImpl1.startReplaceGroup(733328855);
            MeasurePolicy boxPolicy = n_2.c(boxAlignment, false, composerImpl1);
            composerImpl1.startReplaceGroup(-1323940314);
            int keyHash2 = composerImpl1.getCompoundKeyHash();
            CompositionLocalMap map1 = composerImpl1.getCurrentCompositionLocalMap();
            h2.a_2 measure1 = androidx.compose.ui.layout.LayoutKt.materializerOf(headerModifier);
            // validApplier is computed once and rechecked before each node, so all five containers
            // fail the same way.
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl1.startReusableNode();
            if (composerImpl1.getInserting()) {
                composerImpl1.createNode(nodeFactory);
            } else {
                composerImpl1.useNode();
            }
            s_2.F(composerImpl1, boxPolicy, setPolicy);
            s_2.F(composerImpl1, map1, setLocalMap);
            if (composerImpl1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl1.rememberedValue(), keyHash2)) {
                z0_2.s(keyHash2, composerImpl1, keyHash2, setKeyHash);
            }
            z0_2.r(0, measure1, new i2_2(composerImpl1), composerImpl1, 2058660585);
            // invoiceHeader and invoiceSummary are the only children of the header box.
            InvoiceActivity.invoiceHeader(activity, composerImpl1, 8);
            InvoiceActivity.invoiceSummary(activity, composerImpl1, 8);
            // These four calls close what was opened for the header box, in reverse order. They
            // must stay balanced with the starts above, or the composer's group structure is
            // corrupted before the footer box starts.
            composerImpl1.endReplaceGroup();
            composerImpl1.endNode();
            composerImpl1.endReplaceGroup();
            composerImpl1.endReplaceGroup();
            // The footer box's modifier receives startOffset, the same value removed from
            // maxHeight for the header box.
            Modifier footerModifier = androidx.compose.foundation.layout.c_2.e(modifier, offset);
            composerImpl1.startReplaceGroup(733328855);
            MeasurePolicy boxPolicy2 = n_2.c(l2.a_2.X, false, composerImpl1);
            composerImpl1.startReplaceGroup(-1323940314);
            int keyHash3 = composerImpl1.getCompoundKeyHash();
            CompositionLocalMap map2 = composerImpl1.getCurrentCompositionLocalMap();
            h2.a_2 measure3 = androidx.compose.ui.layout.LayoutKt.materializerOf(footerModifier);
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl1.startReusableNode();
            if (composerImpl1.getInserting()) {
                composerImpl1.createNode(nodeFactory);
            } else {
                composerImpl1.useNode();
            }
            s_2.F(composerImpl1, boxPolicy2, setPolicy);
            s_2.F(composerImpl1, map2, setLocalMap);
            if (composerImpl1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl1.rememberedValue(), keyHash3)) {
                z0_2.s(keyHash3, composerImpl1, keyHash3, setKeyHash);
            }
            z0_2.r(0, measure3, new i2_2(composerImpl1), composerImpl1, 2058660585);
            // Background column inside the footer box, using the same colour resource and shape as
            // the outer column.
            Modifier bodyBackground = androidx.compose.foundation.a_2.e(modifier, z_2.j(R.color.mdBackground, composerImpl1), shape);
            composerImpl1.startReplaceGroup(-483455358);
            MeasurePolicy columnPolicy3 = u_2.a(arrangement, columnAlignment, composerImpl1);
            composerImpl1.startReplaceGroup(-1323940314);
            int keyHash4 = composerImpl1.getCompoundKeyHash();
            CompositionLocalMap map3 = composerImpl1.getCurrentCompositionLocalMap();
            h2.a_2 measure4 = androidx.compose.ui.layout.LayoutKt.materializerOf(bodyBackground);
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl1.startReusableNode();
            if (composerImpl1.getInserting()) {
                composerImpl1.createNode(nodeFactory);
            } else {
                composerImpl1.useNode();
            }
            s_2.F(composerImpl1, columnPolicy3, setPolicy);
            s_2.F(composerImpl1, map3, setLocalMap);
            if (composerImpl1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl1.rememberedValue(), keyHash4)) {
                z0_2.s(keyHash4, composerImpl1, keyHash4, setKeyHash);
            }
            z0_2.r(0, measure4, new i2_2(composerImpl1), composerImpl1, 2058660585);
            // The innermost column holds the installment selector and the select button.
            Modifier bodyModifier = androidx.compose.foundation.layout.c_2.e(modifier, spacing);
            composerImpl1.startReplaceGroup(-483455358);
            MeasurePolicy columnPolicy4 = u_2.a(arrangement, columnAlignment, composerImpl1);
            composerImpl1.startReplaceGroup(-1323940314);
            int keyHash5 = composerImpl1.getCompoundKeyHash();
            CompositionLocalMap map4 = composerImpl1.getCurrentCompositionLocalMap();
            h2.a_2 measure5 = androidx.compose.ui.layout.LayoutKt.materializerOf(bodyModifier);
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl1.startReusableNode();
            if (composerImpl1.getInserting()) {
                composerImpl1.createNode(nodeFactory);
            } else {
                composerImpl1.useNode();
            }
            s_2.F(composerImpl1, columnPolicy4, setPolicy);
            s_2.F(composerImpl1, map4, setLocalMap);
            if (composerImpl1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl1.rememberedValue(), keyHash5)) {
                z0_2.s(keyHash5, composerImpl1, keyHash5, setKeyHash);
            }
            z0_2.r(0, measure5, new i2_2(composerImpl1), composerImpl1, 2058660585);
            c1_2 installmentState;
            c1_2 installmentCount = installmentState = this.installmentCountState;
            r2_2 installmentCountValue = (r2_2) installmentState;
            int selectedInstallment = installmentCountValue.f();
            // The handler is created only when the slot holds Composer's empty marker, so the same
            // InvoiceCallbackHandler instance is reused on every later recomposition and the
            // selector does not get a new callback each pass.
            composerImpl1.startReplaceGroup(-1627372812);
            Object installmentCallback = composerImpl1.rememberedValue();
            xa_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (installmentCallback == empty) {
                installmentCallback = new InvoiceCallbackHandler(installmentCount, 0);
                composerImpl1.updateRememberedValue(installmentCallback);
            }
            Function1 onInstallmentSelected = (Function1) installmentCallback;
            composerImpl1.endReplaceGroup();
            // The selector receives the current count and the callback that writes a chosen count
            // back into installmentCountState.
            InvoiceActivity.installmentSelector(activity, selectedInstallment, list, onInstallmentSelected, composerImpl1, 4480);
            c1_2 feeState;
            c1_2 feeStateHolder = feeState = this.feeState;
            r2_2 feeStateValue = (r2_2) feeStateHolder;
            int selectedFee = feeStateValue.f();
            // The button is disabled when paymentEnabled holds false or no installment count is
            // chosen, and normal otherwise. With paymentEnabled true and a count of 3 it is
            // NORMAL; with a count of 0 it is DISABLED. A null paymentEnabled is not equal to
            // false, so it does not disable the button.
            ButtonState buttonState = kotlin.jvm.internal.Intrinsics.areEqual(activity.getViewModel().paymentEnabled.d(), Boolean.FALSE) || installmentCountValue.f() == 0 ? ButtonState.DISABLED : ButtonState.NORMAL;
            String label = f0_2.D(R.string.three_installments, composerImpl1);
            Integer integer = selectedFee;
            composerImpl1.startReplaceGroup(-1627372030);
            Object feeCallback = composerImpl1.rememberedValue();
            if (feeCallback == empty) {
                // Case 1 of the handler skips null, so a null selection leaves feeState as it was.
                feeCallback = new InvoiceCallbackHandler(feeState, 1);
                composerImpl1.updateRememberedValue(feeCallback);
            }
            Function1 onFeeSelected = (Function1) feeCallback;
            composerImpl1.endReplaceGroup();
            InvoiceActivity.selectButton(activity, integer, buttonState, modifier, label, onFeeSelected, composerImpl1, 287104);
            // The four z0_2.x calls pair, innermost first, with the four containers still open
            // here: the inner column, the background column, the footer box and the outer column.
            // paymentButtons sits between the first and the second.
            z0_2.x(composerImpl1, false, true, false, false);
            // Fee and count are passed in that order, read from the states at this point.
            InvoiceActivity.paymentButtons(activity, feeStateValue.f(), installmentCountValue.f(), composerImpl1, 512);
            z0_2.x(composerImpl1, false, true, false, false);
            z0_2.x(composerImpl1, false, true, false, false);
            z0_2.x(composerImpl1, false, true, false, false);
            // The confirm dialog is emitted after every container is finished, and only when
            // dialogVisible reads TRUE; InvoiceFinishAction case 0 sets it back to false.
            if (kotlin.jvm.internal.Intrinsics.areEqual(jb.a_2.x(activity.getViewModel().dialogVisible, composerImpl1).getValue(), Boolean.TRUE)) {
                InvoiceActivity.confirmDialog(activity, composerImpl1, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
