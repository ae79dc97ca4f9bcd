/*
 * Bundles many small Jetpack Compose callbacks into one three-argument function object: kind picks
 * the body and receiver supplies its data. invoke casts its arguments by kind and sends layout
 * kinds to measure, modifier-factory kinds to decorate and BoxWithConstraints content kinds to
 * drawScreen, and it handles a few small bodies inline. Kind 5 fills and refreshes a MeasureCache
 * during composition and wraps it in a kind-4 instance whose measure step reads the cached minimum
 * size. Each layout emitted here follows one composer sequence: open groups, check the applier,
 * create or reuse a node, set policy, locals and key hash, emit children, then close the groups in
 * reverse.
 */
package app.flow;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.FoundationLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutModifierKt;

import java.util.Date;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentcomplete.PaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.apply.Updater;
import app.checks.Checks;
import app.common.DateFormatter;
import app.core.BelteNixComposablesKt;
import app.core.MathUtils;
import app.common.TextComposables;
import app.compat.DimenResources;
import app.compose.ComposeFactories;
import app.composition.ComposablesKt;
import app.composition.Tracer;
import app.date.DateFormat2;
import app.flowstate.FlowStates;
import app.font.FontFamily;
import app.font.FontFamilyResolver;
import app.font.FontResolverImpl;
import app.font.FontStyle;
import app.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import app.task.FontDefaults;
import app.graphics.ColorKt;
import app.graphics.RectangleShapeKt;
import app.graphics.Shape;
import app.image.ImageRequestBuilder;
import app.imageloader.AsyncImageKt;
import app.lambda.LayoutModifierFn;
import app.layout.Arrangements;
import app.layout.BoxChildDataModifier;
import app.layout.BoxKt;
import compose.layout.BoxWithConstraintsScope;
import app.layout.BoxWithConstraintsState;
import app.layout.ColumnKt;
import app.layout.ColumnScopeDefaults;
import app.layout.ColumnScopeInstance;
import app.layout.HorizontalOrVerticalArrangement;
import app.layout.RowKt;
import app.layout.RowScope;
import app.layout.RowScopeInstance;
import app.layout.VerticalArrangement;
import app.material.TextKt;
import app.material3.LazyItemContent;
import app.material3.ScreenContentItemScope;
import app.material3.TransitionSpec;
import app.measure.ContentScales;
import app.measure.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import app.measure.MeasureResult;
import app.measure.MeasureScope;
import app.measure.Placeable;
import app.model.DateLine;
import app.model.OfficeInformation;
import app.model.Product;
import app.model.Reservation;
import app.model.ReservationCard;
import app.node.ComposeNodeFactory;
import app.node.LayoutNodeFactory;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.overlay.ClickAction;
import app.overlay.OverlayDefaults;
import app.overlay.ScreenHolder;
import app.platform.AndroidCompositionLocals;
import app.platform.CompositionLocals;
import app.res.attrs.ColorResources;
import app.runtime.ApplierImpl;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ComposerHolder;
import app.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.runtime.SnapshotPolicies;
import app.runtime.State;
import app.scale.ContentScale;
import app.shape.RoundedCornerShapeKt;
import app.state2.ComposeHelper;
import app.state2.MeasureCache;
import app.state2.TextLayoutUtils;
import app.strings.StringResources;
import app.style.TextAlign;
import app.task2.ScreenContentLambda;
import app.task2.TaskRunner;
import app.text.TextStyleHolder;
import app.text.TextStyleSpec;
import app.textstyle.TextStyles;
import androidx.compose.ui.Alignment;
import app.ui.Alignments;
import app.ui.HorizontalAlignment;
import app.ui.Modifier2;
import app.ui.ModifierCompanion;
import app.ui.VerticalAlignment;
import app.unit.Constraints;
import app.unit.Density;
import app.unit.Dp;
import app.unit.LayoutDirection;
import app.dental.ui.VisitDateLambda;
import app.window.WindowSizeUtils;

/**
 * Extends the Kotlin Lambda base and implements Function3, so an instance can be passed wherever a
 * three-parameter function is expected. All behaviour goes through invoke and the kind the
 * instance was built with.
 */
public final class ScreenLambda extends Lambda implements Function3 {
    // selects which of the shared lambda bodies this instance runs
    public final int kind;
    /**
     * Data for the selected body. Its runtime type depends on kind: a Reservation for kind 9, a
     * DateLine for kind 10, a MeasureCache for kind 4, an activity for most screen kinds. Each
     * body casts it without checking first, so a mismatched kind and receiver pair fails with
     * ClassCastException only when that body runs.
     */
    public final Object receiver;

