/*
 * Draws one entry in a list of button labels. Inside the button scope it emits a column layout
 * node holding the label at position in the shared labels list, styled with the title font size,
 * medium weight and mdText1 color. A thin mdBorder divider follows unless the entry is the last.
 * Instances differ only in position, so rendering them for positions 0 to n-1 gives a labelled
 * list separated by dividers.
 */
package payment.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import collections.ListUtils;
import colors.ColorResources;
import composable.ComposableContent;
import composeutil.ComposeErrors;
import app.compat.DimenResources;
import fonts.FontWeights;
import kotlin.jvm.functions.Function3;
import app.state2.ComposeHelper;
import java.util.List;
import jp.co.jaldalin.android.beltenix.R;
import kotlin.jvm.internal.Lambda;
import layouts.Arrangements;
import layouts.ButtonScope;
import layouts.ColumnPolicies;
import locals.UiLocals;
import material.MaterialText;
import androidx.compose.ui.layout.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeOps;
import resources.StringResources;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.LocalValueMap;
import runtime.NodeUpdater;
import text.FontFamilies;
import app.task.FontDefaults;
import ui.Alignments;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import androidx.compose.ui.unit.Density;
import updates.NodeUpdates;

public final class ButtonLabelContent extends Lambda implements Function3 {
    public final List labels;
    /**
     * Index into labels; it must lie within 0 to labels.size()-1, or the lookup below throws
     * IndexOutOfBoundsException.
     */
    public final int position;

    public ButtonLabelContent(int position, List labels) {
        super(3);
        this.labels = labels;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        Composer composer = (Composer) obj2;
        int i2 = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        Composer skipComposer;
        // Skips re-emitting when the flags report no changed inputs and the composer allows
        // skipping; the previous output stays in place.
        if ((i2 & 81) == 16 && (skipComposer = (Composer) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceableGroup(-483455358);
            ModifierCompanion companion = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            LocalValueMap localMap = composerImpl.getCurrentCompositionLocalMap();
            NodeFactory constructor = UiNodeOps.constructor;
            ComposableContent modifierContent = androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            // The applier check runs before any node is created or reused, so the code fails early
            // if the composer is not building a UI node tree.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposeErrors.throwInvalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only its properties are updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, columnMeasurePolicy, UiNodeOps.setMeasurePolicy);
            NodeUpdates.set(composerImpl, localMap, UiNodeOps.setLocalMap);
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            // The composite key hash is written only when inserting or when it differs from the
            // remembered one, which avoids redundant node updates.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposeHelper.invokeMaterializer(0, modifierContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
            List labels = this.labels;
            int position = this.position;
            String label = (String) labels.get(position);
            Modifier a = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.c_2.d(companion,
                    1.0f), 0.0f, 24, 1), 16, 0.0f, 2), Alignments.horizontalAlign, 2);
            long color = ColorResources.getColor(R.color.mdText1, composerImpl);
            composerImpl.startReplaceableGroup(25944744);
            MaterialText.Text(label, a, color, DimenResources.fontSize(R.dimen.font_title, composerImpl, (Density) composerImpl.consume(UiLocals.localDensity), false), null, FontWeights.medium,
                    FontFamilies.create(FontDefaults.getDefaultFontFamily()), 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196656, 0, 130960);
            composerImpl.startReplaceableGroup(-1560978843);
            // Divider between labels, left out after the last one
            if (ListUtils.getLastIndex(labels) != position) {
                // Example: with three labels the last index is 2, so positions 0 and 1 get a 0.5
                // divider and position 2 does not.
                StringResources.divider(null, (float) 0.5, ColorResources.getColor(R.color.mdBorder, composerImpl), composerImpl, 48, 1);
            }
            // Closes the groups and the node opened above. Each start call must keep a matching
            // end in the same order, or the composition state becomes inconsistent.
            ComposeHelper.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
