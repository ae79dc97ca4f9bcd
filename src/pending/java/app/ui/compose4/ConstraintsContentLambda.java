/*
 * Emits, unless the composer lets it skip, a row node holding the icon picker, a spacer and a
 * nested column node holding the two header composables. Every value it reads comes from the
 * fields captured at construction plus the box scope's maxWidth. The row and column follow the
 * same sequence: open a replace group, build a measure policy, open a second group, read key hash
 * and locals, materialize the modifier, create or reuse a node, set policy, locals and key hash,
 * then run the materializer. Children are emitted between the node setup and the closing calls, so
 * their position in the code fixes their position in the layout.
 */
package app.ui.compose4;

import android.content.Context;

import kotlin.Unit;

import app.core.UiHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.model.RegistrationCard;

import app.photo.ScreenComposablesKt;

import app.state2.ComposeHelper;

import kotlin.jvm.internal.Intrinsics;

import compose.graphics.Colors;
import compose.internal.ComposableLambda;
import compose.layout.Arrangements;
import compose.layout.ArrangementSpacing;
import compose.layout.BoxWithConstraintsScope;
import compose.layout.ColumnPolicies;
import compose.layout.RowPolicies;
import compose.measure.MeasurePolicy;
import compose.node.NodeConstructor;
import compose.node.NodeSetter;
import compose.node.UiNode;
import compose.node.UiNodeCompanion;
import compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import compose.runtime.CompositionLocalMap;
import compose.runtime.SkippableUpdater;
import compose.shape.Shapes;
import compose.ui.Alignments;
import compose.ui.EmptyModifier;
import compose.ui.Modifier2;
import compose.ui.VerticalAlignment;
import compose.update.NodeUpdates;
import compose.util.Appliers;

/**
 * Content of a BoxWithConstraints. It builds a row holding the icon picker and a column with
 * NameHeader over BelteNixNumber, sized from the box's maxWidth.
 */
public final class ConstraintsContentLambda extends Lambda implements Function3 {
    public final Modifier2 modifier;
    public final float borderWidth;
    public final Context context;
    public final RegistrationCard state;
    public final Function0 onAction;
    public final Function2 onClose;
    public final boolean compact;

