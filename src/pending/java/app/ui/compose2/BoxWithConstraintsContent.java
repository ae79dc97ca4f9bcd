/*
 * Lays out a two-part card inside a BoxWithConstraints scope. It reads the available width, splits
 * it 43 to 57 between a header on the left and a data-state section on the right, and emits a
 * padded row holding both after a background painter call. The six constructor arguments are
 * captured once and forwarded unchanged to HeaderContent.renderHeader and
 * CommonUtils.renderDataState on each invoke. The row node is built inline through the composer's
 * group and node calls, so their order has to stay as written.
 */
package app.ui.compose2;

import app.media.ContentScale;
import app.model.RegistrationCard;
import app.state2.ComposeHelper;
import app.core.CommonUtils;
import app.core.HeaderContent;

import app.camera.util.Updater;

import kotlin.jvm.internal.Intrinsics;

import compose.layout.Arrangement;
import compose.layout.BoxWithConstraintsScope;
import compose.layout.HorizontalArrangement;
import compose.layout.RowKt;

import measure.ContentScales;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import node.LayoutNodeConstructor;
import node.LayoutNodeSetter;
import node.LayoutNodeSetters;

import kotlin.jvm.internal.Lambda;

import composable.Materializer;

import jp.co.jaldalin.android.beltenix.R;

import androidx.compose.ui.Alignment;
import modifiers.Modifier2;
import modifiers.ModifierCompanion;

import kotlin.Unit;

import painting.Painter;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.ComposerLambda;
import androidx.compose.runtime.CompositionLocalMap;

import composeutil.ComposeUtils;

public final class BoxWithConstraintsContent extends Lambda implements Function3 {
    /**
     * Selects outer padding of 24 or 12 and row spacing of 8 or 4; the width split below does not
     * depend on it.
     */
    public final boolean isWide;
    public final RegistrationCard state;
    public final Function0 callbacks;
    public final Function2 onAction;
    public final Function1 summary;
    public final boolean enabled;

    public BoxWithConstraintsContent(boolean isWide, RegistrationCard state, Function0 callbacks, Function2 onAction, Function1 summary, boolean enabled) {
        super(3);
        this.isWide = isWide;
        this.state = state;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.summary = summary;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) p1;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        Composer skippingComposer;
        // When the scope bits of $changed are unset, the scope is asked whether it changed, and 4
        // or 2 is ORed in. Masking with 91 and comparing to 18 then means no relevant input
        // changed. For example, $changed 16 with an unchanged scope gives 18, and 18 & 91 is 18,
        // so a skipping composer jumps to the group end.
        if (((($changed & 14) == 0 ? $changed | (((Composer) $composer).changed($this$BoxWithConstraints) ? 4 : 2) : $changed) & 91) == 18
                && (skippingComposer = (Composer) $composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            float maxWidth = $this$BoxWithConstraints.getMaxWidth();
            float hPadding = 24;
            float gap = 4;
            // Always subtracts 24 and 4, whatever isWide is; for example, a maxWidth of 360 gives
            // a content of 332.
            float content = maxWidth - hPadding - gap;

            // The two shares sum to content: 0.43 × 332 = 142.76 for the header and 0.57 × 332 =
            // 189.24 for the data section.
            float leftWidth = content * 0.43F;
            float rightWidth = content * 0.57F;

            Painter painter = ComposeUtils.painterResource(R.drawable.background_card, $composer);
            ContentScale contentScale = ContentScales.Fit;
            ModifierCompanion companion = androidx.compose.ui.Modifier.Companion;
            // Is given the card background painter and Fit scaling, and is called before the row
            // is emitted.
            androidx.compose.foundation.a_2.b(
                    painter,
                    "",
                    androidx.compose.foundation.layout.c_2.c,
                    null,
                    contentScale,
                    0.0F,
                    null, $composer,
                    25016,
                    104);
            boolean isWide = this.isWide;
            Modifier2 padding = androidx.compose.foundation.layout.b_2.l(companion,
                    isWide ? hPadding : 12);


            HorizontalArrangement horizontalArrangement = Arrangement.spacedBy(isWide ? 8 : gap);
            RegistrationCard state = this.state;
            Function0 callbacks = this.callbacks;
            Function2 onAction = this.onAction;
            Function1 summary = this.summary;
            boolean enabled = this.enabled;
            Composer nodeComposer = (Composer) $composer;
            // Group keys are constants so the composer can match this row's slots across
            // recompositions; changing one discards the group's remembered state.
            nodeComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Top, nodeComposer);
            nodeComposer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = nodeComposer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = nodeComposer.currentCompositionLocalMap();
            LayoutNodeConstructor constructor = LayoutNodeSetters.Constructor;
            Materializer materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(padding);
            // The node can only be built against an Applier. Otherwise invalidApplier is called,
            // and if it returns, throw null raises a NullPointerException.
            if (!(nodeComposer.getApplier() instanceof Applier)) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            nodeComposer.validateNodeExpected();
            // On first composition a new layout node is created from the constructor; on
            // recomposition the existing node is reused, and only the setters below update it.
            if (nodeComposer.getInserting()) {
                nodeComposer.createNode(constructor);
            } else {
                nodeComposer.useNode();
            }
            Updater.set(nodeComposer, rowMeasurePolicy, LayoutNodeSetters.SetMeasurePolicy);
            Updater.set(nodeComposer, compositionLocalMap, LayoutNodeSetters.SetResolvedCompositionLocals);
            LayoutNodeSetter setCompositeKeyHash = LayoutNodeSetters.SetCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant node update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compoundKeyHash)) {
                ComposeHelper.updateCompositeKeyHash(
                        compoundKeyHash, nodeComposer, compoundKeyHash, setCompositeKeyHash);
            }
            ComposeHelper.composeNode(
                    0, materializer, new ComposerLambda(nodeComposer), nodeComposer, 2058660585);
            // Children are emitted in order inside the row: first the header, limited to
            // leftWidth, then the data section, limited to rightWidth. Both receive the same
            // state.
            HeaderContent.renderHeader(state,
                    callbacks,
                    onAction,
                    androidx.compose.foundation.layout.c_2.e(companion, leftWidth),
                    nodeComposer, 8);
            CommonUtils.renderDataState(summary,
                    enabled,
                    state,
                    androidx.compose.foundation.layout.c_2.e(companion, rightWidth),
                    nodeComposer, 512);
            ComposeHelper.endGroups(nodeComposer, false, true, false, false);
        }
        return Unit.INSTANCE;
    }
}
