/*
 * Packs a set of two-argument lambda bodies into one class, chosen by kind and fed three untyped
 * captures. Kind 0 works out the cell widths and offsets of a four-column grid from a density and
 * constraints, and returns them as GridSlots. Every other kind unpacks a Composer and change flags
 * and passes them to render, which switches on the same kind to emit one piece of UI and returns
 * Unit. Each render branch casts first, second and third to the types it needs, so whoever builds
 * an instance must pass captures that match the kind. Most branches emit layout nodes by hand
 * through one fixed sequence of group, node and update calls, and every opening call must be
 * matched by a closing one.
 */
package app.calendar;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.layout.LayoutKt;

import animation.spring.ForwardingLambda;

import app.animation.TextAlignment;
import app.compat.DimenResources;
import app.core.ComposeUtils;
import app.core.SharedUtilsKt;
import app.core.UiHelpers2;
import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import app.dispatch.DispatchLambda;

import collections.CollectionsKt;

import composable.ComposableLambda;

import compose.layout.Arrangement;
import compose.layout.BoxKt;
import compose.layout.ColumnKt;
import compose.layout.ColumnScope;
import compose.layout.ColumnScopeInstance;
import compose.layout.EmptyRecord;
import compose.layout.HorizontalArrangement;
import compose.layout.ListRecord;
import compose.layout.SpacedArrangement;
import compose.layout.TwelfthRecord;

import draw.OutlineDrawer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.Size;

import graphics.Shapes;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;

import kotlin.jvm.internal.Lambda;

import material.DialogDefaults;
import material.FieldDefaults;

import androidx.compose.ui.layout.MeasurePolicy;

import node.NodeFactory;
import node.NodeUpdate;
import node.UiNode;
import node.UiNodeOps;

import popup.PopupPositionProvider;
import popup.PopupProperties;
import popup.Popups;

import ranges.ValueRange;

import resources.ColorResources;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.EncodingContext;
import runtime.SkippableUpdater;
import runtime.State;

import support.ComposeErrors;
import support.Tracer;

import androidx.compose.ui.Alignment;
import ui.AlignmentCompanion;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import unit.Constraints;
import unit.Density;
import unit.LayoutDirection;

import update.UpdaterHelpers;

/**
 * Passing 2 to the Lambda superclass sets the arity to two, which matches invoke. Invoke sends
 * every kind except 0 on to render.
 */
public final class CalendarLambda extends Lambda implements Function2 {

    // Selects which of the bundled lambda bodies runs.
    public final int kind;

    /**
     * First capture. For kind 0 in invoke it holds the grid's padding values. In render it is the
     * ColumnScope for kind 1, padding values for 2, a popup position provider for 3, a Pair for 4,
     * an Integer for 5, the confirm callback for 6, a String for 7, the first click action for 8,
     * and the item list otherwise.
     */
    public final Object first;

    /**
     * Second capture. For kind 0 it holds the GridCells. In render it is a nullable composable for
     * kind 1, a State holding a Size for 2, popup properties for 3, a Pair for 4, a String for 5
     * and 7, the first EncodingContext for 6, a click action for 8, and a Function1 item callback
     * otherwise.
     */
    public final Object second;

    /**
     * Third capture. For kind 0 it holds the horizontal arrangement. In render it is the child
     * composable for kinds 1 and 2, popup content for 3, a Pair for 4, a List for 5, the second
     * EncodingContext for 6, a click action for 7 and 8, and the footer click action otherwise.
     */
    public final Object third;

