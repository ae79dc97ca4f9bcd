/*
 * Composable body for a ModalBottomSheet content slot, run with a ColumnScope receiver, a Composer
 * and changed flags. Unless the runtime lets it skip, it emits an outer column node, optionally
 * runs a spacer block, then a header column showing SheetHeader with the title and a footer column
 * that runs the optional footer lambda. The onPositioned and onHeaderClick callbacks are wrapped
 * and cached in composition slots, so the wrappers are rebuilt only when the callback instance
 * changes. Every start of a group or node must be balanced by its end further down, in order.
 */
package ui.bottomsheet;

import actions.ActionWrapper;

import adapters.FunctionAdapter;

import kotlin.Unit;

import checks.Check;
import checks.EmptySentinel;

import app.state2.ComposeHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnScope;
import layout.VerticalArrangement;

import materialize.ComposableLambda;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import modifiers.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;

import nodes.Updater;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.SkippableUpdater;

import sheetutil.SheetUtils;

import spacing.Padding;

import uinode.LayoutNode;
import uinode.LayoutNodeHelper;
import uinode.NodeFactory;
import uinode.NodeSetter;

/**
 * Fields are captured once and read on every composition; footer may be null and is checked before
 * use.
 */
public final class ModalSheetContent extends Lambda implements Function3 {
    public final Function1 onPositioned;
    public final boolean hideTopSpacer;
    /**
     * May be null: the header and footer then use different fixed values, 16 and 36, while
     * SheetHeader still receives the null.
     */
    public final Padding horizontalPadding;
    public final String title;
    public final Function0 onHeaderClick;
    public final Function2 footer;

