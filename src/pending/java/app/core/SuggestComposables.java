/*
 * Builds the Compose UI for one suggestion row and for a patient registration card, plus helpers
 * for Tokyo-time date formatting, motion-easing theme attributes, supplier wrapping and reactive
 * scalar subscription. SuggestRow remembers the item's received status and builds a clickable row:
 * an 80-unit image box (IconLabel) next to SuggestItemLayout, which stacks StatusTitle,
 * SubtextLabel and PriceWithTax and then places SubtitleText in an end-aligned column. Each
 * composable emits layout nodes the same way: open groups, check the applier, create or reuse a
 * node, push measure policy, locals and key hash, run the content, and close the groups in reverse
 * order. Each one then registers a restart block. resolveMotionEasing uses isFunctionCall and
 * parseControlPoint to read easing strings.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.compose.foundation.layout.FillElement;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.compat.DimenResources;
import app.composable.ComposeSupport;
import app.content.ContentBlock;
import app.dental.ui.OverlayLambda;
import app.dental.ui.SizedTextLambda;
import app.dental.ui.SurfaceContentLambda;
import app.dental.ui.VisitDateLambda;
import app.disposables.EmptyDisposable;
import app.flow.ScopedContentLambda;
import app.flow.ScreenLambda;
import app.functional.Function;
import app.functional.ObjectSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.graphics.Colors;
import app.graphics.Shapes;
import app.groups.ComposeGroups;
import app.handlers.ActionHandler;
import app.interpolator.Interpolators;
import app.layout.Arrangements;
import app.layout.BoxPolicies;
import app.layout.ColumnPolicies;
import app.layout.PaddingSpec;
import app.layout.RowPolicies;
import app.layout.RowWeights;
import app.layout.SpacedArrangement;
import app.layout.VerticalArrangement;
import app.locale.DateFormat2;
import app.locale.LocaleConstants;
import app.locals.CompositionLocals;
import app.material.CardColorSet;
import app.material.CardStyles;
import app.material.TextComposables;
import app.material.Themes;
import app.measure.LayoutPolicy;
import app.media.EnumLookup;
import app.model.ReceivedStatus;
import app.model.RegistrationCard;
import app.model.Reservation;
import app.model.SuggestionItem;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.node.UiNode;
import app.node.UiNodeFactories;
import app.nodeupdate.NodeUpdater;
import app.prefs.Season;
import app.ranges.DateRange;
import app.reactive.ObservableSource;
import app.reactive.Observer;
import app.restart.RowRestartLambda;
import app.resources.ColorResources;
import app.runtime.Applier;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerConstants;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.runtime.ProvidableCompositionLocal;
import app.runtime.RecomposeScopeImpl;
import app.runtime.SkippableUpdater;
import app.runtime.StructuralEqualityPolicy;
import app.shape.RoundedShape;
import app.shape.RoundedShapes;
import app.state.FlowStates;
import app.strings.StringResources;
import app.support.ComposeRuntimeErrors;
import app.support.EmptyMarker;
import app.suppliers.LazyMemoizingSupplier;
import app.suppliers.MemoizingSupplier;
import app.suppliers.ValueSupplier;
import app.task.FontDefaults;
import app.text.TextWeight;
import app.text.TypefaceFamily;
import app.textalign.TextAlignment;
import app.textstyle.TextStyleExtras;
import app.textstyle.TextStyleSpec;
import app.tracking.SharedLiveStates;
import app.ui.Alignments;
import app.ui.EmptyModifier;
import app.ui.HorizontalAlignment;
import app.ui.UiModifier;
import app.ui.VerticalAlignment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.compose4.ContentLambda;
import app.unit.ScreenDensity;
import app.viewmodel.ViewModelHelper;
import app.window.WindowSizeUtils;
import beltenix.presentation.lists.ItemContent;
import beltenix.presentation.lists.ItemStateContent;
import beltenix.presentation.lists.OpenToggleAction;
import beltenix.presentation.lists.ViewDispatcher;
import rx.window.ScalarDisposable;

import jp.co.jaldalin.android.beltenix.R;

/**
 * Holds only static members, so callers use it as a namespace. Being abstract, it is never
 * instantiated directly.
 */
public abstract class SuggestComposables {