    public ScreenLambda(int kind, Object receiver) {
        // Passes arity 3 to the Lambda base, which matches the three arguments invoke takes.
        super(3);
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Lays out one reservation's start time as a single bottom-aligned row: month number, month
     * unit, day number, day unit, weekday, and the time followed by a tilde. Every width is a
     * fraction of maxWidth, and the fractions add up to exactly one. The spacers take 0.04 + 0.01
     * + 0.01 + 0.01 + 0.04 + 0.08 = 0.19 and the texts take 0.14 + 0.05 + 0.14 + 0.05 + 0.15 +
     * 0.28 = 0.81. Raising one fraction without lowering another makes the row wider than the box.
     */
    private final void drawDateColumns(BoxWithConstraintsScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Skip test on the changed flags. When the bits under mask 0xe are clear, the scope's own
        // change state is folded in: 4 if it changed, 2 if not. With changed = 16 and an unchanged
        // scope the value is 18, and 18 & 0x5b is 18, so a skipping composer jumps to the group
        // end and nothing is emitted. With changed = 0 the value is 2 or 4, which never equals 18,
        // so the body runs.
        if ((((changed & 0xe) == 0 ? changed | (((Composer) composer).changed(scope) ? 4 : 2) : changed) & 0x5b) == 18) {
            Composer skipping = (Composer) composer;
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd();
                return;
            }
        }
        // The compact flag is read once and reused for every text in the row. Compact windows take
        // the font_big5, font_big2 and font_big1 dimens. Other windows take font_title,
        // font_option, font_text and font_detail.
        boolean isCompact = WindowSizeUtils.isCompact(composer);
        float maxWidth = scope.getMaxWidth();
        float maxHeight = scope.getMaxHeight();
        // Gaps scale with the available width. At maxWidth 300 they come to 3, 12 and 24.
        float smallGap = 0.01F * maxWidth;
        float mediumGap = 0.04F * maxWidth;
        float largeGap = 0.08F * maxWidth;
        // Parses startsAt with the ISO8601 format through parseTokyoDate. A null Date is not
        // treated as an error: every date part below falls back to an empty string, so the row
        // keeps its layout and shows blank texts.
        Date date = BelteNixComposablesKt.parseTokyoDate(((Reservation) receiver).startsAt, DateFormat2.ISO8601);
        VerticalAlignment bottom = Alignments.BOTTOM;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Modifier2 fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
        Alignment center = Alignments.CENTER;
        // Centers the full-width row inside the enclosing box through BoxScopeInstance.align. This
        // is why the method needs a BoxWithConstraints scope as its receiver.
        Modifier2 rowModifier = BoxScopeInstance.INSTANCE.align(fillWidth, center);
        Composer composerImpl = (Composer) composer;
        // Opens the row's groups. Each start here is matched by the endGroups call at the end of
        // the method, so a return added between them would leave the composer's groups unbalanced.
        composerImpl.startReplaceGroup(693286680);
        // The row policy is remembered for the START arrangement and bottom vertical alignment, so
        // texts of different heights share a common bottom edge.
        MeasurePolicy rowPolicy = RowKt.rememberRowMeasurePolicy(Arrangements.START, bottom, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        // The composite key hash and the current CompositionLocal map are captured before the node
        // is created or reused. These are the values written into the node below.
        int keyHash = composerImpl.compositeKeyHash;
        CompositionLocalMap localMap = composerImpl.currentCompositionLocalScope();
        ComposeNodeFactory.Companion.getClass();
        NodeConstructor constructor = LayoutNodeFactory.constructor;
        LayoutModifierFn rowContent = LayoutModifierKt.materializeModifier(rowModifier);
        // Layout nodes are emitted only through an ApplierImpl applier. Any other applier ends in
        // invalidApplier, followed by throw null.
        if (!(composerImpl.getApplier() instanceof ApplierImpl)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // On first insertion a new layout node is built with LayoutNodeFactory.constructor. On
        // recomposition the node already at this slot is reused instead.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        // Writes the measure policy and locals into the node. The key hash is written only while
        // inserting or when it differs from the remembered value, so an unchanged recomposition
        // leaves it alone.
        Updater.set(composerImpl, rowPolicy, LayoutNodeFactory.setMeasurePolicy);
        Updater.set(composerImpl, localMap, LayoutNodeFactory.setCompositionLocalMap);
        NodeSetter setKeyHash = LayoutNodeFactory.setCompositeKeyHash;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            ComposeHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        // Applies the materialized row modifier and opens the content group in which the row's
        // children below are emitted.
        ComposeHelper.invokeMaterializer(0, rowContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        FoundationLayoutKt.Spacer(SizeKt.width(modifier, mediumGap), composerImpl);
        String month;
        // Each date part falls back to an empty string when the Date is null or the formatter
        // returns null, so every Text call receives a non-null string.
        if (date == null || (month = DateFormatter.format(date, DateFormat2.ONLY_MONTH)) == null) {
            month = "";
        }
        // Number columns take 14% of maxWidth, which is 42 at width 300. Month and day both use
        // this width and the same font choice, so the two numbers get boxes of equal size.
        float numberWidth = maxWidth * 0.14F;
        float monthFontSize = isCompact ? DimenResources.dimension(composerImpl, -898865603, R.dimen.font_big5, composerImpl, false)
                : DimenResources.dimension(composerImpl, -898865516, R.dimen.font_title, composerImpl, false);
        // The line heights are fixed values passed straight to TextComposables.Text: 26 for the
        // numbers, 12 for the unit labels and 24 for the weekday and time. Only the widths and
        // some heights scale with the box.
        float numberLineHeight = 26;
        TextComposables.Text(month, numberWidth, monthFontSize, numberLineHeight, null, composerImpl, 3072, 16);
        FoundationLayoutKt.Spacer(SizeKt.width(modifier, smallGap), composerImpl);
        // Unit labels come from the month and day string resources and are drawn in 5% of
        // maxWidth, which is 15 at width 300.
        String monthUnit = StringResources.getString(R.string.month, composerImpl);
        float unitWidth = maxWidth * 0.05F;
        float monthUnitFontSize = isCompact ? DimenResources.dimension(composerImpl, -898865153, R.dimen.font_big2, composerImpl, false)
                : DimenResources.dimension(composerImpl, -898865066, R.dimen.font_option, composerImpl, false);
        // Both unit labels share an offset of -1 on the y axis and a height of 60% of maxHeight,
        // which is 30 at maxHeight 50. The day unit rebuilds the same modifier from these values
        // rather than reusing monthUnitModifier, so a change to one must be copied to the other.
        float unitOffsetY = -1;
        float unitOffsetX = 0;
        Modifier2 unitOffset = FoundationLayoutKt.offset(modifier, unitOffsetX, unitOffsetY);
        float unitHeight = maxHeight * 0.6F;
        Modifier2 monthUnitModifier = SizeKt.height(unitOffset, unitHeight);
        float unitLineHeight = 12;
        TextComposables.Text(monthUnit, unitWidth, monthUnitFontSize, unitLineHeight, monthUnitModifier, composerImpl, 3072, 0);
        FoundationLayoutKt.Spacer(SizeKt.width(modifier, smallGap), composerImpl);
        String day;
        if (date == null || (day = DateFormatter.format(date, DateFormat2.ONLY_DATE)) == null) {
            day = "";
        }
        TextComposables.Text(day, numberWidth,
                isCompact ? DimenResources.dimension(composerImpl, -898864553, R.dimen.font_big5, composerImpl, false)
                : DimenResources.dimension(composerImpl, -898864466, R.dimen.font_title, composerImpl, false), numberLineHeight, null, composerImpl, 3072, 16);
        FoundationLayoutKt.Spacer(SizeKt.width(modifier, smallGap), composerImpl);
        TextComposables.Text(StringResources.getString(R.string.day, composerImpl), unitWidth,
                isCompact ? DimenResources.dimension(composerImpl, -898864105, R.dimen.font_big2, composerImpl, false)
                : DimenResources.dimension(composerImpl, -898864018, R.dimen.font_option, composerImpl, false), unitLineHeight,
                SizeKt.height(FoundationLayoutKt.offset(modifier, unitOffsetX, unitOffsetY), unitHeight),
                composerImpl, 3072, 0);
        // A medium gap of 4% separates the day unit from the weekday, matching the gap at the
        // row's start. The largest gap, 8%, separates the weekday from the time.
        FoundationLayoutKt.Spacer(SizeKt.width(modifier, mediumGap), composerImpl);
        String weekday;
        if (date == null || (weekday = DateFormatter.format(date, DateFormat2.ONLY_DAY)) == null) {
            weekday = "";
        }
        // The weekday gets 15% of maxWidth and 80% of maxHeight, which is 45 by 40 in a 300 by 50
        // box.
        float weekdayWidth = maxWidth * 0.15F;
        float weekdayFontSize = isCompact ? DimenResources.dimension(composerImpl, -898863526, R.dimen.font_big1, composerImpl, false)
                : DimenResources.dimension(composerImpl, -898863439, R.dimen.font_text, composerImpl, false);
        float textLineHeight = 24;
        TextComposables.Text(weekday, weekdayWidth, weekdayFontSize, textLineHeight,
                SizeKt.height(FoundationLayoutKt.offset(modifier, unitOffsetX, unitOffsetY),
                0.8F * maxHeight), composerImpl, 3072, 0);
        FoundationLayoutKt.Spacer(SizeKt.width(modifier, largeGap), composerImpl);
        // The time text is the ONLY_TIME format followed by the tilde string resource. With a null
        // Date the text is the tilde alone.
        StringBuilder builder = new StringBuilder();
        String time;
        if (date == null || (time = DateFormatter.format(date, DateFormat2.ONLY_TIME)) == null) {
            time = "";
        }
        // The time text gets the widest share, 28% of maxWidth (84 at width 300), and 73% of
        // maxHeight. Unlike the other texts, it is aligned vertically centered inside the
        // bottom-aligned row.
        TextComposables.Text(builder.append(time).append(StringResources.getString(R.string.tilde, composerImpl)).toString(), maxWidth * 0.28F,
                isCompact ? DimenResources.dimension(composerImpl, -898862870, R.dimen.font_big1, composerImpl, false)
                : DimenResources.dimension(composerImpl, -898862783, R.dimen.font_detail, composerImpl, false), textLineHeight,
                rowScope.align(SizeKt.height(modifier, 0.73F * maxHeight), Alignments.CENTER_VERTICALLY), composerImpl, 3072, 0);
        // Closes the row's content group, node and outer groups opened above. It must stay the
        // last composer call in this method.
        ComposeHelper.endGroups(composerImpl, false, true, false, false);
    }

    /**
     * Builds a modifier inside composition for the modifier-factory kinds. Kind 3 returns a
     * remembered BoxChildDataModifier. Kind 5 returns a layout modifier that enforces a minimum
     * size measured from a text style. Any other kind makes the incoming modifier clickable.
     */
    public final Modifier2 decorate(Modifier2 modifier, Composer composer) {
        // Empty is the composer's marker for a slot that holds no remembered value yet. Every
        // remember block below compares against it to decide whether to create its value.
        Tracer empty = ComposerConstants.Empty;
        int type = kind;
        // Synthesis value used when the span style sets none. It is passed as the last argument of
        // resolve.
        int defaultSynthesis = 1;
        Object target = receiver;
        switch (type) {
            case 3:
                {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-1415685722);
                    BoxWithConstraintsState state = (BoxWithConstraintsState) target;
                    // Remember block keyed on the state: a new BoxChildDataModifier is built only
                    // when the composer reports the state changed or the slot is empty.
                    // Recompositions with the same state therefore return the same instance.
                    composerImpl.startReplaceGroup(1157296644);
                    boolean stateChanged = composerImpl.changed(state);
                    Object remembered = composerImpl.rememberedValue();
                    if (stateChanged || remembered == empty) {
                        remembered = new BoxChildDataModifier(state);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup(false);
                    BoxChildDataModifier result = (BoxChildDataModifier) remembered;
                    composerImpl.endReplaceGroup(false);
                    return result;
                }
            case 5:
                {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(1582736677);
                    // Reads density, font resolver and layout direction from composition locals.
                    // All three feed the measured minimum size, so a change in any of them is
                    // caught by the comparison further down.
                    Density density = (Density) composerImpl.consume(CompositionLocals.LocalDensity);
                    FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composerImpl.consume(CompositionLocals.LocalFontFamilyResolver);
                    LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocals.LocalLayoutDirection);
                    TextStyleHolder style = (TextStyleHolder) target;
                    composerImpl.startReplaceGroup(511388516);
                    // The merged style is remembered on both the style and the layout direction.
                    // The checks use | rather than ||, so changed() runs for both inputs on every
                    // pass and the composer records each one.
                    boolean styleChanged = composerImpl.changed(style) | composerImpl.changed(layoutDirection);
                    Object resolvedValue = composerImpl.rememberedValue();
                    if (styleChanged || resolvedValue == empty) {
                        resolvedValue = TextStyles.merge(style, layoutDirection);
                        composerImpl.updateRememberedValue(resolvedValue);
                    }
                    composerImpl.endReplaceGroup(false);
                    TextStyleHolder resolvedStyle = (TextStyleHolder) resolvedValue;
                    composerImpl.startReplaceGroup(511388516);
                    // Typeface resolution is remembered on the resolver and the merged style. The
                    // result is a State that is read twice below: once when the cache is created,
                    // and once on every pass for the comparison.
                    boolean fontChanged = composerImpl.changed(fontFamilyResolver) | composerImpl.changed(resolvedStyle);
                    Object typefaceValue = composerImpl.rememberedValue();
                    if (fontChanged || typefaceValue == empty) {
                        TextStyleSpec spanStyle = resolvedStyle.spanStyle;
                        FontFamily fontFamily = spanStyle.fontFamily;
                        FontWeight weight = spanStyle.fontWeight;
                        // Missing span attributes get defaults before resolving. No weight becomes
                        // FontWeight.Normal, no style becomes 0 and no synthesis becomes
                        // defaultSynthesis, which is 1.
                        FontWeight fontWeight = weight == null ? FontWeight.Normal : weight;
                        FontStyle fontStyle = spanStyle.fontStyle;
                        int styleValue = fontStyle != null ? fontStyle.value : 0;
                        FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                        int synthesisValue = fontSynthesis != null ? fontSynthesis.value : defaultSynthesis;
                        typefaceValue = ((FontResolverImpl) fontFamilyResolver).resolve(fontFamily, fontWeight, styleValue, synthesisValue);
                        composerImpl.updateRememberedValue(typefaceValue);
                    }
                    composerImpl.endReplaceGroup(false);
                    State typeface = (State) typefaceValue;
                    composerImpl.startReplaceGroup(-492369756);
                    Object cacheValue = composerImpl.rememberedValue();
                    // The MeasureCache is remembered with no keys, so one instance lives as long
                    // as this call site stays in the composition. It is changed in place rather
                    // than replaced, which lets the layout lambda built below keep a stable
                    // reference to it.
                    if (cacheValue == empty) {
                        Object initialTypeface = typeface.getValue();
                        MeasureCache created = new MeasureCache();
                        cacheValue = created;
                        created.layoutDirection = layoutDirection;
                        created.density = density;
                        created.fontFamilyResolver = fontFamilyResolver;
                        created.style = style;
                        created.typeface = initialTypeface;
                        // minSize is computed from the style, density and resolver and stored as
                        // one long. The default branch of measure later splits it into a width and
                        // a height.
                        created.minSize = TextLayoutUtils.measureMinSize(style, density, fontFamilyResolver);
                        composerImpl.updateRememberedValue(cacheValue);
                    }
                    composerImpl.endReplaceGroup(false);
                    MeasureCache measureCache = (MeasureCache) cacheValue;
                    Object currentTypeface = typeface.getValue();
                    // Refreshes the cache when any of five inputs differs from what it holds.
                    // Layout direction is compared by reference; density, resolver, merged style
                    // and current typeface are compared with equals. Only then is measureMinSize
                    // run again, so a recomposition with equal inputs costs just these
                    // comparisons.
                    if (layoutDirection != measureCache.layoutDirection || !Intrinsics.areEqual(density, measureCache.density)
                            || !Intrinsics.areEqual(fontFamilyResolver, measureCache.fontFamilyResolver)
                            || !Intrinsics.areEqual(resolvedStyle, measureCache.style)
                            || !Intrinsics.areEqual(currentTypeface, measureCache.typeface)) {
                        measureCache.layoutDirection = layoutDirection;
                        measureCache.density = density;
                        measureCache.fontFamilyResolver = fontFamilyResolver;
                        measureCache.style = resolvedStyle;
                        measureCache.typeface = currentTypeface;
                        measureCache.minSize = TextLayoutUtils.measureMinSize(resolvedStyle, density, fontFamilyResolver);
                    }
                    // Wraps the cache in a kind-4 ScreenLambda that serves as the layout block.
                    // Its invoke sends it to the default branch of measure, which reads the
                    // minSize written here.
                    Modifier2 layout = LayoutModifierKt.layout(ModifierCompanion.INSTANCE, new ScreenLambda(4, measureCache));
                    composerImpl.endReplaceGroup(false);
                    return layout;
                }
            default:
                {
                    Composer composerImpl = (Composer) composer;
                    // Default decorator branch, reached by kind 6 from invoke. It keeps a Dp value
                    // in remembered state and connects it to a click handler.
                    composerImpl.startReplaceGroup(1980580247);
                    Density density = (Density) composerImpl.consume(CompositionLocals.LocalDensity);
                    composerImpl.startReplaceGroup(-492369756);
                    Object stateValue = composerImpl.rememberedValue();
                    if (stateValue == empty) {
                        // The Dp state starts at Dp(0L) and is created once per call site with the
                        // DEFAULT snapshot policy. Both the TaskRunner and the ClickAction built
                        // below share it.
                        stateValue = WindowSizeUtils.mutableStateOf(new Dp(0L), SnapshotPolicies.DEFAULT);
                        composerImpl.updateRememberedValue(stateValue);
                    }
                    composerImpl.endReplaceGroup(false);
                    MutableState sizeState = (MutableState) stateValue;
                    ScreenHolder holder = (ScreenHolder) target;
                    // The TaskRunner is built anew on every pass from the ScreenHolder receiver
                    // and the size state. Unlike the ClickAction below, it is not remembered.
                    TaskRunner taskRunner = new TaskRunner(holder, 5, sizeState);
                    composerImpl.startReplaceGroup(-753410549);
                    // The ClickAction is remembered on the size state and the density, again
                    // combined with | so both changed() calls run every time. It is then used as a
                    // one-argument function.
                    boolean inputsChanged = composerImpl.changed(sizeState) | composerImpl.changed(density);
                    Object actionValue = composerImpl.rememberedValue();
                    if (inputsChanged || actionValue == empty) {
                        actionValue = new ClickAction(density, sizeState, 1);
                        composerImpl.updateRememberedValue(actionValue);
                    }
                    Function1 onPositioned = (Function1) actionValue;
                    composerImpl.endReplaceGroup(false);
                    TransitionSpec defaultTransition = OverlayDefaults.defaultTransition;
                    // Chains the click behaviour onto the incoming modifier, pairing the runner
                    // with the remembered function in a ScreenContentLambda.
                    Modifier2 result = StringResources.clickable(modifier, new ScreenContentLambda(taskRunner, 2, onPositioned));
                    composerImpl.endReplaceGroup(false);
                    return result;
                }
        }
    }

    /**
     * Emits the content of a BoxWithConstraints for the screen kinds. Kind 9 draws the reservation
     * date row, 10 the last-visit card, 11 the icon-setting page, 13 the office image, 14 the
     * payment-complete page and 15 the payment-error page; any other kind draws the product image.
     * Each branch takes its sizes from the box scope, so the layout follows the constraints the
     * box was measured with.
     */
    public final void drawScreen(BoxWithConstraintsScope scope, Composer composer, int changed) {
        Alignment center = Alignments.CENTER;
        ContentScale contentScale = ContentScales.CROP;
        HorizontalAlignment start = Alignments.START;
        // Boxed zero passed to DimenResources.setCompositeKeyHash each time a layout node's
        // content is applied.
        Integer zero = 0;
        HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
        Alignment topCenter = Alignments.TOP_CENTER;
        Shape rectangle = RectangleShapeKt.RectangleShape;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        int type = kind;
        Object target = receiver;
        switch (type) {
            case 9:
                drawDateColumns(scope, composer, changed);
                return;
            case 10:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    if ((((changed & 0xe) == 0 ? changed | (((Composer) composer).changed(scope) ? 4 : 2) : changed) & 0x5b) == 18) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return;
                        }
                    }
                    // Horizontal paddings of 12 and 20 surround the card content, and contentWidth
                    // is what remains: 360 − 32 = 328.
                    float startPadding = 12;
                    float endPadding = 20;
                    float contentWidth = scope.getMaxWidth() - (startPadding + endPadding);
                    boolean isCompact = WindowSizeUtils.isCompact(composer);
                    // The label is 179 wide in compact windows and 69 otherwise, and the date area
                    // takes the rest. At maxWidth 360 in a compact window, dateWidth = 328 − 179 =
                    // 149. dateWidth stays positive only while maxWidth exceeds 32 plus the label
                    // width, which is 211 in compact windows and 101 otherwise.
                    float labelWidth = isCompact ? 179 : 69;
                    float dateWidth = contentWidth - labelWidth;
                    float maxHeight = scope.getMaxHeight();
                    // The card fills the whole box, is clipped to a rounded shape of radius 4, and
                    // is painted with mdBackground at 80% alpha. The clip comes before the
                    // background in the chain, so the fill stays inside the rounded shape.
                    Modifier2 cardModifier = BackgroundKt.background(ClipKt.clip(SizeKt.FillWholeMaxSize,
                            RoundedCornerShapeKt.RoundedCornerShape(4)), ColorKt.withAlpha(ColorResources.getColor(R.color.mdBackground, composer), 0.8F), rectangle);
                    HorizontalOrVerticalArrangement centerArrangement = Arrangements.CENTER;
                    DateLine dateLine = (DateLine) target;
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-483455358);
                    // The column is centered vertically and start-aligned. It holds the optional
                    // last-visit row above the message that is always shown.
                    MeasurePolicy columnPolicy = ColumnKt.rememberColumnMeasurePolicy(centerArrangement, start, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int columnKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalScope();
                    ComposeNodeFactory.Companion.getClass();
                    NodeConstructor constructor = LayoutNodeFactory.constructor;
                    LayoutModifierFn columnContent = LayoutModifierKt.materializeModifier(cardModifier);
                    boolean validApplier = composerImpl.getApplier() instanceof ApplierImpl;
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutNodeFactory.setMeasurePolicy;
                    Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = LayoutNodeFactory.setCompositionLocalMap;
                    Updater.set(composerImpl, columnLocalMap, setLocalMap);
                    NodeSetter setKeyHash = LayoutNodeFactory.setCompositeKeyHash;
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, columnContent, composerImpl, zero, 2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The last-visit row and its 8-unit spacer are emitted only when the DateLine
                    // has a lastVisit. The replace group around this branch lets the row appear or
                    // disappear between passes without shifting the groups that follow.
                    ReservationCard lastVisit = dateLine.lastVisit;
                    composerImpl.startReplaceGroup(-1911989749);
                    if (lastVisit != null) {
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        // The row applies start padding of 12 and end padding of 20 and fills the
                        // width, matching the contentWidth arithmetic above.
                        Modifier2 rowModifier = SizeKt.fillMaxWidth(FoundationLayoutKt.padding(FoundationLayoutKt.padding(modifier,
                                startPadding, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0.0F, endPadding, 0.0F, 11), 1.0F);
                        composerImpl.startReplaceGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rememberRowMeasurePolicy(Arrangements.START, centerVertically, composerImpl);
                        composerImpl.startReplaceGroup(-1323940314);
                        int rowKeyHash = composerImpl.compositeKeyHash;
                        CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalScope();
                        LayoutModifierFn rowContent = LayoutModifierKt.materializeModifier(rowModifier);
                        // Reuses the applier check result computed for the column rather than
                        // querying the applier again.
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, rowPolicy, setMeasurePolicy);
                        Updater.set(composerImpl, rowLocalMap, setLocalMap);
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                            ComposeHelper.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                        }
                        DimenResources.setCompositeKeyHash(composerImpl, rowContent, composerImpl, zero, 2058660585);
                        // The label text comes from the last_office_visit_date string resource.
                        String label = StringResources.getString(R.string.last_office_visit_date, composerImpl);
                        CompositionLocal localDensity = CompositionLocals.LocalDensity;
                        // The start padding value 12 is converted from dp to sp and used as the
                        // label's line height, so the line height follows the same density as the
                        // padding.
                        long labelLineHeight = ((Density) composerImpl.consume(localDensity)).toSp(startPadding);
                        Modifier2 labelWidthModifier = SizeKt.width(modifier, labelWidth);
                        long borderColor = ColorResources.getColor(R.color.mdText1, composerImpl);
                        float borderRadius = 2;
                        // The label box is labelWidth wide and outlined with a 1-unit mdText1
                        // border in a rounded shape of radius 2. It is then padded symmetrically
                        // with the values 0 and 2, with borderRadius reused as the padding value.
                        Modifier2 labelModifier = FoundationLayoutKt.paddingSymmetric(BackgroundKt.border(labelWidthModifier, 1,
                                borderColor, RoundedCornerShapeKt.RoundedCornerShape(borderRadius)), 0.0F, borderRadius, 1);
                        long labelColor = ColorResources.getColor(R.color.mdText1, composerImpl);
                        composerImpl.startReplaceGroup(-1765105556);
                        Density labelDensity = (Density) composerImpl.consume(localDensity);
                        long labelFontSize;
                        // Label font size comes from font_big2 in compact windows and font_option
                        // otherwise, converted to sp with the current density. This branch checks
                        // the compact flag again instead of using isCompact from above.
                        if (WindowSizeUtils.isCompact(composerImpl)) {
                            composerImpl.startReplaceGroup(211597756);
                            labelFontSize = labelDensity.toSp(WindowSizeUtils.dimensionResource(R.dimen.font_big2, composerImpl));
                            composerImpl.endReplaceGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(211597876);
                            labelFontSize = labelDensity.toSp(WindowSizeUtils.dimensionResource(R.dimen.font_option, composerImpl));
                            composerImpl.endReplaceGroup(false);
                        }
                        composerImpl.endReplaceGroup(false);
                        TextKt.Text(label, labelModifier, labelColor, labelFontSize, null, FontWeight.Medium, ComposeFactories.fontFamilyOf(FontDefaults.getDefaultFontFamily()), 0L, null, new TextAlign(3), labelLineHeight, 0,
                                false, 0, 0, null, null, composerImpl, 196608, 0, 129424);
                        // The date area is a Box dateWidth wide and 30% of maxHeight tall. Its
                        // content is a VisitDateLambda built from the last visit and the compact
                        // flag.
                        FoundationLayoutKt.Box(SizeKt.width(SizeKt.height(modifier,
                                maxHeight * 0.3F), dateWidth), null, false, ComposeFactories.composableLambda(composerImpl, 1522787763, new VisitDateLambda(0, lastVisit, isCompact)), composerImpl, 3072,
                                6);
                        ComposeHelper.endGroups(composerImpl, false, true, false, false);
                        // The spacer is emitted after the row has been closed, so it sits between
                        // the row and the message in the column.
                        FoundationLayoutKt.Spacer(SizeKt.height(modifier, 8), composerImpl);
                    }
                    composerImpl.endReplaceGroup(false);
                    // The no_reservation_now message is shown in every case, under the last-visit
                    // row when there is one. It is centered horizontally across the full width and
                    // uses font_big2 or font_subtitle2 depending on window size.
                    String message = StringResources.getString(R.string.no_reservation_now, composerImpl);
                    Modifier2 messageModifier = columnScope.align(SizeKt.fillMaxWidth(modifier, 1.0F), centerHorizontally);
                    composerImpl.startReplaceGroup(-1911981536);
                    Density messageDensity = (Density) composerImpl.consume(CompositionLocals.LocalDensity);
                    long messageFontSize;
                    if (isCompact) {
                        composerImpl.startReplaceGroup(-1765098301);
                        messageFontSize = messageDensity.toSp(WindowSizeUtils.dimensionResource(R.dimen.font_big2, composerImpl));
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1765098194);
                        messageFontSize = messageDensity.toSp(WindowSizeUtils.dimensionResource(R.dimen.font_subtitle2, composerImpl));
                        composerImpl.endReplaceGroup(false);
                    }
                    composerImpl.endReplaceGroup(false);
                    TextKt.Text(message, messageModifier, ColorResources.getColor(R.color.mdText1, composerImpl), messageFontSize, null, FontWeight.Medium, ComposeFactories.fontFamilyOf(FontDefaults.getDefaultFontFamily()), 0L, null,
                            new TextAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 130448);
                    // Closes the column's content group, node and outer groups, balancing the
                    // starts made for the column above.
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    return;
                }
            case 11:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    if ((((changed & 0xe) == 0 ? changed | (((Composer) composer).changed(scope) ? 4 : 2) : changed) & 0x5b) == 18) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocal localDensity = CompositionLocals.LocalDensity;
                    Composer composerImpl = (Composer) composer;
                    // Converts the box's maximum height from pixels to dp with the current
                    // density, for example 2400 px at density 3 gives 800 dp. renderButtons
                    // receives this value.
                    float maxHeightDp = ((Density) composerImpl.consume(localDensity)).toDp(Constraints.getMaxHeight(scope.constraints));
                    IconSettingActivity activity = (IconSettingActivity) target;
                    // Whatever renderBackground emits comes first among the box's children, ahead
                    // of the column that holds the buttons and the summary.
                    activity.renderBackground(composerImpl, 8);
                    FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                    composerImpl.startReplaceGroup(-483455358);
                    // The outer column fills the whole box and stacks its children from the top,
                    // starting at the start edge.
                    MeasurePolicy outerPolicy = ColumnKt.rememberColumnMeasurePolicy(Arrangements.TOP, start, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int outerKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap outerLocalMap = composerImpl.currentCompositionLocalScope();
                    ComposeNodeFactory.Companion.getClass();
                    NodeConstructor constructor = LayoutNodeFactory.constructor;
                    LayoutModifierFn outerContent = LayoutModifierKt.materializeModifier(fillMaxSize);
                    boolean validApplier = composerImpl.getApplier() instanceof ApplierImpl;
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutNodeFactory.setMeasurePolicy;
                    Updater.set(composerImpl, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = LayoutNodeFactory.setCompositionLocalMap;
                    Updater.set(composerImpl, outerLocalMap, setLocalMap);
                    NodeSetter setKeyHash = LayoutNodeFactory.setCompositeKeyHash;
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), outerKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, outerContent, composerImpl, zero, 2058660585);
                    // The inner column fills the width, passes through ColumnScopeDefaults.weight,
                    // and centers its content on both axes. endGroups closes it before
                    // renderSummary runs, so the summary becomes the next child of the outer
                    // column, below the buttons.
                    Modifier2 buttonsModifier = ColumnScopeDefaults.weight(SizeKt.fillMaxWidth(modifier, 1.0F));
                    HorizontalOrVerticalArrangement centerArrangement = Arrangements.CENTER;
                    composerImpl.startReplaceGroup(-483455358);
                    MeasurePolicy innerPolicy = ColumnKt.rememberColumnMeasurePolicy(centerArrangement, centerHorizontally, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int innerKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap innerLocalMap = composerImpl.currentCompositionLocalScope();
                    LayoutModifierFn innerContent = LayoutModifierKt.materializeModifier(buttonsModifier);
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, innerPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, innerLocalMap, setLocalMap);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, innerContent, composerImpl, zero, 2058660585);
                    // renderButtons is the only child of the inner column. It receives the box
                    // height in dp computed at the top of this branch.
                    activity.renderButtons(maxHeightDp, composerImpl, 64);
                    ComposeHelper.endGroups(composerImpl, false, true, false, false);
                    activity.renderSummary(composerImpl, 8);
                    // These end calls close the outer column's groups and node. Their number and
                    // order must stay in balance with the starts made for the outer column.
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(true);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(false);
                    return;
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    if ((((changed & 0xe) == 0 ? changed | (((Composer) composer).changed(scope) ? 4 : 2) : changed) & 0x5b) == 18) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocal localDensity = CompositionLocals.LocalDensity;
                    Composer composerImpl = (Composer) composer;
                    Density density = (Density) composerImpl.consume(localDensity);
                    // Image height in pixels is 56% of the box's maximum width, and it is turned
                    // into dp with the system display density. A 1080 px width at density 3.0
                    // gives 604.8 px, which is 201.6 dp.
                    double imageHeightPx = (float) Constraints.getMaxWidth(scope.constraints) * 0.56;
                    ImageRequestBuilder request = new ImageRequestBuilder((Context) composerImpl.consume(AndroidCompositionLocals.LocalContext));
                    OfficeInformationActivity activity = (OfficeInformationActivity) target;
                    int screenId = OfficeInformationActivity.SCREEN_ID;
                    // Collects the view model's officeInformation flow as state. While the value
                    // is null, the request carries null data and the image area still takes its
                    // computed height.
                    OfficeInformation office = (OfficeInformation) FlowStates.collectAsState(activity.getViewModel().officeInformation, composerImpl).getValue();
                    request.data = office != null ? office.imageUrl : null;
                    // AsyncImage fills the width at the computed height and applies
                    // ContentScales.CROP to fit the picture to that box.
                    AsyncImageKt.AsyncImage(request.build(),
                            SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                            (float) (imageHeightPx / Resources.getSystem().getDisplayMetrics().density)), contentScale, composerImpl, 1572920);
                    return;
                }
            case 14:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    if ((((changed & 0xe) == 0 ? changed | (((Composer) composer).changed(scope) ? 4 : 2) : changed) & 0x5b) == 18) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocal localDensity = CompositionLocals.LocalDensity;
                    Composer composerImpl = (Composer) composer;
                    // The maximum height in dp sets the status band's size: maxHeightDp − 240, so
                    // 800 − 240 = 560.
                    float maxHeightDp = ((Density) composerImpl.consume(localDensity)).toDp(Constraints.getMaxHeight(scope.constraints));
                    float headerHeight = 240;
                    // The page column is painted with mdBackground. From the top it stacks the
                    // icon preview, the status band and the actions box.
                    Modifier2 pageModifier = BackgroundKt.background(modifier, ColorResources.getColor(R.color.mdBackground, composerImpl), rectangle);
                    PaymentCompleteActivity activity = (PaymentCompleteActivity) target;
                    composerImpl.startReplaceGroup(-483455358);
                    VerticalArrangement top = Arrangements.TOP;
                    MeasurePolicy pagePolicy = ColumnKt.rememberColumnMeasurePolicy(top, start, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int pageKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap pageLocalMap = composerImpl.currentCompositionLocalScope();
                    ComposeNodeFactory.Companion.getClass();
                    NodeConstructor constructor = LayoutNodeFactory.constructor;
                    LayoutModifierFn pageContent = LayoutModifierKt.materializeModifier(pageModifier);
                    boolean validApplier = composerImpl.getApplier() instanceof ApplierImpl;
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutNodeFactory.setMeasurePolicy;
                    Updater.set(composerImpl, pagePolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = LayoutNodeFactory.setCompositionLocalMap;
                    Updater.set(composerImpl, pageLocalMap, setLocalMap);
                    NodeSetter setKeyHash = LayoutNodeFactory.setCompositeKeyHash;
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), pageKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(pageKeyHash, composerImpl, pageKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, pageContent, composerImpl, zero, 2058660585);
                    activity.renderIconPreview(composerImpl, 8);
                    // The status band fills the width, is maxHeightDp − 240 tall, and uses its own
                    // color resource, separate from the page background.
                    Modifier2 statusModifier = BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(modifier,
                            1.0F), maxHeightDp - headerHeight), ColorResources.getColor(R.color.mdJaldalinGreen50, composerImpl), rectangle);
                    composerImpl.startReplaceGroup(733328855);
                    // Box policy with centered alignment and false as its second argument. The
                    // status icon and the status message are both emitted into this centered box,
                    // in that order.
                    MeasurePolicy statusPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int statusKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap statusLocalMap = composerImpl.currentCompositionLocalScope();
                    LayoutModifierFn statusContent = LayoutModifierKt.materializeModifier(statusModifier);
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, statusPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, statusLocalMap, setLocalMap);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), statusKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, statusContent, composerImpl, zero, 2058660585);
                    PaymentCompleteActivity.renderStatusIcon(activity, composerImpl, 8);
                    PaymentCompleteActivity.renderStatusMessage(activity, composerImpl, 8);
                    // Closes the status box's groups and node, so the actions box opened next
                    // becomes a sibling in the page column rather than a child of the band.
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(true);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.startReplaceGroup(733328855);
                    // The actions area is a box aligned to the top center, holding a column with
                    // the page background, so the actions start directly under the status band.
                    MeasurePolicy actionsBoxPolicy = BoxKt.rememberBoxMeasurePolicy(topCenter, false, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int actionsBoxKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap actionsBoxLocalMap = composerImpl.currentCompositionLocalScope();
                    LayoutModifierFn actionsBoxContent = LayoutModifierKt.materializeModifier(modifier);
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, actionsBoxPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, actionsBoxLocalMap, setLocalMap);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), actionsBoxKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(actionsBoxKeyHash, composerImpl, actionsBoxKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, actionsBoxContent, composerImpl, zero, 2058660585);
                    // The actions column repeats the mdBackground color used by the page, so the
                    // area under the band matches the page background.
                    Modifier2 actionsModifier = BackgroundKt.background(modifier, ColorResources.getColor(R.color.mdBackground, composerImpl), rectangle);
                    composerImpl.startReplaceGroup(-483455358);
                    MeasurePolicy actionsPolicy = ColumnKt.rememberColumnMeasurePolicy(top, start, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int actionsKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap actionsLocalMap = composerImpl.currentCompositionLocalScope();
                    LayoutModifierFn actionsContent = LayoutModifierKt.materializeModifier(actionsModifier);
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, actionsPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, actionsLocalMap, setLocalMap);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), actionsKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, actionsContent, composerImpl, zero, 2058660585);
                    PaymentCompleteActivity.renderActions(activity, composerImpl, 8);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(true);
                    // These end calls close, in reverse order, what was opened for the actions
                    // column, the actions box and finally the page column. Removing one would
                    // leave the composer's groups unbalanced.
                    ComposeHelper.endGroups(composerImpl, false, false, false, true);
                    ComposeHelper.endGroups(composerImpl, false, false, false, true);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(false);
                    return;
                }
            case 15:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    if ((((changed & 0xe) == 0 ? changed | (((Composer) composer).changed(scope) ? 4 : 2) : changed) & 0x5b) == 18) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocal localDensity = CompositionLocals.LocalDensity;
                    Composer composerImpl = (Composer) composer;
                    float maxHeightDp = ((Density) composerImpl.consume(localDensity)).toDp(Constraints.getMaxHeight(scope.constraints));
                    // The branch uses two header heights. The status band is maxHeightDp − 240
                    // when the state reports shortContent and maxHeightDp − 304 otherwise, so at
                    // 800 dp it is 560 or 496. shortContent is read during composition, so the
                    // band follows its value at each pass.
                    float shortHeaderHeight = 240;
                    float tallHeaderHeight = 304;
                    Modifier2 pageModifier = BackgroundKt.background(modifier, ColorResources.getColor(R.color.mdBackground, composerImpl), rectangle);
                    PaymentErrorActivity activity = (PaymentErrorActivity) target;
                    composerImpl.startReplaceGroup(-483455358);
                    VerticalArrangement top = Arrangements.TOP;
                    MeasurePolicy pagePolicy = ColumnKt.rememberColumnMeasurePolicy(top, start, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int pageKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap pageLocalMap = composerImpl.currentCompositionLocalScope();
                    ComposeNodeFactory.Companion.getClass();
                    NodeConstructor constructor = LayoutNodeFactory.constructor;
                    LayoutModifierFn pageContent = LayoutModifierKt.materializeModifier(pageModifier);
                    boolean validApplier = composerImpl.getApplier() instanceof ApplierImpl;
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutNodeFactory.setMeasurePolicy;
                    Updater.set(composerImpl, pagePolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = LayoutNodeFactory.setCompositionLocalMap;
                    Updater.set(composerImpl, pageLocalMap, setLocalMap);
                    NodeSetter setKeyHash = LayoutNodeFactory.setCompositeKeyHash;
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), pageKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(pageKeyHash, composerImpl, pageKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, pageContent, composerImpl, zero, 2058660585);
                    // renderContent is emitted first in the page column, before the status band,
                    // in the same position the payment-complete branch gives its icon preview.
                    activity.renderContent(composerImpl, 8);
                    Modifier2 statusModifier = BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(modifier,
                            1.0F), activity.getState().shortContent ? maxHeightDp - shortHeaderHeight : maxHeightDp - tallHeaderHeight), ColorResources.getColor(R.color.mdJaldalinGreen50, composerImpl), rectangle);
                    composerImpl.startReplaceGroup(733328855);
                    MeasurePolicy statusPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int statusKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap statusLocalMap = composerImpl.currentCompositionLocalScope();
                    LayoutModifierFn statusContent = LayoutModifierKt.materializeModifier(statusModifier);
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, statusPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, statusLocalMap, setLocalMap);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), statusKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, statusContent, composerImpl, zero, 2058660585);
                    PaymentErrorActivity.renderStatusIcon(activity, composerImpl, 8);
                    PaymentErrorActivity.renderStatusMessage(activity, composerImpl, 8);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(true);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(false);
                    // The rest of this branch mirrors the payment-complete page: a top-center box
                    // holding a background column whose only child is renderActions, closed in the
                    // same order.
                    composerImpl.startReplaceGroup(733328855);
                    MeasurePolicy actionsBoxPolicy = BoxKt.rememberBoxMeasurePolicy(topCenter, false, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int actionsBoxKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap actionsBoxLocalMap = composerImpl.currentCompositionLocalScope();
                    LayoutModifierFn actionsBoxContent = LayoutModifierKt.materializeModifier(modifier);
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, actionsBoxPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, actionsBoxLocalMap, setLocalMap);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), actionsBoxKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(actionsBoxKeyHash, composerImpl, actionsBoxKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, actionsBoxContent, composerImpl, zero, 2058660585);
                    Modifier2 actionsModifier = BackgroundKt.background(modifier, ColorResources.getColor(R.color.mdBackground, composerImpl), rectangle);
                    composerImpl.startReplaceGroup(-483455358);
                    MeasurePolicy actionsPolicy = ColumnKt.rememberColumnMeasurePolicy(top, start, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int actionsKeyHash = composerImpl.compositeKeyHash;
                    CompositionLocalMap actionsLocalMap = composerImpl.currentCompositionLocalScope();
                    LayoutModifierFn actionsContent = LayoutModifierKt.materializeModifier(actionsModifier);
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, actionsPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, actionsLocalMap, setLocalMap);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), actionsKeyHash)) {
                        ComposeHelper.updateCompositeKeyHash(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash);
                    }
                    DimenResources.setCompositeKeyHash(composerImpl, actionsContent, composerImpl, zero, 2058660585);
                    PaymentErrorActivity.renderActions(activity, composerImpl, 8);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(true);
                    ComposeHelper.endGroups(composerImpl, false, false, false, true);
                    ComposeHelper.endGroups(composerImpl, false, false, false, true);
                    composerImpl.endReplaceGroup(false);
                    composerImpl.endReplaceGroup(false);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    if ((((changed & 0xe) == 0 ? changed | (((Composer) composer).changed(scope) ? 4 : 2) : changed) & 0x5b) == 18) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return;
                        }
                    }
                    CompositionLocal localDensity = CompositionLocals.LocalDensity;
                    Composer composerImpl = (Composer) composer;
                    Density density = (Density) composerImpl.consume(localDensity);
                    // The product image is 75% of the box's maximum width in pixels, converted
                    // with the system display density: 1080 px at density 3.0 gives 810 px, which
                    // is 270 dp. Any kind not listed above lands here, so its receiver is cast to
                    // ProductDetailActivity.
                    double imageHeightPx = (float) Constraints.getMaxWidth(scope.constraints) * 0.75;
                    ImageRequestBuilder request = new ImageRequestBuilder((Context) composerImpl.consume(AndroidCompositionLocals.LocalContext));
                    ProductDetailActivity activity = (ProductDetailActivity) target;
                    int screenId = ProductDetailActivity.SCREEN_ID;
                    // The product flow is collected as state. A null product leaves the request
                    // data null, while the image keeps its computed size.
                    Product product = (Product) FlowStates.collectAsState(activity.getViewModel().product, composerImpl).getValue();
                    request.data = product != null ? product.imageUrl : null;
                    AsyncImageKt.AsyncImage(request.build(),
                            SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0F),
                            (float) (imageHeightPx / Resources.getSystem().getDisplayMetrics().density)), contentScale, composerImpl, 1572920);
                    return;
                }
        }
    }

    /**
     * Entry point for every kind. Arguments are cast according to kind and either handed to
     * measure, decorate or drawScreen, or handled inline. Kinds 9 to 11, 13 to 15 and any unlisted
     * kind go to drawScreen, which switches on kind again.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        int type = kind;
        Object target = receiver;
        switch (type) {
            case 0:
                // Measure kinds pass the raw packed value of the Constraints argument rather than
                // the wrapper object.
                return measure((MeasureScope) p1, (Measurable) p2, ((Constraints) p3).value);
            case 1:
                return measure((MeasureScope) p1, (Measurable) p2, ((Constraints) p3).value);
            case 2:
                {
                    ScreenContentItemScope itemScope = (ScreenContentItemScope) p1;
                    Composer composer = (Composer) p2;
                    ((Number) p3).intValue();
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(438406499);
                    LazyItemContent content = (LazyItemContent) target;
                    composerImpl.endReplaceGroup(false);
                    return content;
                }
            case 3:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    Composer composer = (Composer) p2;
                    ((Number) p3).intValue();
                    // For the modifier-factory kinds 3, 5 and 6, the third argument is only
                    // unboxed. decorate switches on kind again, so kind 6 lands in its default
                    // clickable branch.
                    return decorate(modifier, composer);
                }
            case 4:
                return measure((MeasureScope) p1, (Measurable) p2, ((Constraints) p3).value);
            case 5:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    Composer composer = (Composer) p2;
                    ((Number) p3).intValue();
                    return decorate(modifier, composer);
                }
            case 6:
                {
                    Modifier2 modifier = (Modifier2) p1;
                    Composer composer = (Composer) p2;
                    ((Number) p3).intValue();
                    return decorate(modifier, composer);
                }
            case 7:
                {
                    // The node's own composer comes from the ComposerHolder in the first argument.
                    // The modifier is materialized against the calling composer in the second
                    // argument, and the key hash is read from that calling composer too.
                    Composer nodeComposer = ((ComposerHolder) p1).composer;
                    Composer composer = (Composer) p2;
                    ((Number) p3).intValue();
                    int keyHash = ((Composer) composer).compositeKeyHash;
                    Modifier2 materialized = StringResources.materialize(composer, (Modifier2) target);
                    Composer composerImpl = (Composer) nodeComposer;
                    composerImpl.startReplaceGroup(509942095);
                    ComposeNodeFactory.Companion.getClass();
                    // Writes the materialized receiver modifier into the node, then rewrites the
                    // key hash only while inserting or when it differs from the remembered value.
                    Updater.set(composerImpl, materialized, LayoutNodeFactory.setModifier);
                    NodeSetter setKeyHash = LayoutNodeFactory.setCompositeKeyHash;
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    composerImpl.endReplaceGroup(false);
                    return unit;
                }
            case 8:
                {
                    RowScope rowScope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    // Skip test for a single-parameter body. changed = 16 gives 16 & 0x51 = 16, so
                    // a skipping composer skips the label. changed = 17 gives 17 and changed = 0
                    // gives 0, and in both cases the label is emitted.
                    if ((changed & 0x51) == 16) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The label is the first element of the Pair receiver, cast to String. This
                    // body does not read the second element.
                    String label = (String) ((Pair) target).getFirst();
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(580544321);
                    // Font size comes from font_text, converted to sp with the current density.
                    // The remaining Text arguments are nulls and zeros.
                    TextKt.Text(label, null, 0L, DimenResources.getSp(R.dimen.font_text, composerImpl, (Density) composerImpl.consume(CompositionLocals.LocalDensity), false), null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131062);
                    return unit;
                }
            case 9:
                drawScreen((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 10:
                drawScreen((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 11:
                drawScreen((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 12:
                {
                    LazyItemScope itemScope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) p3).intValue();
                    // Lazy list item body. It uses the same 0x51 skip test as the text button,
                    // then hands the composer to renderHistoryItem on the activity receiver.
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x51) == 16) {
                        Composer skipping = (Composer) composer;
                        if (skipping.isSkipping()) {
                            skipping.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ((BelleRenActivity) target).renderHistoryItem(composer, 8);
                    return unit;
                }
            case 13:
                drawScreen((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 14:
                drawScreen((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 15:
                drawScreen((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            default:
                drawScreen((BoxWithConstraintsScope) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
        }
    }

    /**
     * Measure bodies for the layout kinds. Kind 0 places the child through a LayerPlacementLambda,
     * kind 1 places it with a PlacementLambda, and any other kind, which is kind 4 from the text
     * decorator, first raises the child's minimum size from the MeasureCache. Each branch reports
     * the placeable's own size with no alignment lines.
     */
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        EmptyMap noAlignmentLines = EmptyMap.INSTANCE;
        int type = kind;
        Object target = receiver;
        switch (type) {
            case 0:
                {
                    // The child is measured with the incoming constraints unchanged, so this node
                    // takes exactly the child's size. Placement goes to LayerPlacementLambda,
                    // which receives the placeable and the receiver cast to LayerBlock.
                    Placeable placeable = measurable.measure(constraints);
                    return scope.layout(placeable.width, placeable.height, noAlignmentLines, new LayerPlacementLambda(placeable, 1, (LayerBlock) target));
                }
            case 1:
                {
                    Placeable placeable = measurable.measure(constraints);
                    Checks.requireValue(target);
                    if (scope.isLookahead()) {
                        int width = placeable.width;
                        throw null;
                    }
                    return scope.layout(placeable.width, placeable.height, noAlignmentLines, new PlacementLambda(placeable, 0));
                }
            default:
                {
                    SizeKt.defaultMinSize(ModifierCompanion.INSTANCE, 0.0F, 3);
                    // packed size: width in the high 32 bits, height in the low 32 bits
                    long minSize = ((MeasureCache) target).minSize;
                    // Worked example: minSize packs width 120 and height 40, and the incoming
                    // constraints are 0 to 100 wide and 0 to 200 high. The width is clamped to 100
                    // and the height stays 40, so Constraints.copy receives 100 and 40, each kept
                    // within the incoming minimum and maximum.
                    Placeable placeable = measurable.measure(Constraints.copy(constraints, MathUtils.coerceIn((int) (minSize >> 32), Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints)), 0,
                            MathUtils.coerceIn((int) (minSize & 0xffffffffL), Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints)), 0, 10));
                    // Reports the child's measured size, which already reflects the raised
                    // minimum, and places the child through a PlacementLambda.
                    return scope.layout(placeable.width, placeable.height, noAlignmentLines, new PlacementLambda(placeable, 8));
                }
        }
    }
}