    /**
     * super(3) gives the lambda an arity of three, matching invoke's scope, composer and
     * change-flag arguments. The constructor stores each argument unchanged, and invoke only reads
     * these fields.
     */
    public ConstraintsContentLambda(Modifier2 modifier2, float f, Context context2, RegistrationCard registrationCard, Function0 clickAction, Function2 function2, boolean z) {
        super(3);
        this.modifier = modifier2;
        this.borderWidth = f;
        this.context = context2;
        this.state = registrationCard;
        this.onAction = clickAction;
        this.onClose = function2;
        this.compact = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        // intValue is the change-flag bitmask passed in by the caller, and it decides below
        // whether the content can be skipped.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // With intValue 16 and an unchanged scope, changed() adds 2, so the flags become 18, and
        // 18 & 0x5b is 18, so the block is skipped if B() also returns true. With intValue 0, the
        // flags become 2, which never matches, so the content is always emitted.
        Composer skippingComposer;
        // skip when the scope is unchanged and the composer allows skipping
        if ((((intValue & 0xe) == 0 ? intValue | (((Composer) composer).changed(BoxWithConstraints) ? 4 : 2) : intValue) & 0x5b) == 18
                && (skippingComposer = (Composer) composer).B()) {
            // Skipping keeps the output of the previous composition, and invoke still returns
            // Unit.
            skippingComposer.skipToGroupEnd();
        } else {
            // With maxWidth 360: contentWidth is 344, iconSize is 0.2 * 344 - 12 = 56.8, and
            // textWidth is 275.2. Icon and text together take 12 less than contentWidth. iconSize
            // goes negative once maxWidth is under 76.
            float maxWidth = BoxWithConstraints.c();
            float outerSpacing = 16;
            float contentWidth = maxWidth - outerSpacing;
            float iconSize = 0.2F * contentWidth - 12;
            float textWidth = contentWidth * 0.8F;
            Modifier2 modifier = this.modifier;
            // Full width, base color at 90% alpha, with corners rounded by borderWidth.
            Modifier2 backgroundModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F),
                    Colors.withAlpha(Colors.baseColor, 0.9F), Shapes.rounded(this.borderWidth));
            float innerSpacing = 8;
            Modifier2 rowModifier = androidx.compose.foundation.layout.b_2.n(backgroundModifier, innerSpacing, 0.0F, 2);
            VerticalAlignment top = Alignments.top;
            Context context = this.context;
            Function0 onAction = this.onAction;
            Function2 onClose = this.onClose;
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(693286680);
            // The row places its children from the start edge and aligns them to the top.
            MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, top, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            // The key hash and locals are read before the node is started, so they describe the
            // row's own position in the composition.
            int rowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            UiNode.Companion.getClass();
            NodeConstructor constructor = UiNodeCompanion.constructor;
            ComposableLambda rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
            // Checked once and reused for the column node, since the same composer emits both.
            boolean hasApplier = composerImpl.getApplier() instanceof Applier;
            // If the applier is the wrong type, invalidApplier is called, and throw null raises a
            // NullPointerException even if that call returns, so the node is never started.
            if (!hasApplier) {
                Appliers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new node is built with the shared constructor. On
            // recomposition the existing node at this position is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            // The policy and locals are written to the node through their setters.
            NodeUpdates.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
            NodeUpdates.set(composerImpl, rowLocals, setLocalMap);
            NodeSetter setKeyHash = UiNodeCompanion.setKeyHash;
            // The key hash is written only when the node is new or when the remembered value
            // differs, which avoids a redundant update on each recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                ComposeHelper.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            ComposeHelper.invokeMaterializer(0, rowContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
            // The card is read once and used for the picker and both headers, so all three show
            // the same card.
            RegistrationCard registrationCard = this.state;
            // The picker is sized by iconSize and given the card's patient id. onAction and
            // onClose are passed through unchanged.
            ScreenComposablesKt.showIconPicker(context, registrationCard.patient.id, onAction, onClose, iconSize, composerImpl, 8, 0);
            // Uses outerSpacing (16) when compact is set, otherwise innerSpacing (8).
            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(EmptyModifier.INSTANCE, this.compact ? outerSpacing : innerSpacing), composerImpl);
            // Children of the column are spaced 4 apart.
            ArrangementSpacing spacing = Arrangements.spacedBy(4);
            // columnModifier carries textWidth, the 80% share of contentWidth.
            Modifier2 columnModifier = androidx.compose.foundation.layout.c_2.n(EmptyModifier.INSTANCE, textWidth);
            // The column opens its own replace group inside the row, and the -1323940314 group key
            // matches the row's second group.
            composerImpl.startReplaceGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(spacing, Alignments.start, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            // The materializer here is built from columnModifier, so textWidth applies to the
            // column node rather than to the row.
            ComposableLambda columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
            if (!hasApplier) {
                Appliers.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // Same constructor and setters as the row, with the column's own policy and locals.
            NodeUpdates.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, columnLocals, setLocalMap);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                ComposeHelper.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ComposeHelper.invokeMaterializer(0, columnContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
            // The call order here is the top-to-bottom order inside the column.
            UiHelpers.NameHeader(registrationCard, composerImpl, 8);
            UiHelpers.BelteNixNumber(registrationCard, composerImpl, 8);
            // Closing runs from the column's group and node outward to the row's groups, the
            // reverse of the opening order above, so moving any of these calls changes which
            // structure it ends.
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            ComposeHelper.endGroups(composerImpl, false, false, false, true);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        }
        // Both branches return Unit.INSTANCE, the Object result that Function3 requires.
        return Unit.INSTANCE;
    }
}