    public ModalSheetContent(Function1 onPositioned, boolean hideTopSpacer, Padding horizontalPadding, String title,
            Function0 onHeaderClick, Function2 footer) {
        this.onPositioned = onPositioned;
        this.hideTopSpacer = hideTopSpacer;
        this.horizontalPadding = horizontalPadding;
        this.title = title;
        this.onHeaderClick = onHeaderClick;
        this.footer = footer;
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        SheetUtils.checkNotNullParameter(scope, "$this$ModalBottomSheet");
        Composer skippingComposer;
        // Skip test: 0x51 keeps bits 0, 4 and 6, and only a result of 16, bit 4 alone, allows
        // skipping, and then only if the composer reports skipping. E.g. changed 16 can skip,
        // while 17 or 80 cannot.
        if ((changed & 0x51) == 16 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = androidx.compose.ui.Modifier.Companion;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(modifier, 0.0F, 24,
                    0.0F, 0.0F, 13), 0.0F, 0.0F, 0.0F, 48, 7);
            Composer composerImpl = (Composer) composer;
            // Remember pattern: the FunctionAdapter around onPositioned is stored in the slot and
            // reused; it is rebuilt when changed(onPositioned) reports a new instance or the slot
            // still holds the ComposerEmpty sentinel on first composition. Without this, every
            // recomposition would hand a new handler object to the modifier.
            composerImpl.startReplaceableGroup(-548967603);
            Function1 onPositioned = this.onPositioned;
            boolean positionedChanged = composerImpl.changed(onPositioned);
            Object positionedCallback = composerImpl.rememberedValue();
            EmptySentinel empty = ComposerEmpty.INSTANCE;
            if (positionedChanged || positionedCallback == empty) {
                positionedCallback = new FunctionAdapter(10, onPositioned);
                composerImpl.updateRememberedValue(positionedCallback);
            }
            Function1 positionedHandler = (Function1) positionedCallback;
            composerImpl.endReplaceGroup();
            Modifier sheetModifier = androidx.compose.ui.layout.a_2.j(paddedModifier, positionedHandler);
            // Outer column holding the whole sheet
            composerImpl.startReplaceableGroup(-483455358);
            // All three columns use this top arrangement and start alignment; the group keys
            // passed to each start call are fixed numbers that must stay unchanged so the runtime
            // can match slots across recompositions.
            VerticalArrangement top = Arrangement.top;
            HorizontalAlignment start = Alignment.start;
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int outerKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composerImpl.currentCompositionLocalMap();
            LayoutNode.Companion.getClass();
            NodeFactory factory = LayoutNodeHelper.factory;
            ComposableLambda outerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(sheetModifier);
            // The applier check runs once and its result is reused for all three columns; on
            // failure Check.invalidApplier is called and throw null ensures the method never goes
            // on to create a node.
            boolean validApplier = composerImpl.getApplier() instanceof Applier;
            if (!validApplier) {
                Check.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new node is made with the LayoutNode factory, later
            // compositions reuse the existing node; the same order is repeated for each column.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodeHelper.setMeasurePolicy;
            Updater.set(composerImpl, outerPolicy, setMeasurePolicy);
            NodeSetter setLocals = LayoutNodeHelper.setCompositionLocalMap;
            Updater.set(composerImpl, outerLocals, setLocals);
            NodeSetter setKeyHash = LayoutNodeHelper.setCompositeKeyHash;
            // The compound key hash is written to the node only when inserting or when the
            // remembered value differs from it.
            if (composerImpl.getInserting() || !SheetUtils.areEqual(composerImpl.rememberedValue(), outerKeyHash)) {
                ComposeHelper.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash);
            }
            ComposeHelper.invokeMaterializer(0, outerContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(444175931);
            // The block runs only when hideTopSpacer is false; its own replaceable group keeps the
            // following groups at the same slots either way.
            if (!hideTopSpacer) {
                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 35), composerImpl);
            }
            composerImpl.endReplaceGroup();
            Padding padding = horizontalPadding;
            // Value for the header column's modifier: horizontalPadding's value when set, else 16.
            // E.g. null gives 16 here and 36 in the footer, while a value of 20 gives 20 in both.
            Modifier headerModifier = androidx.compose.foundation.layout.b_2.n(modifier, padding != null ? padding.value : 16, 0.0F, 2);
            // Header column with the title
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int headerKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composerImpl.currentCompositionLocalMap();
            ComposableLambda headerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(headerModifier);
            if (!validApplier) {
                Check.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, headerPolicy, setMeasurePolicy);
            Updater.set(composerImpl, headerLocals, setLocals);
            if (composerImpl.getInserting() || !SheetUtils.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                ComposeHelper.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
            }
            ComposeHelper.invokeMaterializer(0, headerContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(-1810442569);
            Function0 onHeaderClick = this.onHeaderClick;
            // Same remember pattern as for onPositioned: the ActionWrapper is rebuilt only when
            // onHeaderClick changes or on first composition, and SheetHeader gets the cached
            // wrapper instead of the raw callback.
            boolean headerClickChanged = composerImpl.changed(onHeaderClick);
            Object headerCallback = composerImpl.rememberedValue();
            if (headerClickChanged || headerCallback == empty) {
                headerCallback = new ActionWrapper(onHeaderClick, 16);
                composerImpl.updateRememberedValue(headerCallback);
            }
            Function0 headerHandler = (Function0) headerCallback;
            composerImpl.endReplaceGroup();
            SheetUtils.SheetHeader(title, padding, headerHandler, composerImpl, 0);
            // These endGroups calls and the two after the footer pair with the groups and nodes
            // started above; a start added or removed in this method needs its matching end here,
            // in reverse order.
            ComposeHelper.endGroups(composerImpl, false, true, false, false);
            // The footer modifier passes 16 first and then the same fallback rule as the header,
            // with 36 when horizontalPadding is null.
            Modifier footerModifier = androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.b_2.n(modifier, 0.0F, 16,
                    1), padding != null ? padding.value : 36, 0.0F, 2);
            // Footer column with the optional content
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy footerPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int footerKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap footerLocals = composerImpl.currentCompositionLocalMap();
            ComposableLambda footerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(footerModifier);
            if (!validApplier) {
                Check.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, footerPolicy, setMeasurePolicy);
            Updater.set(composerImpl, footerLocals, setLocals);
            if (composerImpl.getInserting() || !SheetUtils.areEqual(composerImpl.rememberedValue(), footerKeyHash)) {
                ComposeHelper.updateCompositeKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash);
            }
            ComposeHelper.invokeMaterializer(0, footerContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(444176596);
            Function2 footer = this.footer;
            // A null footer leaves the footer column empty; the column node and its groups are
            // still emitted, so the slot layout does not depend on whether a footer exists.
            if (footer != null) {
                footer.invoke(composerImpl, 0);
            }
            ComposeHelper.endGroups(composerImpl, false, false, true, false);
            ComposeHelper.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
