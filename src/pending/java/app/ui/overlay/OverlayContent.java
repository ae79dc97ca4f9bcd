/*
 * Draws an overlay in Compose around two composable slots, content and footer. Kind 1 paints a
 * full-size surface in the overlay colour and hosts a kind 0 instance built from the same
 * arguments. Kind 0 opens a box layout node. In FULLSCREEN mode it stacks content and footer in a
 * nested layout node; otherwise it puts them inside a card with rounded corners, padding,
 * background colour and elevation. Every group or node started on the composer must be ended in
 * reverse order, so changes must keep these pairs balanced.
 */
package app.ui.overlay;

import androidx.compose.foundation.layout.c_2;


import app.base.Card;
import kotlin.jvm.internal.Lambda;

import app.camera.util.ComposeUpdater;

import app.compat.DimenResources;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.arrange.ArrangementValues;
import app.ui.arrange.BoxPolicies;
import app.ui.arrange.RowPolicies;

import app.ui.check.ComposeInvariant;

import kotlin.jvm.internal.Intrinsics;

import app.ui.content.LayoutFunction;

import app.ui.display.OverlayMode;

import app.state2.ComposeHelper;

import app.ui.material.ContentDefaults;
import app.ui.material.Surface;

import app.ui.measure.MeasurePolicy;

import androidx.compose.ui.Alignment;
import app.ui.modifier.AlignmentConstants;
import app.ui.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;

import app.ui.node.ComposeNode;
import app.ui.node.ComposeUiNode;
import app.ui.node.NodeFactory;
import app.ui.node.NodeSetter;

import app.ui.res.ColorResources;

import app.ui.runtime.Applier;
import androidx.compose.runtime.Composer;
import app.ui.runtime.LocalsMap;

import app.task2.ScreenContentLambda;

import app.ui.shape.CornerShape;
import app.ui.shape.CornerShapes;

import app.ui.text.ComposableLambdas;

import jp.co.jaldalin.android.beltenix.R;

public final class OverlayContent extends Lambda implements Function2 {
    // 0 renders the overlay body, any other value wraps it in the overlay surface
    public final int kind;
    /**
     * Emitted first, ahead of footer, in both modes.
     */
    public final Function2 content;
    public final Function2 footer;
    public final OverlayMode mode;
    /**
     * Applied to the card's modifier, and only outside FULLSCREEN mode.
     */
    public final float padding;
    /**
     * Corner size of the card's shape, used only outside FULLSCREEN mode.
     */
    public final float size;

    public OverlayContent(OverlayMode mode, float size, float padding, Function2 content, Function2 footer, int kind) {
        super(2);
        this.kind = kind;
        this.mode = mode;
        this.size = size;
        this.padding = padding;
        this.content = content;
        this.footer = footer;
    }