	/**
	 * Lays out the text side of a suggestion row as an outer start-aligned column. Inside it are
	 * an inner column (status title, description, price) and a second column aligned to the end
	 * (patient subtitle). The receivedStatus argument comes from the row's remembered state, not
	 * from the item, so the title can change without the item changing.
	 */
	public static final void SuggestItemLayout(SuggestionItem suggestionItem, ReceivedStatus receivedStatus,
			Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1260281447);
        impl.startReplaceableGroup(-483455358);
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        VerticalArrangement top = Arrangements.top;
        HorizontalAlignment start = Alignments.start;
        LayoutPolicy outerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, impl);
        impl.startReplaceableGroup(-1323940314);
        // The compound key hash is written to the node only when inserting, or when the remembered
        // hash differs. On an unchanged recomposition the setter is skipped.
        int outerKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap outerLocals = impl.currentCompositionLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = UiNodeFactories.constructor;
        ContentBlock outerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        // The applier cannot change during one call, so the check result is computed once here and
        // reused for all three nodes below.
        boolean validApplier = impl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposeRuntimeErrors.invalidApplier();
            // Reached only if invalidApplier returns. The throw then stops control before any node
            // is created under a wrong applier.
            throw null;
        }
        impl.startReusableNode();
        // On first composition a fresh node is built from the shared constructor. On recomposition
        // useNode reuses the node already in the slot table, which keeps its state.
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeFactories.setMeasurePolicy;
        NodeUpdater.update(impl, outerPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = UiNodeFactories.setLocalMap;
        NodeUpdater.update(impl, outerLocals, setLocalMap);
        NodeSetter setKeyHash = UiNodeFactories.setCompositeKeyHash;
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), outerKeyHash)) {
            ComposeGroups.setCompositeKeyHash(outerKeyHash, impl, outerKeyHash, setKeyHash);
        }
        // This opens the content group of the outer column. Everything emitted until that group
        // and its node are closed becomes a child of this column.
        ComposeGroups.invokeSkippableUpdate(0, outerContent, new SkippableUpdater(impl), impl, 2058660585);
        impl.startReplaceableGroup(-483455358);
        LayoutPolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, impl);
        impl.startReplaceableGroup(-1323940314);
        int innerKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap innerLocals = impl.currentCompositionLocalMap();
        ContentBlock innerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        if (!validApplier) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeUpdater.update(impl, innerPolicy, setMeasurePolicy);
        NodeUpdater.update(impl, innerLocals, setLocalMap);
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), innerKeyHash)) {
            ComposeGroups.setCompositeKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, innerContent, new SkippableUpdater(impl), impl, 2058660585);
        // Keeps only the change bits of the second parameter (receivedStatus) from this call's
        // flags and adds 8. StatusTitle can then tell whether the status changed.
        StatusTitle(suggestionItem, receivedStatus, impl, changed & 0x70 | 8);
        SubtextLabel(suggestionItem, impl, 8);
        PriceWithTax(suggestionItem, impl, 8);
        // Closes the inner column in reverse order of opening: the content group, then the node,
        // then the key-hash group, then the column group. Swapping these would unbalance the
        // composer's group stack.
        impl.endReplaceGroup();
        impl.endNode();
        impl.endReplaceGroup();
        impl.endReplaceGroup();
        // The end-aligned column is emitted while the outer column's node is still open. It
        // therefore becomes the outer column's second child, stacked under the inner one.
        HorizontalAlignment end = Alignments.end;
        impl.startReplaceableGroup(-483455358);
        LayoutPolicy endPolicy = ColumnPolicies.columnMeasurePolicy(top, end, impl);
        impl.startReplaceableGroup(-1323940314);
        int endKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap endLocals = impl.currentCompositionLocalMap();
        ContentBlock endContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        if (!validApplier) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeUpdater.update(impl, endPolicy, setMeasurePolicy);
        NodeUpdater.update(impl, endLocals, setLocalMap);
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), endKeyHash)) {
            ComposeGroups.setCompositeKeyHash(endKeyHash, impl, endKeyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, endContent, new SkippableUpdater(impl), impl, 2058660585);
        SubtitleText(suggestionItem, impl, 8);
        impl.endReplaceGroup();
        impl.endNode();
        // Closes the outer column's remaining groups. This must happen before the restart group
        // ends.
        ComposeGroups.endGroups(impl, false, false, false, true);
        // When recomposition of this scope alone is needed, the restart block re-invokes the
        // layout with the same item, status and flags.
        RecomposeScopeImpl scope = ComposeGroups.endAndRestart(impl, false, false);
        if (scope != null) {
            scope.block = new ItemStateContent(suggestionItem, receivedStatus, changed, 0);
        }
    }

	/**
	 * Shows a registration card whose content lambda receives the modifier, the card data, the
	 * click action and the collected shared state. The three reference parameters are checked for
	 * null first, so a null argument fails before any group is opened.
	 */
	public static final void ClickableCard(Function1 action, RegistrationCard data, UiModifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1076820004);
        // Turns the shared live state into Compose state. Changes to it recompose the card content
        // that reads it.
        MutableState sharedState = FlowStates.collectAsState(SharedLiveStates.sharedState, impl);
        androidx.compose.foundation.layout.b_2.a(null, null, false,
                ComposeSupport.composableLambda(impl, -791920134, new ScopedContentLambda(modifier, data, action, sharedState, 3)), impl, 3072, 7);
        // If this scope is invalidated, the restart block calls back with the original action,
        // data, modifier and flags.
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new app.dental.ui.ContentLambda(action, data, modifier, changed, 0);
        }
    }

	/**
	 * Renders a single-line patient label in a vertically centred row. The element built from
	 * RowWeights.weightFill is emitted before the text, so it takes the row's spare width ahead of
	 * the label.
	 */
	public static final void SubtitleText(SuggestionItem suggestItem, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1635732971);
        VerticalAlignment centerVertically = Alignments.centerVertically;
        impl.startReplaceableGroup(693286680);
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        LayoutPolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, impl);
        impl.startReplaceableGroup(-1323940314);
        int keyHash = impl.getCompoundKeyHash();
        CompositionLocalMap locals = impl.currentCompositionLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = UiNodeFactories.constructor;
        ContentBlock content = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        if (!(impl.getApplier() instanceof Applier)) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeUpdater.update(impl, policy, UiNodeFactories.setMeasurePolicy);
        NodeUpdater.update(impl, locals, UiNodeFactories.setLocalMap);
        NodeSetter setKeyHash = UiNodeFactories.setCompositeKeyHash;
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
            ComposeGroups.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, content, new SkippableUpdater(impl), impl, 2058660585);
        androidx.compose.foundation.layout.b_2.c(RowWeights.weightFill(modifier), impl);
        // Joins the patient name, a space and the R.string.mr resource. With Java string
        // concatenation, a null patientName appears as the text "null".
        String str = suggestItem.patientName + " " + StringResources.stringResource(R.string.mr, impl);
        long color = ColorResources.colorResource(R.color.mdText1, impl);
        impl.startReplaceableGroup(2039342603);
        // Uses the font_detail size resolved against the current density, normal weight, the
        // default font family and a max-lines value of 1.
        TextComposables.Text(str, null, color, DimenResources.dimen(R.dimen.font_detail, impl, (ScreenDensity) impl.consume(CompositionLocals.localDensity), false), null, TextWeight.normal,
                ComposeSupport.fontFamilyOf(FontDefaults.defaultFont()), 0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 196608, 3072, 122770);
        // Closes the open text group, row content, node and row groups together with the restart
        // group. The returned scope, if any, gets a block that redraws with the same item and
        // flags.
        RecomposeScopeImpl scope = ComposeGroups.endGroupsAndRestart(impl, false, true, false, false);
        if (scope != null) {
            scope.block = new ItemContent(suggestItem, changed, 0);
        }
    }

	/**
	 * Builds one clickable suggestion row. The status shown comes from state remembered at first
	 * composition and passed, with onClick, to the row's click handler. The row is image plus text
	 * layout, followed by an element coloured R.color.mdBorder inside the surrounding column.
	 */
	public static final void SuggestRow(SuggestionItem suggestItem, Function1 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(suggestItem, "suggestItem");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer impl = (Composer) composer;
        // Opens the restart and remember groups and returns the slot's stored value. That value is
        // EMPTY only on the first composition at this position.
        Object remembered = DimenResources.startAndRemember(impl, 1867276606, 1983162690);
        EmptyMarker empty = ComposerConstants.EMPTY;
        // The state is seeded from suggestItem.receivedStatus only once. Later recompositions keep
        // the remembered value even if the item's field differs, and structural equality decides
        // when a new value counts as a change.
        if (remembered == empty) {
            remembered = WindowSizeUtils.mutableStateOf(suggestItem.receivedStatus, StructuralEqualityPolicy.INSTANCE);
            impl.updateRememberedValue(remembered);
        }
        MutableState statusState = (MutableState) remembered;
        impl.endReplaceGroup();
        impl.startReplaceableGroup(-483455358);
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        LayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl);
        impl.startReplaceableGroup(-1323940314);
        int columnKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = impl.currentCompositionLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = UiNodeFactories.constructor;
        ContentBlock columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        boolean validApplier = impl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeFactories.setMeasurePolicy;
        NodeUpdater.update(impl, columnPolicy, setMeasurePolicy);
        NodeSetter setLocalMap = UiNodeFactories.setLocalMap;
        NodeUpdater.update(impl, columnLocals, setLocalMap);
        NodeSetter setKeyHash = UiNodeFactories.setCompositeKeyHash;
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), columnKeyHash)) {
            ComposeGroups.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, columnContent, new SkippableUpdater(impl), impl, 2058660585);
        VerticalAlignment centerVertically = Alignments.centerVertically;
        // The same 16 units serve as the gap between the image and the text column and as the
        // first padding argument below.
        float spacing = 16;
        SpacedArrangement arrangement = Arrangements.spacedBy(spacing);
        UiModifier paddedModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier,
                1.0F), 112), spacing, 0.0F, 32, 0.0F, 10);
        impl.startReplaceableGroup(838468610);
        // Rebuilds the click handler when onClick may have changed. Example: changed = 0 gives (0
        // ^ 0x30) = 48 > 32, so impl.changed(onClick) decides. With 0x20 in that slot, 0x20 ^ 0x30
        // = 16 fails the first test, but (changed & 0x30) == 32 forces a rebuild. With 0x30, both
        // tests fail and the remembered handler is kept.
        int clickChanged = (changed & 0x70 ^ 0x30) > 32 && impl.changed(onClick) || (changed & 0x30) == 32 ? 1 : 0;
        Object clickHandler = impl.rememberedValue();
        // A handler is also created when nothing is remembered yet (first composition). The
        // handler captures both onClick and the remembered status state.
        if (clickChanged != 0 || clickHandler == empty) {
            clickHandler = new OpenToggleAction(onClick, statusState, 0);
            impl.updateRememberedValue(clickHandler);
        }
        Function0 onRowClick = (Function0) clickHandler;
        impl.endReplaceGroup();
        // The clickable modifier wraps the padded modifier, so the whole padded row area responds
        // to the remembered handler.
        UiModifier rowModifier = CommonUtils.clickableWithDefaults(paddedModifier, false, onRowClick, impl, 6, 31);
        impl.startReplaceableGroup(693286680);
        LayoutPolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, centerVertically, impl);
        impl.startReplaceableGroup(-1323940314);
        int rowKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = impl.currentCompositionLocalMap();
        ContentBlock rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
        if (!validApplier) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeUpdater.update(impl, rowPolicy, setMeasurePolicy);
        NodeUpdater.update(impl, rowLocals, setLocalMap);
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
            ComposeGroups.setCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, rowContent, new SkippableUpdater(impl), impl, 2058660585);
        // imageUrl goes in the last position with change flags 0. IconLabel therefore compares the
        // URL itself.
        IconLabel(0, impl, suggestItem.productImageUrl);
        // Reads the remembered state rather than the item's field. Updating the state recomposes
        // the text layout with the new status.
        SuggestItemLayout(suggestItem, (ReceivedStatus) statusState.getValue(), impl, 8);
        // The two calls close the row's groups and node first, then the enclosing column's. After
        // that, the mdBorder element is emitted as the column's second child.
        ComposeGroups.endGroups(impl, false, true, false, false);
        ComposeGroups.endGroups(impl, false, true, false, false);
        androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifier,
                1), 1.0F), ColorResources.colorResource(R.color.mdBorder, impl), Shapes.rectangle), impl);
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // Registers a restart block carrying the item, the click callback and the original
            // flags.
            scope.block = new RowRestartLambda(suggestItem, onClick, changed, 9);
        }
    }

	/**
	 * Shows the product description as one line of normal-weight text at font_detail size.
	 */
	public static final void SubtextLabel(SuggestionItem suggestItem, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-151712570);
        String subtext = suggestItem.productDescription;
        long color = ColorResources.colorResource(R.color.mdText1, impl);
        impl.startReplaceableGroup(-370760081);
        TextComposables.Text(subtext, null, color, DimenResources.dimen(R.dimen.font_detail, impl, (ScreenDensity) impl.consume(CompositionLocals.localDensity), false), null, TextWeight.normal,
                ComposeSupport.fontFamilyOf(FontDefaults.defaultFont()), 0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 196608, 3072, 122770);
        // The restart block re-renders the description with the same item and flags when only this
        // scope is invalid.
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemContent(suggestItem, changed, 1);
        }
    }

	/**
	 * Shows the product name in a row with 4-unit gaps. The received status decides whether the
	 * name is preceded by a badge and drawn bold.
	 */
	public static final void StatusTitle(SuggestionItem suggestItem, ReceivedStatus receivedStatus, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(559613534);
        VerticalAlignment centerVertically = Alignments.centerVertically;
        SpacedArrangement arrangement = Arrangements.spacedBy(4);
        impl.startReplaceableGroup(693286680);
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        LayoutPolicy policy = RowPolicies.rowMeasurePolicy(arrangement, centerVertically, impl);
        impl.startReplaceableGroup(-1323940314);
        int keyHash = impl.getCompoundKeyHash();
        CompositionLocalMap locals = impl.currentCompositionLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = UiNodeFactories.constructor;
        ContentBlock content = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        if (!(impl.getApplier() instanceof Applier)) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeUpdater.update(impl, policy, UiNodeFactories.setMeasurePolicy);
        NodeUpdater.update(impl, locals, UiNodeFactories.setLocalMap);
        NodeSetter setKeyHash = UiNodeFactories.setCompositeKeyHash;
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
            ComposeGroups.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, content, new SkippableUpdater(impl), impl, 2058660585);
        // Only UNOPENED gets the badge and bold weight. Every other status, including null, takes
        // the else branch with normal weight.
        if (receivedStatus == ReceivedStatus.UNOPENED) {
            // The two branches open different group keys, so switching status replaces the slot
            // content instead of reusing the other branch's groups.
            impl.startReplaceableGroup(39136610);
            // The badge is called with an empty string as its text argument. The badge's own code
            // decides what it draws.
            BelteNixComposablesKt.BadgeText(6, 2, impl, null, "");
            String str = suggestItem.productName;
            long color = ColorResources.colorResource(R.color.mdText1, impl);
            impl.startReplaceableGroup(39136776);
            TextComposables.Text(str, null, color, DimenResources.dimen(R.dimen.font_subtitle2, impl, (ScreenDensity) impl.consume(CompositionLocals.localDensity), false), null,
                    TextWeight.bold, ComposeSupport.fontFamilyOf(FontDefaults.defaultFont()), 0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 196608, 3072,
                    122770);
            impl.endReplaceGroup();
        } else {
            impl.startReplaceableGroup(39137103);
            String str2 = suggestItem.productName;
            long color2 = ColorResources.colorResource(R.color.mdText1, impl);
            impl.startReplaceableGroup(39137245);
            TextComposables.Text(str2, null, color2, DimenResources.dimen(R.dimen.font_subtitle2, impl, (ScreenDensity) impl.consume(CompositionLocals.localDensity), false), null,
                    TextWeight.normal, ComposeSupport.fontFamilyOf(FontDefaults.defaultFont()), 0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 196608, 3072,
                    122770);
            impl.endReplaceGroup();
        }
        // Closes the row content, node and groups, then the restart group. The restart block keeps
        // both the item and the status it was drawn with.
        RecomposeScopeImpl scope = ComposeGroups.endGroupsAndRestart(impl, false, true, false, false);
        if (scope != null) {
            scope.block = new ItemStateContent(suggestItem, receivedStatus, changed, 1);
        }
    }

	/**
	 * Shows the formatted price, then a bracketed tax-included label, in a top-aligned row with
	 * 8-unit gaps. The weight element at the end keeps both texts packed at the start.
	 */
	public static final void PriceWithTax(SuggestionItem suggestItem, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(198841555);
        // Formatting is done by EnumLookup.formatPrice before any group opens, so the formatted
        // text is rebuilt on every recomposition of this scope.
        String price = EnumLookup.formatPrice(suggestItem.productPrice);
        SpacedArrangement arrangement = Arrangements.spacedBy(8);
        impl.startReplaceableGroup(693286680);
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        LayoutPolicy policy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.top, impl);
        impl.startReplaceableGroup(-1323940314);
        int keyHash = impl.getCompoundKeyHash();
        CompositionLocalMap locals = impl.currentCompositionLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = UiNodeFactories.constructor;
        ContentBlock content = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        if (!(impl.getApplier() instanceof Applier)) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeUpdater.update(impl, policy, UiNodeFactories.setMeasurePolicy);
        NodeUpdater.update(impl, locals, UiNodeFactories.setLocalMap);
        NodeSetter setKeyHash = UiNodeFactories.setCompositeKeyHash;
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
            ComposeGroups.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, content, new SkippableUpdater(impl), impl, 2058660585);
        long priceColor = ColorResources.colorResource(R.color.mdText1, impl);
        impl.startReplaceableGroup(1649029231);
        // The density local is read twice below: font_subtitle2 is used for the price and
        // font_text for the tax label. Both share the normal weight.
        ProvidableCompositionLocal localDensity = CompositionLocals.localDensity;
        long priceSize = DimenResources.dimen(R.dimen.font_subtitle2, impl, (ScreenDensity) impl.consume(localDensity), false);
        TextWeight fontWeight = TextWeight.normal;
        TextComposables.Text(price, null, priceColor, priceSize, null, fontWeight, ComposeSupport.fontFamilyOf(FontDefaults.defaultFont()), 0L, null, null, 0L, 0, false, 1, 0, null, null, impl,
                196608, 3072, 122770);
        // Wraps the localised tax-included string in parentheses. For example, a resource value of
        // "tax incl." becomes "(tax incl.)".
        String taxLabel = "(" + StringResources.stringResource(R.string.taxIncluded, impl) + ")";
        long taxColor = ColorResources.colorResource(R.color.mdText1, impl);
        impl.startReplaceableGroup(1649029675);
        TextComposables.Text(taxLabel, null, taxColor, DimenResources.dimen(R.dimen.font_text, impl, (ScreenDensity) impl.consume(localDensity), false), null, fontWeight,
                ComposeSupport.fontFamilyOf(FontDefaults.defaultFont()), 0L, null, null, 0L, 0, false, 1, 0, null, null, impl, 196608, 3072, 122770);
        androidx.compose.foundation.layout.b_2.c(RowWeights.weightFill(modifier), impl);
        // Closes the row in reverse order (content group, node, key-hash group, row group) before
        // the restart group ends.
        impl.endReplaceGroup();
        impl.endNode();
        impl.endReplaceGroup();
        impl.endReplaceGroup();
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemContent(suggestItem, changed, 2);
        }
    }

	/**
	 * Draws the product image in an 80 by 80 box. It skips all work when the URL is known to be
	 * unchanged and the composer allows skipping.
	 */
	public static final void IconLabel(int changed, Composer composer, String imageUrl) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(401042359);
        int invalidationMask;
        // When the caller gives no change bits for imageUrl, the composer compares it. The result
        // is 4 when it differs and 2 when it is the same, combined with the caller's flags.
        if ((changed & 0xE) == 0) {
            invalidationMask = (impl.changed(imageUrl) ? 4 : 2) | changed;
        } else {
            invalidationMask = changed;
        }
        // Example: changed = 0 and the same URL gives a mask of 2, and 2 & 0xB = 2, so the body is
        // skipped. A changed URL gives 4, and 4 & 0xB = 4, so the box is redrawn.
        if ((invalidationMask & 0xB) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            float size = 80;
            UiModifier boxModifier = androidx.compose.foundation.layout.c_2.l(modifier, size, size);
            impl.startReplaceableGroup(733328855);
            LayoutPolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false, impl);
            impl.startReplaceableGroup(-1323940314);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap locals = impl.currentCompositionLocalMap();
            UiNode.Companion.getClass();
            NodeConstructor constructor = UiNodeFactories.constructor;
            ContentBlock content = androidx.compose.ui.layout.LayoutKt.materializerOf(boxModifier);
            if (!(impl.getApplier() instanceof Applier)) {
                ComposeRuntimeErrors.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.update(impl, policy, UiNodeFactories.setMeasurePolicy);
            NodeUpdater.update(impl, locals, UiNodeFactories.setLocalMap);
            NodeSetter setKeyHash = UiNodeFactories.setCompositeKeyHash;
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                ComposeGroups.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
            }
            ComposeGroups.invokeSkippableUpdate(0, content, new SkippableUpdater(impl), impl, 2058660585);
            // Moves the URL's change bits into the second-parameter slot for RemoteImage and adds
            // 6. Example: a mask of 4 becomes (32 & 0x70) | 6 = 38.
            CommonComposables.RemoteImage(androidx.compose.foundation.layout.c_2.c, imageUrl, null, impl, invalidationMask << 3 & 0x70 | 6, 4);
            ComposeGroups.endGroups(impl, false, true, false, false);
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block is registered on both paths, skipped or drawn, so a later
            // invalidation can still redraw the image.
            scope.block = new ViewDispatcher(changed, 2, imageUrl);
        }
    }

	/**
	 * Renders medium-weight auto-sized text in a fixed-width box. It builds change flags for each
	 * parameter so the whole call can be skipped when nothing relevant changed. Bits in defaults
	 * mark parameters left at their default values.
	 */
	public static final void SizedText(String text, float width, float fontSize, float minWidthOverride, UiModifier modifier, Composer composer, int changed, int defaults) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(876878769);
        int dirty;
        // A defaulted parameter is marked with its full slot value (6, 0x30, 0x180, 0x6000), so it
        // never forces a comparison. Otherwise the composer compares the value unless the caller
        // already supplied bits.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xE) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= impl.changed(width) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= impl.changed(fontSize) ? 256 : 128;
        }
        // Bit 0x10 of defaults means the modifier was not supplied. The caller's modifier is kept
        // in actualModifier until the body replaces it with EmptyModifier.
        int modifierDefault = defaults & 0x10;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((0xE000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= impl.changed(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // Example: changed = 0, defaults = 0 and all values unchanged gives dirty = 2 | 16 | 128 |
        // 8192 = 8338. Masking with 0xA2DB still gives 8338, so the call is skipped when the
        // composer is skipping.
        if ((0xA2DB & dirty) == 8338 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // The default modifier is substituted only inside the drawing branch. The restart
            // block still receives the modifier as it was passed in.
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            UiModifier widthModifier = androidx.compose.foundation.layout.c_2.n(actualModifier, width);
            long color = ColorResources.colorResource(R.color.mdText1, impl);
            // fontSize is treated as a dimension value and converted to sp with the current screen
            // density, so the same number scales with the device.
            long textSize = ((ScreenDensity) impl.consume(CompositionLocals.localDensity)).toSp(fontSize);
            TextWeight fontWeight = TextWeight.medium;
            TypefaceFamily fontFamily = ComposeSupport.fontFamilyOf(FontDefaults.defaultFont());
            TextStyleExtras extras = new TextStyleExtras();
            // Only the text's change bits are forwarded to AutoSizeText, together with 0xC00. The
            // style object is rebuilt on each pass through the body.
            CommonComposables.AutoSizeText(text, new TextStyleSpec(color, textSize, fontWeight, fontFamily, 0, 0L, extras, 16252888), 3, 1, widthModifier, impl, dirty & 0xE | 0xC00);
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new SizedTextLambda(text, width, fontSize, minWidthOverride, actualModifier, changed, defaults, 1);
        }
    }

	/**
	 * Places the patient card content inside a container built from EmptyModifier. The content
	 * lambda receives the patient item.
	 */
	public static final void PaddedContent(RegistrationCard patientItem, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(429799634);
        androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.c_2.q(EmptyModifier.INSTANCE, null, 3), null,
                false, ComposeSupport.composableLambda(impl, 1160761640, new ScreenLambda(10, patientItem)), impl, 3078, 6);
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(patientItem, changed, 6);
        }
    }

	/**
	 * Covers the given area with a background of mdBackground at 80% alpha, using a 4-unit rounded
	 * shape. On top it shows either the last checked-in visit or a centred no-reservation message.
	 */
	public static final void NoReservationOverlay(RegistrationCard patientItem, UiModifier modifier, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1486717436);
        UiModifier roundedBoxModifier = androidx.compose.ui.draw.a_2.b(modifier, RoundedShapes.rounded(4));
        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
        // The fill element is appended after the rounded-shape modifier, and the background is
        // applied to that combined modifier.
        UiModifier backgroundModifier = androidx.compose.foundation.a_2.e(roundedBoxModifier.then(fillMaxSize),
                Colors.withAlpha(ColorResources.colorResource(R.color.mdBackground, impl), 0.8F), Shapes.rectangle);
        impl.startReplaceableGroup(733328855);
        LayoutPolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false, impl);
        impl.startReplaceableGroup(-1323940314);
        int keyHash = impl.getCompoundKeyHash();
        CompositionLocalMap locals = impl.currentCompositionLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = UiNodeFactories.constructor;
        ContentBlock content = androidx.compose.ui.layout.LayoutKt.materializerOf(backgroundModifier);
        if (!(impl.getApplier() instanceof Applier)) {
            ComposeRuntimeErrors.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        NodeUpdater.update(impl, policy, UiNodeFactories.setMeasurePolicy);
        NodeUpdater.update(impl, locals, UiNodeFactories.setLocalMap);
        NodeSetter setKeyHash = UiNodeFactories.setCompositeKeyHash;
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
            ComposeGroups.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash);
        }
        ComposeGroups.invokeSkippableUpdate(0, content, new SkippableUpdater(impl), impl, 2058660585);
        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
        // Only lastCheckedInReservation is consulted. A null reservation selects the message
        // branch.
        Reservation reservation = patientItem.lastCheckedInReservation;
        boolean largeScreen = WindowSizeUtils.isLargeScreen(impl);
        // The two branches use different group keys, so a reservation appearing or disappearing
        // swaps the content rather than reusing the other branch's slots.
        if (reservation != null) {
            impl.startReplaceableGroup(176992943);
            androidx.compose.foundation.layout.b_2.a(fillMaxSize, null, false, ComposeSupport.composableLambda(impl, -621017811, new VisitDateLambda(largeScreen, reservation)), impl,
                    3078, 6);
            impl.endReplaceGroup();
        } else {
            impl.startReplaceableGroup(177000809);
            String message = StringResources.stringResource(R.string.no_reservation_now, impl);
            // The message is full width and centred within the box using the box scope's
            // alignment.
            UiModifier messageModifier = boxScope.a(androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0F), Alignments.center);
            impl.startReplaceableGroup(177001091);
            ScreenDensity density = (ScreenDensity) impl.consume(CompositionLocals.localDensity);
            long textSize;
            // Large screens read font_big2 and other screens font_subtitle2. The pixel value is
            // turned into sp with the density read just above.
            if (largeScreen) {
                impl.startReplaceableGroup(1967293734);
                textSize = density.toSp(WindowSizeUtils.dimenResource(R.dimen.font_big2, impl));
                impl.endReplaceGroup();
            } else {
                impl.startReplaceableGroup(1967293841);
                textSize = density.toSp(WindowSizeUtils.dimenResource(R.dimen.font_subtitle2, impl));
                impl.endReplaceGroup();
            }
            impl.endReplaceGroup();
            TextComposables.Text(message, messageModifier, ColorResources.colorResource(R.color.mdText1, impl), textSize, null, TextWeight.medium, ComposeSupport.fontFamilyOf(FontDefaults.defaultFont()), 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, null, impl, 196608, 0, 130448);
            impl.endReplaceGroup();
        }
        RecomposeScopeImpl scope = ComposeGroups.endGroupsAndRestart(impl, false, true, false, false);
        if (scope != null) {
            scope.block = new OverlayLambda(patientItem, modifier, changed, 2);
        }
    }

	/**
	 * Builds a full-width card with a 4-unit rounded shape whose click runs an ActionHandler built
	 * from onClick, the number 4 and the patient item. The card content depends on whether the
	 * window is large.
	 */
	public static final void ThemedSurface(Function1 onClick, RegistrationCard patientItem, UiModifier modifier, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-387897052);
        boolean largeScreen = WindowSizeUtils.isLargeScreen(impl);
        ActionHandler dismissAction = new ActionHandler(onClick, 4, patientItem);
        UiModifier fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
        RoundedShape borderShape = RoundedShapes.rounded(4);
        PaddingSpec contentPadding = CardStyles.contentPadding;
        long backgroundColor = ColorResources.colorResource(R.color.mdBackground, impl);
        impl.startReplaceableGroup(-339300779);
        // Resolves the card colours. The container uses mdBackground unless that equals
        // Colors.UNSPECIFIED, in which case the theme's card colour is used. The other three
        // colours compare unsetColor with itself, so they always come from the theme's card
        // colours.
        long unsetColor = Colors.UNSPECIFIED;
        CardColorSet fallbackVals = CardStyles.cardColors(Themes.colorScheme(impl));
        long containerColor = backgroundColor == unsetColor ? fallbackVals.containerColor : backgroundColor;
        long contentColor = unsetColor != unsetColor ? unsetColor : fallbackVals.contentColor;
        long disabledContainerColor = unsetColor != unsetColor ? unsetColor : fallbackVals.disabledContainerColor;
        long disabledContentColor = unsetColor == unsetColor ? fallbackVals.disabledContentColor : unsetColor;
        CardColorSet colors = new CardColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor);
        impl.endReplaceGroup();
        // Passes the composed colours and the content lambda. The lambda is told whether the
        // window is large.
        WindowSizeUtils.card(dismissAction, fillWidth, false, borderShape, colors, null, null, null, null,
                ComposeSupport.composableLambda(impl, -1854170316, new SurfaceContentLambda(0, largeScreen)), impl, 805306368, 484);
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new app.dental.ui.ContentLambda(onClick, patientItem, modifier, changed, 1);
        }
    }

	/**
	 * Formats a date using the pattern carried by mode, the LocaleConstants.japan locale and the
	 * Asia/Tokyo time zone. The result does not depend on the device's zone.
	 */
	public static final String formatTokyoDate(Date date, DateFormat2 mode) {
        Locale locale = LocaleConstants.japan;
        String pattern = mode.pattern;
        // A new SimpleDateFormat is made on every call. SimpleDateFormat instances are not
        // thread-safe, and this way no instance is shared between callers.
        DateFormat dateFormat = new SimpleDateFormat(pattern, locale);
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        dateFormat.setTimeZone(timeZone);
        String str = null;
        try {
            if (false) {
                throw (ParseException) null;
            }
            str = dateFormat.format(date);
        } catch (ParseException unused) {
        }
        return str;
    }

	/**
	 * Reads one cubic-bezier control point from the split easing string. Float.parseFloat ignores
	 * surrounding whitespace, so " 0.2" parses, and text that is not a number throws
	 * NumberFormatException.
	 */
	public static float parseControlPoint(int i, String[] strArr) {
        float f = Float.parseFloat(strArr[i]);
        // Example: "1.5" throws here, while "0" and "1" are accepted because both bounds are
        // inclusive.
        if (f < 0.0f || f > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                    + f);
        }
        return f;
    }

	/**
	 * Tests whether str has the form name(...). Example: "path(M0,0 L1,1)" matches "path", but
	 * "path" alone or "cubic-bezier(0,0,1,1" does not. The match is case-sensitive.
	 */
	public static boolean isFunctionCall(String str, String str2) {
        return str.startsWith(str2.concat("(")) && str.endsWith(")");
    }

	/**
	 * Returns suppliers that are already memoizing unchanged, so they are never wrapped twice.
	 * Serializable suppliers are wrapped in MemoizingSupplier, and all others in a
	 * LazyMemoizingSupplier that holds the original as its delegate.
	 */
	public static ValueSupplier wrapSerializable(ValueSupplier supplier) {
        if (!(supplier instanceof LazyMemoizingSupplier) && !(supplier instanceof MemoizingSupplier)) {
            ValueSupplier wrapped;
            if (supplier instanceof Serializable) {
                wrapped = new MemoizingSupplier(supplier);
            } else {
                LazyMemoizingSupplier lazySupplier = new LazyMemoizingSupplier();
                wrapped = lazySupplier;
                lazySupplier.delegate = supplier;
            }
            return wrapped;
        }
        return supplier;
    }

	/**
	 * Resolves a theme attribute to an int. It returns i2 when the attribute cannot be resolved or
	 * is not of type 16, TypedValue.TYPE_INT_DEC. A hex-typed integer value also falls back to i2.
	 */
	public static int resolveIntAttr(Context context, int i, int i2) {
        TypedValue value = ThemeUtils.resolveTypedValue(context, i);
        return value != null && value.type == 16 ? value.data : i2;
    }

	/**
	 * Reads an easing from a theme attribute. It returns the given interpolator when the attribute
	 * is missing and throws when the value is not a string.
	 */
	public static TimeInterpolator resolveMotionEasing(Context context, int i, Interpolator interpolator) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so a reference to an interpolator resource resolves to a string
        // value (the file path) with resourceId set. That is why such values pass the type check
        // below.
        if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
            return interpolator;
        }
        if (typedValue.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        }
        String value = String.valueOf(typedValue.string);
        // Strings that are neither cubic-bezier(...) nor path(...) are treated as resource
        // references and loaded through resourceId.
        if (!isFunctionCall(value, "cubic-bezier") && !isFunctionCall(value, "path")) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        Interpolator result;
        if (isFunctionCall(value, "cubic-bezier")) {
            // Strip "cubic-bezier(" and the closing parenthesis before splitting the control points.
            String[] points = value.substring(13, value.length() - 1).split(",");
            // Example: "cubic-bezier(0.4, 0.0, 0.2, 1)" strips to "0.4, 0.0, 0.2, 1", which splits
            // into four parts. Three or five parts throw here.
            if (points.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                        + points.length);
            }
            // Each of the four points is range-checked separately, in order, so the first bad
            // value is the one reported.
            result = Interpolators.cubic(parseControlPoint(0, points), parseControlPoint(1, points), parseControlPoint(2, points), parseControlPoint(3, points));
        } else {
            if (!isFunctionCall(value, "path")) {
                throw new IllegalArgumentException("Invalid motion easing type: ".concat(value));
            }
            // Removes the five-character "path(" prefix and the closing parenthesis, then builds
            // an interpolator from the resulting path data.
            result = Interpolators.fromPath(PathDataParser.createPathFromPathData(value.substring(5, value.length() - 1)));
        }
        return result;
    }

	/**
	 * Subscribes an observer to a mapped source when the source can hand over its value right
	 * away. It returns true when the observer was served here and false when the caller must
	 * subscribe normally.
	 */
	public static boolean subscribeMapped(ObservableSource source, Observer observer, Function mapper) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        // Only ObjectSupplier sources are handled. Any other source falls through to return false
        // without touching the observer.
        if (source instanceof ObjectSupplier) {
            Object currentVal;
            try {
                // A failure while reading the value is reported to the observer after onSubscribe.
                // onSubscribe always comes before onError or onComplete on every path.
                currentVal = ((ObjectSupplier) source).get();
            } catch (Throwable currentThrowable) {
                ViewModelHelper.throwIfFatal(currentThrowable);
                observer.onSubscribe(empty);
                observer.onError(currentThrowable);
                return true;
            }
            // A null current value is treated as empty: the observer is completed and the mapper
            // is never called.
            if (currentVal == null) {
                observer.onSubscribe(empty);
                observer.onComplete();
                return true;
            }
            ObservableSource finalSource;
            try {
                Object mapped = mapper.apply(currentVal);
                // A null result from the mapper becomes a NullPointerException, which the catch
                // below delivers to the observer through onError.
                Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                finalSource = (ObservableSource) mapped;
            } catch (Throwable mapperThrowable) {
                ViewModelHelper.throwIfFatal(mapperThrowable);
                observer.onSubscribe(empty);
                observer.onError(mapperThrowable);
                return true;
            }
            // When the mapped source can also supply its value right away, that value is read
            // here. A null value completes the observer, and a non-null value is emitted through a
            // ScalarDisposable.
            if (finalSource instanceof ObjectSupplier) {
                Object scalarValue;
                try {
                    scalarValue = ((ObjectSupplier) finalSource).get();
                } catch (Throwable newThrowable) {
                    ViewModelHelper.throwIfFatal(newThrowable);
                    observer.onSubscribe(empty);
                    observer.onError(newThrowable);
                    return true;
                }
                if (scalarValue == null) {
                    observer.onSubscribe(empty);
                    observer.onComplete();
                    return true;
                }
                // onSubscribe receives the disposable before run, so the observer has its handle
                // before the value is delivered.
                ScalarDisposable disposable = new ScalarDisposable(observer, scalarValue);
                observer.onSubscribe(disposable);
                disposable.run();
            } else {
                // Any other mapped source is subscribed directly with the same observer.
                finalSource.subscribe(observer);
            }
            return true;
        }
        return false;
    }

}