    /**
     * Stores the captures without checking them. A capture of the wrong type for the kind fails
     * only later, as a ClassCastException when render or invoke casts it.
     */
    public CalendarLambda(Object obj, Object obj2, Object obj3, int i3) {
        super(2);
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Emits the UI for the current kind into composer; each branch tests changed only to decide
     * whether it may skip. The locals at the top are shared by the branches. topStart and start
     * are the default box and column alignments, and num is the zero passed as flags to content
     * materializers. empty is compared against rememberedValue to tell that nothing has been
     * stored yet.
     */
    public final void render(Composer composer, int changed) {
        Tracer empty = ComposerDefaults.EMPTY;
        Alignment topStart = AlignmentCompanion.TOP_START;
        HorizontalAlignment start = AlignmentCompanion.START;
        Integer num = 0;
        ModifierCompanion modifier = androidx.compose.ui.Modifier.Companion;
        int changed2 = this.kind;
        Object articleDataKt = this.third;
        Object articleData = this.second;
        Object nude = this.first;
        // Kind 0 is handled in invoke and never routed here from it. Any kind without its own case
        // below runs the default list branch.
        switch (changed2) {
            case 1:
                // When the low two bits of changed equal 2, the caller's inputs are reported
                // unchanged. If the composer also allows skipping, the group jumps to its end and
                // the UI emitted last time is kept.
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ColumnScope columnScope = (ColumnScope) nude;
                Modifier paddedModifier = PaddingKt.padding(modifier, DialogDefaults.TITLE_PADDING);
                // The box is centred horizontally in the column whenever second is non-null, and
                // aligned to the start otherwise. Second is only tested for null here and is never
                // invoked.
                HorizontalAlignment alignment =
                    (Function2) articleData != null ? AlignmentCompanion.CENTER_HORIZONTALLY : start;
                Modifier alignedModifier = ((ColumnScopeInstance) columnScope).align(paddedModifier, alignment);
                Function2 function2 = (Function2) articleDataKt;
                Composer composerImpl2 = (Composer) composer;
                // This is a hand-expanded Box. The steps are: open the outer replaceable group,
                // remember a top-start measure policy, open the node's group, read the compound
                // key hash and the current composition locals, then build the modifier
                // materializer. The same sequence repeats in every branch that emits a layout
                // node.
                composerImpl2.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composerImpl2);
                composerImpl2.startReplaceableGroup(-1323940314);
                int i6 = composerImpl2.getCompoundKeyHash();
                CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                UiNode.Companion.getClass();
                NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                ComposableLambda content = LayoutKt.materializerOf(alignedModifier);
                // Layout nodes can be emitted only into an Applier. With any other applier,
                // invalidApplier throws before any node is started.
                if (!(composerImpl2.getApplier() instanceof Applier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl2.startReusableNode();
                // On first composition the node is created from the factory. On recomposition the
                // node already in the slot table is reused, so exactly one of createNode and
                // useNode runs for each node.
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(factory);
                } else {
                    composerImpl2.useNode();
                }
                // The measure policy and composition locals are set on every pass, before the
                // children are composed, so the node lays out with the current values.
                UpdaterHelpers.set(composerImpl2, measurePolicy, UiNodeOps.SET_MEASURE_POLICY);
                UpdaterHelpers.set(composerImpl2, localMap, UiNodeOps.SET_COMPOSITION_LOCALS);
                NodeUpdate setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                // The key hash is written only when the node is new or the hash stored in the slot
                // differs. This keeps recomposition from rewriting an unchanged hash.
                if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i6)) {
                    ComposeHelper.updateCompositeKeyHash(i6, composerImpl2, i6, setKeyHash);
                }
                // startContent receives the materializer and the content group key, and the child
                // below is composed after it.
                DimenResources.startContent(composerImpl2, content, composerImpl2, num, 2058660585);
                // The child composable from third is called with change flags 0, so it gets no
                // hint that its inputs are unchanged.
                function2.invoke(composerImpl2, 0);
                // The closing calls mirror the openings in reverse: content group, node, node
                // group, then the outer Box group. Dropping or reordering any of them leaves the
                // groups unbalanced for everything composed afterwards.
                composerImpl2.endReplaceGroup();
                composerImpl2.endNode();
                composerImpl2.endReplaceGroup();
                composerImpl2.endReplaceGroup();
                return;
            case 2:
                if ((changed & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                // Tags the box with the layout id Container so that a parent measure policy can
                // pick it out among its children.
                Modifier containerModifier = LayoutKt.layoutId(modifier, "Container");
                // Reading the State value during composition ties this branch to it, so a new Size
                // recomposes the box. The Size is passed on as its packed long value.
                long packedSize = ((Size) ((State) articleData).getValue()).packedValue;
                TwelfthRecord paddingValues = (TwelfthRecord) nude;
                float f3 = FieldDefaults.SPACING;
                Modifier outlinedModifier =
                    DrawModifierKt.drawBehind(containerModifier, new OutlineDrawer(packedSize, paddingValues, 4));
                Function2 function22 = (Function2) articleDataKt;
                Composer composerImpl4 = (Composer) composer;
                composerImpl4.startReplaceableGroup(733328855);
                // Unlike case 1, the box measure policy is remembered with true as its second
                // argument. The rest of the node sequence matches case 1.
                MeasurePolicy measurePolicy2 = BoxKt.rememberBoxMeasurePolicy(topStart, true, composerImpl4);
                composerImpl4.startReplaceableGroup(-1323940314);
                int i7 = composerImpl4.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composerImpl4.getCurrentCompositionLocalMap();
                UiNode.Companion.getClass();
                NodeFactory factory2 = UiNodeOps.CONSTRUCTOR;
                ComposableLambda content2 = LayoutKt.materializerOf(outlinedModifier);
                if (!(composerImpl4.getApplier() instanceof Applier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl4.startReusableNode();
                if (composerImpl4.getInserting()) {
                    composerImpl4.createNode(factory2);
                } else {
                    composerImpl4.useNode();
                }
                UpdaterHelpers.set(composerImpl4, measurePolicy2, UiNodeOps.SET_MEASURE_POLICY);
                UpdaterHelpers.set(composerImpl4, localMap2, UiNodeOps.SET_COMPOSITION_LOCALS);
                NodeUpdate setKeyHash2 = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                if (composerImpl4.getInserting() || !Intrinsics.areEqual(composerImpl4.rememberedValue(), i7)) {
                    ComposeHelper.updateCompositeKeyHash(i7, composerImpl4, i7, setKeyHash2);
                }
                DimenResources.startContent(composerImpl4, content2, composerImpl4, num, 2058660585);
                function22.invoke(composerImpl4, 0);
                composerImpl4.endReplaceGroup();
                composerImpl4.endNode();
                composerImpl4.endReplaceGroup();
                composerImpl4.endReplaceGroup();
                return;
            case 3:
                // Cases 3 to 8 and the default test changed against mask 11 rather than 3.
                // Skipping still requires the masked value to be 2 and the composer to allow
                // skipping.
                if ((changed & 11) == 2) {
                    Composer composerImpl5 = (Composer) composer;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return;
                    }
                }
                // Builds a Popup from the captured position provider, properties and content,
                // passing the fixed flags 72 instead of forwarding changed.
                Popups.Popup(
                    (PopupPositionProvider) nude, (PopupProperties) articleData, (Function2) articleDataKt, composer, 72);
                return;
            case 4:
                if ((changed & 11) == 2) {
                    Composer composerImpl6 = (Composer) composer;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return;
                    }
                }
                // Forwards the three captured Pairs to ActionButtons with null in the second slot.
                // The trailing 0 and 2 are fixed flag arguments and are not taken from changed.
                UiHelpers2.ActionButtons(
                    (Pair) nude,
                    null,
                    (Pair) articleData,
                    (Pair) articleDataKt,
                    composer,
                    0,
                    2);
                return;
            case 5:
                if ((changed & 11) == 2) {
                    Composer composerImpl7 = (Composer) composer;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return;
                    }
                }
                // Shows detail content from the captured Integer, String and List, with fixed
                // flags 512.
                ComposeUtils.showDetailContent(
                    (Integer) nude, (String) articleData, (List) articleDataKt, composer, 512);
                return;
            case 6:
                if ((changed & 11) == 2) {
                    Composer composerImpl8 = (Composer) composer;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return;
                    }
                }
                // Case 6 builds a full-width column padded through paddingWithDefaults with 0 and
                // 16. Its children are spaced 24 apart.
                Modifier columnModifier =
                    PaddingKt.paddingWithDefaults(
                        SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 16, 1);
                SpacedArrangement arrangement = Arrangement.spacedBy(24);
                // The confirm callback sits in first. The two EncodingContexts that back the two
                // selectors sit in second and third.
                Function2 function23 = (Function2) nude;
                EncodingContext encodingContext = (EncodingContext) articleData;
                EncodingContext encodingContext2 = (EncodingContext) articleDataKt;
                Composer composerImpl9 = (Composer) composer;
                composerImpl9.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(arrangement, start, composerImpl9);
                composerImpl9.startReplaceableGroup(-1323940314);
                int i8 = composerImpl9.getCompoundKeyHash();
                CompositionLocalMap localMap3 = composerImpl9.getCurrentCompositionLocalMap();
                UiNode.Companion.getClass();
                NodeFactory factory3 = UiNodeOps.CONSTRUCTOR;
                ComposableLambda content3 = LayoutKt.materializerOf(columnModifier);
                // The applier check is done once, and its result is reused for the nested box and
                // row below, since all three nodes go into the same composer.
                boolean z2 = composerImpl9.getApplier() instanceof Applier;
                if (!z2) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl9.startReusableNode();
                if (composerImpl9.getInserting()) {
                    composerImpl9.createNode(factory3);
                } else {
                    composerImpl9.useNode();
                }
                NodeUpdate setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                UpdaterHelpers.set(composerImpl9, measurePolicy3, setMeasurePolicy);
                NodeUpdate setLocals = UiNodeOps.SET_COMPOSITION_LOCALS;
                UpdaterHelpers.set(composerImpl9, localMap3, setLocals);
                NodeUpdate setKeyHash3 = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                if (composerImpl9.getInserting() || !Intrinsics.areEqual(composerImpl9.rememberedValue(), i8)) {
                    ComposeHelper.updateCompositeKeyHash(i8, composerImpl9, i8, setKeyHash3);
                }
                DimenResources.startContent(composerImpl9, content3, composerImpl9, num, 2058660585);
                // Inside the column, a top-start Box holds a background band and the selector row,
                // so that both can be centred on each other.
                composerImpl9.startReplaceableGroup(733328855);
                MeasurePolicy measurePolicy4 = BoxKt.rememberBoxMeasurePolicy(topStart, false, composerImpl9);
                composerImpl9.startReplaceableGroup(-1323940314);
                int i9 = composerImpl9.getCompoundKeyHash();
                CompositionLocalMap localMap4 = composerImpl9.getCurrentCompositionLocalMap();
                ComposableLambda content4 = LayoutKt.materializerOf(modifier);
                if (!z2) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl9.startReusableNode();
                if (composerImpl9.getInserting()) {
                    // The box and the row are created with the column's factory. They differ from
                    // it only in the measure policy set afterwards.
                    composerImpl9.createNode(factory3);
                } else {
                    composerImpl9.useNode();
                }
                UpdaterHelpers.set(composerImpl9, measurePolicy4, setMeasurePolicy);
                UpdaterHelpers.set(composerImpl9, localMap4, setLocals);
                if (composerImpl9.getInserting() || !Intrinsics.areEqual(composerImpl9.rememberedValue(), i9)) {
                    ComposeHelper.updateCompositeKeyHash(i9, composerImpl9, i9, setKeyHash3);
                }
                DimenResources.startContent(composerImpl9, content4, composerImpl9, num, 2058660585);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // The band is 297 by 35, filled with the mdBackground3 colour in a rectangle, and
                // placed as the box's first child. The row emitted after it therefore draws on top
                // of it.
                Modifier backgroundModifier =
                    BackgroundKt.background(
                        SizeKt.size(modifier, 297, 35),
                        ColorResources.colorResource(R.color.mdBackground3, composerImpl9),
                        Shapes.RECTANGLE);
                Alignment center = AlignmentCompanion.CENTER;
                BoxKt.Box(boxScope.align(backgroundModifier, center), composerImpl9, 0);
                Modifier rowModifier = boxScope.align(modifier, center);
                // The row is centred in the box and lays out its children from the start, centred
                // vertically.
                composerImpl9.startReplaceableGroup(693286680);
                MeasurePolicy measurePolicy5 =
                    ListRecord.rowMeasurePolicy(Arrangement.Start, AlignmentCompanion.CENTER_VERTICALLY, composerImpl9);
                composerImpl9.startReplaceableGroup(-1323940314);
                int i11 = composerImpl9.getCompoundKeyHash();
                CompositionLocalMap localMap5 = composerImpl9.getCurrentCompositionLocalMap();
                ComposableLambda content5 = LayoutKt.materializerOf(rowModifier);
                if (!z2) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl9.startReusableNode();
                if (composerImpl9.getInserting()) {
                    composerImpl9.createNode(factory3);
                } else {
                    composerImpl9.useNode();
                }
                UpdaterHelpers.set(composerImpl9, measurePolicy5, setMeasurePolicy);
                UpdaterHelpers.set(composerImpl9, localMap5, setLocals);
                if (composerImpl9.getInserting() || !Intrinsics.areEqual(composerImpl9.rememberedValue(), i11)) {
                    ComposeHelper.updateCompositeKeyHash(i11, composerImpl9, i11, setKeyHash3);
                }
                // Instead of calling startContent, the row invokes its materializer with a
                // SkippableUpdater and then opens the content group with the same key itself.
                content5.invoke(new SkippableUpdater(composerImpl9), composerImpl9, num);
                composerImpl9.startReplaceableGroup(2058660585);
                // The first selector covers the range built from 1 to 12 and is paired with the
                // text 月. Its text is end-aligned, it is sized 135 by 178, and it is bound to the
                // first EncodingContext.
                ValueRange valueRange = new ValueRange(1, 12, 1);
                TextAlignment textAlignment = TextAlignment.END;
                SharedUtilsKt.RangeSelector(
                    encodingContext,
                    SizeKt.size(modifier, 135, 178),
                    textAlignment,
                    valueRange,
                    null,
                    "月",
                    null,
                    composerImpl9,
                    201142,
                    80);
                PaddingKt.Spacer(
                    EmptyRecord.gap(modifier), composerImpl9);
                // The second selector mirrors the first. It uses the range 1 to 31, the text 日,
                // start alignment and the second EncodingContext.
                ValueRange valueRange2 = new ValueRange(1, 31, 1);
                TextAlignment textAlignment2 = TextAlignment.START;
                SharedUtilsKt.RangeSelector(
                    encodingContext2,
                    SizeKt.size(modifier, 135, 178),
                    textAlignment2,
                    valueRange2,
                    null,
                    "日",
                    null,
                    composerImpl9,
                    201142,
                    80);
                // These two endGroups calls follow the row and box openings above. The confirm
                // button is composed after them.
                ComposeHelper.endGroups(composerImpl9, false, true, false, false);
                ComposeHelper.endGroups(composerImpl9, false, true, false, false);
                // The confirm handler is remembered and rebuilt only when the callback in first
                // changes or the slot is still empty. Recomposition therefore hands ConfirmButton
                // the same handler instance.
                composerImpl9.startReplaceableGroup(-1991807931);
                boolean callbackChanged = composerImpl9.changed(function23);
                Object remembered = composerImpl9.rememberedValue();
                if (callbackChanged || remembered == empty) {
                    remembered = new DispatchLambda(function23, encodingContext, encodingContext2, 8);
                    composerImpl9.updateRememberedValue(remembered);
                }
                Function0 onConfirm = (Function0) remembered;
                composerImpl9.endReplaceGroup();
                UiHelpers2.ConfirmButton(onConfirm, composerImpl9, 0);
                // These four ends close the column's content group, node, node group and outer
                // group, in that order.
                composerImpl9.endReplaceGroup();
                composerImpl9.endNode();
                composerImpl9.endReplaceGroup();
                composerImpl9.endReplaceGroup();
                return;
            case 7:
                if ((changed & 11) == 2) {
                    Composer composerImpl10 = (Composer) composer;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return;
                    }
                }
                // Case 7 builds a full-width column with padding 16 and spacing 24. It shows a
                // label from first above a round button that receives second and runs third when
                // clicked.
                SpacedArrangement arrangement2 = Arrangement.spacedBy(24);
                Modifier paddedModifier2 =
                    PaddingKt.padding(
                        SizeKt.fillMaxWidth(modifier, 1.0f), 16);
                String str = (String) nude;
                String str2 = (String) articleData;
                Function0 clickAction = (Function0) articleDataKt;
                Composer composerImpl11 = (Composer) composer;
                composerImpl11.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy6 = ColumnKt.columnMeasurePolicy(arrangement2, start, composerImpl11);
                composerImpl11.startReplaceableGroup(-1323940314);
                int i12 = composerImpl11.getCompoundKeyHash();
                CompositionLocalMap localMap6 = composerImpl11.getCurrentCompositionLocalMap();
                UiNode.Companion.getClass();
                NodeFactory factory4 = UiNodeOps.CONSTRUCTOR;
                ComposableLambda content6 = LayoutKt.materializerOf(paddedModifier2);
                if (!(composerImpl11.getApplier() instanceof Applier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl11.startReusableNode();
                if (composerImpl11.getInserting()) {
                    composerImpl11.createNode(factory4);
                } else {
                    composerImpl11.useNode();
                }
                UpdaterHelpers.set(composerImpl11, measurePolicy6, UiNodeOps.SET_MEASURE_POLICY);
                UpdaterHelpers.set(composerImpl11, localMap6, UiNodeOps.SET_COMPOSITION_LOCALS);
                NodeUpdate setKeyHash4 = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                if (composerImpl11.getInserting()
                    || !Intrinsics.areEqual(composerImpl11.rememberedValue(), i12)) {
                    ComposeHelper.updateCompositeKeyHash(i12, composerImpl11, i12, setKeyHash4);
                }
                DimenResources.startContent(composerImpl11, content6, composerImpl11, num, 2058660585);
                ComposeUtils.showDetailLabel(0, composerImpl11, str);
                ComposeUtils.showRoundButton(str2, clickAction, composerImpl11, 0);
                ComposeHelper.endGroups(composerImpl11, false, true, false, false);
                return;
            case 8:
                if ((changed & 11) == 2) {
                    Composer composerImpl12 = (Composer) composer;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return;
                    }
                }
                // Case 8 stacks, top-arranged: a Google button, an 8 gap, an Apple button, a 32
                // gap, a divider, an 8 gap and an account button. The buttons call the three
                // captured actions in that order.
                Function0 clickAction2 = (Function0) nude;
                Function0 clickAction3 = (Function0) articleData;
                Function0 clickAction4 = (Function0) articleDataKt;
                Composer composerImpl13 = (Composer) composer;
                composerImpl13.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy7 = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composerImpl13);
                composerImpl13.startReplaceableGroup(-1323940314);
                int i13 = composerImpl13.getCompoundKeyHash();
                CompositionLocalMap localMap7 = composerImpl13.getCurrentCompositionLocalMap();
                UiNode.Companion.getClass();
                NodeFactory factory5 = UiNodeOps.CONSTRUCTOR;
                ComposableLambda content7 = LayoutKt.materializerOf(modifier);
                if (!(composerImpl13.getApplier() instanceof Applier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl13.startReusableNode();
                if (composerImpl13.getInserting()) {
                    composerImpl13.createNode(factory5);
                } else {
                    composerImpl13.useNode();
                }
                UpdaterHelpers.set(composerImpl13, measurePolicy7, UiNodeOps.SET_MEASURE_POLICY);
                UpdaterHelpers.set(composerImpl13, localMap7, UiNodeOps.SET_COMPOSITION_LOCALS);
                NodeUpdate setKeyHash5 = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                if (composerImpl13.getInserting()
                    || !Intrinsics.areEqual(composerImpl13.rememberedValue(), i13)) {
                    ComposeHelper.updateCompositeKeyHash(i13, composerImpl13, i13, setKeyHash5);
                }
                DimenResources.startContent(composerImpl13, content7, composerImpl13, num, 2058660585);
                SharedUtilsKt.GoogleLoginButton(clickAction2, composerImpl13, 0);
                PaddingKt.Spacer(
                    SizeKt.height(modifier, 8.0f), composerImpl13);
                SharedUtilsKt.AppleLoginButton(clickAction3, composerImpl13, 0);
                PaddingKt.Spacer(
                    SizeKt.height(modifier, 32), composerImpl13);
                SharedUtilsKt.OrDivider(composerImpl13, 0);
                PaddingKt.Spacer(
                    SizeKt.height(modifier, 8.0f), composerImpl13);
                SharedUtilsKt.AboutAccountButton(clickAction4, composerImpl13, 0);
                composerImpl13.endReplaceGroup();
                composerImpl13.endNode();
                composerImpl13.endReplaceGroup();
                composerImpl13.endReplaceGroup();
                return;
            default:
                if ((changed & 11) == 2) {
                    Composer composerImpl14 = (Composer) composer;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return;
                    }
                }
                // The default branch shows a section header, an item list and a footer in a
                // top-arranged column.
                List list = (List) nude;
                Function1 function1 = (Function1) articleData;
                Function0 clickAction5 = (Function0) articleDataKt;
                Composer composerImpl15 = (Composer) composer;
                composerImpl15.startReplaceableGroup(-483455358);
                MeasurePolicy measurePolicy8 = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composerImpl15);
                composerImpl15.startReplaceableGroup(-1323940314);
                int i14 = composerImpl15.getCompoundKeyHash();
                CompositionLocalMap localMap8 = composerImpl15.getCurrentCompositionLocalMap();
                UiNode.Companion.getClass();
                NodeFactory factory6 = UiNodeOps.CONSTRUCTOR;
                ComposableLambda content8 = LayoutKt.materializerOf(modifier);
                if (!(composerImpl15.getApplier() instanceof Applier)) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl15.startReusableNode();
                if (composerImpl15.getInserting()) {
                    composerImpl15.createNode(factory6);
                } else {
                    composerImpl15.useNode();
                }
                UpdaterHelpers.set(composerImpl15, measurePolicy8, UiNodeOps.SET_MEASURE_POLICY);
                UpdaterHelpers.set(composerImpl15, localMap8, UiNodeOps.SET_COMPOSITION_LOCALS);
                NodeUpdate setKeyHash6 = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                if (composerImpl15.getInserting()
                    || !Intrinsics.areEqual(composerImpl15.rememberedValue(), i14)) {
                    ComposeHelper.updateCompositeKeyHash(i14, composerImpl15, i14, setKeyHash6);
                }
                DimenResources.startContent(composerImpl15, content8, composerImpl15, num, 2058660585);
                Intrinsics.SectionHeader(composerImpl15, 0);
                // The item callback is wrapped in a ForwardingLambda that is remembered and
                // rebuilt only when the callback from second changes. ItemList therefore gets a
                // stable instance across recompositions.
                composerImpl15.startReplaceableGroup(-529895156);
                boolean keyChanged = composerImpl15.changed(function1);
                Object remembered2 = composerImpl15.rememberedValue();
                if (keyChanged || remembered2 == empty) {
                    remembered2 = new ForwardingLambda(13, function1);
                    composerImpl15.updateRememberedValue(remembered2);
                }
                Function1 function12 = (Function1) remembered2;
                composerImpl15.endReplaceGroup();
                // ItemList and ListFooter receive the same list, and ListFooter also gets the
                // click action from third.
                Intrinsics.ItemList(list, function12, composerImpl15, 8);
                Intrinsics.ListFooter(list, clickAction5, composerImpl15, 8);
                ComposeHelper.endGroups(composerImpl15, false, true, false, false);
                return;
        }
    }

    /**
     * Kind 0 returns GridSlots. Every other kind treats the arguments as a Composer and boxed
     * change flags, calls render, and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Density density = (Density) obj;
                long j3 = ((Constraints) obj2).value;
                // An unbounded max width, reported as Integer.MAX_VALUE, leaves no width to
                // divide. It is rejected before any arithmetic.
                if (Constraints.getMaxWidth(j3) == Integer.MAX_VALUE) {
                    throw new IllegalArgumentException(
                        "LazyVerticalGrid's width should be bound by parent.".toString());
                }
                TwelfthRecord paddingValues = (TwelfthRecord) this.first;
                LayoutDirection layoutDirection = LayoutDirection.Ltr;
                // Padding is resolved for left-to-right only. The start and end values are summed
                // into the total horizontal inset.
                float startPadding = PaddingKt.calculateStartPadding(paddingValues, layoutDirection);
                float horizontalPadding = PaddingKt.calculateEndPadding(paddingValues, layoutDirection) + startPadding;
                // availableWidth is the max width minus the inset rounded to pixels. For example,
                // 1080 minus 48 leaves 1032.
                int availableWidth = Constraints.getMaxWidth(j3) - density.roundToPx(horizontalPadding);
                GridCells gridCells = (GridCells) this.second;
                HorizontalArrangement arrangement = (HorizontalArrangement) this.third;
                // The arrangement's spacing is rounded to pixels once and is subtracted for the
                // three gaps between the four columns.
                int spacing = density.roundToPx(arrangement.getSpacing());
                ((FixedGridCells) gridCells).getClass();
                // Split the remaining width evenly over four columns; the first columns take the remainder.
                int i3 = (availableWidth - (spacing * 3)) / 4;
                // Worked example: availableWidth 1000 and spacing 10 leave 970, which gives 242
                // with remainder 2. The sizes are 243, 243, 242 and 242, which add back to 970.
                int i4 = (availableWidth - (spacing * 3)) % 4;
                ArrayList arrayList = new ArrayList(4);
                for (int i5 = 0; i5 < 4; i5++) {
                    arrayList.add(Integer.valueOf((i5 < i4 ? 1 : 0) + i3));
                }
                int[] sizes = CollectionsKt.toIntArray(arrayList);
                int[] positions = new int[sizes.length];
                // arrange fills positions with each column's start offset, given the sizes and
                // spacing, in left-to-right order.
                arrangement.arrange(density, availableWidth, sizes, layoutDirection, positions);
                return new GridSlots(sizes, positions);
            // Every kind from here on unpacks its arguments the same way and ends in the same
            // render call, which switches on kind itself.
            case 1:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            case 2:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            case 3:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            case 4:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            case 5:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            case 6:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            case 7:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            case 8:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
            default:
                render(
                    (Composer) obj,
                    ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2 constructor. It maps its named arguments onto the fields render reads for that kind:
     * padding values into first, the size State into second and the content into third.
     */
    public CalendarLambda(State state, TwelfthRecord paddingValues, Function2 content) {
        super(2);
        this.kind = 2;
        this.second = state;
        this.first = paddingValues;
        this.third = content;
    }
}