    /**
     * Both slots are always invoked with 0 as their changed flags, so they never receive skip
     * hints from this caller.
     */
    public final void render(Composer composer, int changed) {
        Integer zero = 0;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    // With the mask 0b1011, a changed value of 2 or 6 yields 2, and if the
                    // composer is skipping, rendering stops early. A value of 3 yields 3, so
                    // rendering continues.
                    if ((changed & 0xb) == 2) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    Modifier modifierC = c_2.c(c_2.d(modifier, 1.0F), 1.0F);
                    Alignment alignment = AlignmentConstants.boxAlignment;
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceableGroup(733328855);
                    // The second argument, false, is passed to the box measure policy. Alignment
                    // comes from the shared box alignment.
                    MeasurePolicy measurePolicyC = BoxPolicies.measurePolicy(alignment, false, composerImpl);
                    composerImpl.startReplaceableGroup(-1323940314);
                    // The hash is read before the node is created, so it identifies this call
                    // site's position in the composition.
                    int i2 = composerImpl.getCompoundKeyHash();
                    LocalsMap localsP = composerImpl.currentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeNode.factory;
                    LayoutFunction layoutFunctionI = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierC);
                    // The applier type is checked once and the result is reused by the nested node
                    // below. A wrong applier makes the invariant helper run before any node is
                    // created.
                    boolean hasApplier = composerImpl.getApplier() instanceof Applier;
                    if (!hasApplier) {
                        ComposeInvariant.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    // While inserting, a new layout node is built from the factory; on
                    // recomposition the existing node is reused instead.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    // The measure policy and composition locals are written through setters on
                    // every pass. The composer's updater decides whether the node actually
                    // changes.
                    ComposeUpdater.set(composerImpl, measurePolicyC, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNode.setLocals;
                    ComposeUpdater.set(composerImpl, localsP, setLocals);
                    NodeSetter nodeSetter = ComposeNode.setCompoundHash;
                    // The compound hash is written only on insertion or when the remembered value
                    // differs, which avoids redundant node updates during recomposition.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i2)) {
                        ComposeHelper.updateCompositeKeyHash(i2, composerImpl, i2, nodeSetter);
                    }
                    DimenResources.startContent(composerImpl, layoutFunctionI, composerImpl, zero, 2058660585);
                    OverlayMode fullscreen = OverlayMode.FULLSCREEN;
                    OverlayMode overlayMode = this.mode;
                    Function2 function2 = this.content;
                    Function2 function22 = this.footer;
                    // Only FULLSCREEN takes the nested-layout path. Every other mode takes the
                    // card path.
                    if (overlayMode == fullscreen) {
                        composerImpl.startReplaceableGroup(-832886468);
                        Modifier modifierC2 = c_2.c(c_2.d(modifier, 1.0F), 1.0F);
                        composerImpl.startReplaceableGroup(-483455358);
                        // The nested node is measured with the column arrangement and column
                        // alignment, so content sits above footer.
                        MeasurePolicy measurePolicyA = RowPolicies.measurePolicy(ArrangementValues.columnArrangement, AlignmentConstants.columnAlignment, composerImpl);
                        composerImpl.startReplaceableGroup(-1323940314);
                        int i3 = composerImpl.getCompoundKeyHash();
                        LocalsMap localsP2 = composerImpl.currentCompositionLocalMap();
                        LayoutFunction layoutFunctionI2 = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierC2);
                        if (!hasApplier) {
                            ComposeInvariant.invalidApplier();
                            throw null;
                        }
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeUpdater.set(composerImpl, measurePolicyA, setMeasurePolicy);
                        ComposeUpdater.set(composerImpl, localsP2, setLocals);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i3)) {
                            ComposeHelper.updateCompositeKeyHash(i3, composerImpl, i3, nodeSetter);
                        }
                        DimenResources.startContent(composerImpl, layoutFunctionI2, composerImpl, zero, 2058660585);
                        // Both slots render as children of the nested node, in this order.
                        function2.invoke(composerImpl, zero);
                        function22.invoke(composerImpl, zero);
                        // These calls close, innermost first, what this branch opened after its
                        // replaceable group, then the group itself. Removing or reordering one
                        // unbalances the composer.
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                        composerImpl.endReplaceGroup();
                        composerImpl.endReplaceGroup();
                    } else {
                        // The card path uses its own replaceable group key, so switching mode
                        // swaps the whole subtree instead of patching it.
                        composerImpl.startReplaceableGroup(-832886169);
                        // The card background comes from the mdBackground resource. Content and
                        // footer are wrapped together as the card's single composable body.
                        CornerShape shapeA = CornerShapes.of(this.size);
                        Card.show(c_2.d(modifier, this.padding), shapeA, ContentDefaults.colors(ColorResources.colorOf(R.color.mdBackground, composerImpl), composerImpl), ContentDefaults.elevation(4, composerImpl, 62),
                                null, ComposableLambdas.create(composerImpl, -265376399, new ScreenContentLambda(function2, 5, function22)), composerImpl, 196614, 16);
                        composerImpl.endReplaceGroup();
                    }
                    // Runs after either branch, so the box's closing steps are shared between both
                    // modes.
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    return;
                }
            default:
                // Uses the same skip rule as kind 0 before drawing the surface.
                if ((changed & 0xb) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The surface uses the mdOverlay colour and takes as its body a new kind 0
                // instance carrying the same mode, size, padding and slots. That makes kind 1 the
                // outer entry point.
                Surface.show(c_2.c(c_2.d(modifier, 1.0F), 1.0F), null, ColorResources.colorOf(R.color.mdOverlay, composer), 0L, 0.0F, 0.0F, null,
                        ComposableLambdas.create(composer, 1836255957, new OverlayContent(this.mode, this.size, this.padding, this.content, this.footer, 0)), composer, 12582918, 122);
                return;
        }
    }

    /**
     * Both cases cast the arguments and call render; which drawing path runs is decided by kind
     * inside render.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
