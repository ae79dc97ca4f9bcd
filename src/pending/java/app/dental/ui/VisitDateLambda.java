/*
 * Builds the visit date display for a last checked-in reservation inside the scope passed as the
 * first argument. Kinds 0 and 1 lay out a row of the reservation's year, month and date, each
 * followed by its year, month or day label, then a final day value, all sized as fractions of the
 * scope's measured size. Kind 2 draws a bordered last-office-visit-date label beside a box whose
 * content is a new kind 1 instance, so those two cases nest. Other kinds act as a modifier
 * transformer that remembers a draw block built from a composition-local colour, a captured
 * Function0 and the large flag. invoke routes by kind, and composeContent holds the three layouts.
 */
package app.dental.ui;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.FillElement;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import app.model.LastCheckedInReservation;


import java.util.Date;

import jp.co.jaldalin.android.beltenix.R;

import compose.layout.t_2;
import compose.layout.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l2.l_2;

import nn.f0_2;

import app.state2.z0_2;

import t3.d0_2;

import w1.o5_2;

import xb.z_2;

import core.DateFormatter;
import app.core.BelteNixComposablesKt;

import androidx.compose.runtime.CompositionLocalMap;


import format.DateFormat2;

import window.WindowSizeUtils;

/**
 * Composable lambdas for the visit date card. {@code kind} selects the content:
 * 0 and 1 draw the year / month / date / day row, 2 draws the labelled row,
 * any other value builds the draw modifier.
 */
public final class VisitDateLambda extends Lambda implements Function3 {
    /**
     * Fixed at construction. The two-argument constructor always sets 2, while the three-argument
     * one accepts any value. Kinds 0, 1 and 2 require captured to be a LastCheckedInReservation.
     */
    public final int kind;
    /**
     * Holds a LastCheckedInReservation for kinds 0 to 2 and a Function0 for any other kind. Each
     * branch casts it without checking, so a mismatched object fails with a ClassCastException
     * during composition.
     */
    public final Object captured;
    /**
     * Selects the larger font dimensions. In kind 2 it also widens the label column from 69 to 179
     * and is forwarded to the nested kind 1 row. In the modifier kind it is one of the three keys
     * for the remembered draw block.
     */
    public final boolean large;

    /**
     * Shortcut for the labelled row, equivalent to calling the three-argument constructor with
     * kind 2 and the same reservation and flag.
     */
    public VisitDateLambda(boolean large, LastCheckedInReservation reservation) {
        this.kind = 2;
        this.large = large;
        this.captured = reservation;
        super(3);
    }

    public VisitDateLambda(int kind, Object captured, boolean large) {
        this.kind = kind;
        this.captured = captured;
        this.large = large;
        super(3);
    }

    /**
     * Each branch follows the same node sequence: a skip check, two startReplaceGroup calls,
     * creating or reusing a layout node, setting its measure policy, composition locals and key
     * hash, emitting the children, and a final call before returning. changed carries Compose
     * change bits, and its bits 0xe describe the scope parameter.
     */
    public final void composeContent(t_2 BoxWithConstraints, Composer composer, int changed) {
        Integer zero = 0;
        l2.f_2 verticalAlignment = l2.a_2.y0;
        l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
        int kind = this.kind;
        Object captured = this.captured;
        boolean large = this.large;
        // When the caller left the scope bits empty, 4 is merged in if the composer reports the
        // scope changed, and 2 if it does not.
        int changedBit = 4;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                    // Skip when the scope is unchanged and the composer allows skipping
                    if ((((changed & 0xe) == 0 ? changed | (!((Composer) composer).changed(BoxWithConstraints) ? 2 : changedBit) : changed) & 0x5b) == 18) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // Every width and height in this branch derives from these two values, so the
                    // row scales with the box instead of using fixed sizes.
                    float maxWidth = BoxWithConstraints.c();
                    float maxHeight = BoxWithConstraints.b();
                    float smallGap = maxWidth * 0.01F;
                    float largeGap = maxWidth * 0.04F;
                    // startsAt is parsed with the ISO8601 format. A null date is tolerated below,
                    // where each text falls back to the empty string so the row still keeps its
                    // full width.
                    Date date = BelteNixComposablesKt.parseTokyoDate(((LastCheckedInReservation) captured).startsAt, DateFormat2.ISO8601);
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    Composer composerImpl = (Composer) composer;
                    // These group keys are fixed numbers that must stay the same between
                    // compositions. Changing one makes Compose treat the content as new and drop
                    // the state remembered under it.
                    composerImpl.startReplaceGroup(693286680);
                    MeasurePolicy measurePolicy = y0_2.a(k1.i_2.a, verticalAlignment, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int keyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    h2.a_2 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(fillElement);
                    // Row content can only be emitted into the expected applier type. In any other
                    // applier, androidx.compose.runtime.ComposablesKt.invalidApplier is called and the branch never continues.
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // On first composition (inserting) a fresh node is built from nodeFactory. On
                    // later passes useNode takes the node already recorded, so the setters below
                    // update it in place.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    s_2.F(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    s_2.F(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids an update on every recomposition.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        z0_2.s(keyHash, composerImpl, keyHash, keyHashSetter);
                    }
                    e.d_2.G(composerImpl, materializer, composerImpl, zero, 2058660585);
                    // The widths along the row add up to exactly 1.0 of maxWidth: 0.04 + 0.3 +
                    // 0.01 + 0.05 + 0.01 + 0.14 + 0.01 + 0.05 + 0.01 + 0.14 + 0.01 + 0.05 + 0.04 +
                    // 0.14. For maxWidth 400 that is 16 + 120 + 4 + 20 + 4 + 56 + 4 + 20 + 4 + 56
                    // + 4 + 20 + 16 + 56 = 400, so enlarging any one piece pushes the row past the
                    // box.
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, largeGap), composerImpl);
                    String yearText;
                    // formatDate is not called when parsing failed, and a null result from
                    // formatDate also becomes an empty string. The same pattern repeats for month,
                    // date and day.
                    if (date == null || (yearText = DateFormatter.formatDate(date, DateFormat2.ONLY_YEAR)) == null) {
                        yearText = "";
                    }
                    float yearWidth = maxWidth * 0.3F;
                    // Value texts use font_big5 when large is set and font_title otherwise, with a
                    // line height of 26.
                    float yearFontSize = large ? e.d_2.o(composerImpl, -1603146025, R.dimen.font_big5, composerImpl, false)
                            : e.d_2.o(composerImpl, -1603145906, R.dimen.font_title, composerImpl, false);
                    float valueLineHeight = 26;
                    DateFormatter.DateText(yearText, yearWidth, yearFontSize, valueLineHeight, null, composerImpl, 3072, 16);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    String yearLabel = f0_2.D(R.string.year, composerImpl);
                    float labelWidth = 0.05F * maxWidth;
                    // In kind 0 the label size follows WindowSizeUtils.isLargeScreen rather than
                    // large. Labels can therefore be font_big2 on a large screen while the values
                    // beside them use font_title.
                    float labelFontSize = WindowSizeUtils.isLargeScreen(composerImpl) ? e.d_2.o(composerImpl, -1603145366, R.dimen.font_big2, composerImpl, false)
                            : e.d_2.o(composerImpl, -1603145239, R.dimen.font_option, composerImpl, false);
                    float labelLineHeight = 12;
                    // Every unit label is offset by -1 vertically and 0 horizontally and given 60%
                    // of maxHeight, for example 30 when maxHeight is 50, with a line height of 12.
                    float offsetY = -1;
                    float offsetX = 0;
                    Modifier labelModifier = androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX, offsetY);
                    float labelHeight = 0.6F * maxHeight;
                    DateFormatter.DateText(yearLabel, labelWidth, labelFontSize, labelLineHeight, androidx.compose.foundation.layout.c_2.e(labelModifier, labelHeight), composerImpl, 3072, 0);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    String monthText;
                    if (date == null || (monthText = DateFormatter.formatDate(date, DateFormat2.ONLY_MONTH)) == null) {
                        monthText = "";
                    }
                    // Month, date and day values share this width, 14% of maxWidth, for example 56
                    // for a width of 400. The year gets 30% because it has more digits.
                    float valueWidth = maxWidth * 0.14F;
                    float monthFontSize;
                    if (large) {
                        monthFontSize = e.d_2.o(composerImpl, -1603144492, R.dimen.font_big5, composerImpl, false);
                    } else {
                        monthFontSize = e.d_2.o(composerImpl, -1603144373, R.dimen.font_title, composerImpl, false);
                    }
                    DateFormatter.DateText(monthText, valueWidth, monthFontSize, valueLineHeight, null, composerImpl, 3072, 16);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    DateFormatter.DateText(f0_2.D(R.string.month, composerImpl), labelWidth,
                            WindowSizeUtils.isLargeScreen(composerImpl) ? e.d_2.o(composerImpl, -1603143836, R.dimen.font_big2, composerImpl, false)
                            : e.d_2.o(composerImpl, -1603143717, R.dimen.font_option, composerImpl, false), labelLineHeight,
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX,
                            offsetY), labelHeight), composerImpl, 3072, 0);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    String dateText;
                    if (date == null || (dateText = DateFormatter.formatDate(date, DateFormat2.ONLY_DATE)) == null) {
                        dateText = "";
                    }
                    DateFormatter.DateText(dateText, valueWidth,
                            large ? e.d_2.o(composerImpl, -1603142975, R.dimen.font_big5, composerImpl, false)
                            : e.d_2.o(composerImpl, -1603142856, R.dimen.font_title, composerImpl, false), valueLineHeight, null, composerImpl, 3072, 16);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    DateFormatter.DateText(f0_2.D(R.string.day, composerImpl), labelWidth,
                            WindowSizeUtils.isLargeScreen(composerImpl) ? e.d_2.o(composerImpl, -1603142321, R.dimen.font_big2, composerImpl, false)
                            : e.d_2.o(composerImpl, -1603142202, R.dimen.font_option, composerImpl, false), labelLineHeight,
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX,
                            offsetY), labelHeight), composerImpl, 3072, 0);
                    // The day value is separated by largeGap rather than smallGap, matching the
                    // gap before the year so the row is symmetric at its ends.
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, largeGap), composerImpl);
                    String dayText;
                    if (date == null || (dayText = DateFormatter.formatDate(date, DateFormat2.ONLY_DAY)) == null) {
                        dayText = "";
                    }
                    // The final value uses font_big1 or font_text with line height 24, a vertical
                    // offset of -2 and 80% of maxHeight, for example 40 for a height of 50. No
                    // label follows it.
                    DateFormatter.DateText(dayText, valueWidth,
                            large ? e.d_2.o(composerImpl, -1603141497, R.dimen.font_big1, composerImpl, false)
                            : e.d_2.o(composerImpl, -1603141378, R.dimen.font_text, composerImpl, false), 24,
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX,
                            -(float) 2), maxHeight * 0.8F), composerImpl, 3072, 0);
                    // The two startReplaceGroup calls and startReusableNode in this branch have no
                    // matching end call before this point. This call is the last step before
                    // returning, so any new row content belongs above it.
                    z0_2.x(composerImpl, false, true, false, false);
                    return;
                }
            case 1:
                {
                    // Identical to kind 0 except that every label font is chosen by large rather
                    // than by the screen-size check, and the group keys differ. Kind 2 nests this
                    // variant inside its box.
                    Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                    // Worked example: with changed = 16, the scope bits are empty. If the scope is
                    // unchanged, 2 is merged in to give 18, and 18 & 0x5b is 18, so the branch may
                    // skip. If the scope changed, 4 is merged in to give 20, and 20 & 0x5b is 16,
                    // so it recomposes.
                    if ((((changed & 0xe) == 0 ? changed | (!((Composer) composer).changed(BoxWithConstraints) ? 2 : changedBit) : changed) & 0x5b) == 18) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    float maxWidth = BoxWithConstraints.c();
                    float maxHeight = BoxWithConstraints.b();
                    float smallGap = maxWidth * 0.01F;
                    float largeGap = maxWidth * 0.04F;
                    // The reservation is parsed again on every composition of this branch, and a
                    // null result is handled as in kind 0.
                    Date date = BelteNixComposablesKt.parseTokyoDate(((LastCheckedInReservation) captured).startsAt, DateFormat2.ISO8601);
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(693286680);
                    MeasurePolicy measurePolicy = y0_2.a(k1.i_2.a, verticalAlignment, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int keyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    h2.a_2 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(fillElement);
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    s_2.F(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    s_2.F(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        z0_2.s(keyHash, composerImpl, keyHash, keyHashSetter);
                    }
                    e.d_2.G(composerImpl, materializer, composerImpl, zero, 2058660585);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, largeGap), composerImpl);
                    String yearText;
                    if (date == null || (yearText = DateFormatter.formatDate(date, DateFormat2.ONLY_YEAR)) == null) {
                        yearText = "";
                    }
                    float yearWidth = maxWidth * 0.3F;
                    float yearFontSize = large ? e.d_2.o(composerImpl, -79589965, R.dimen.font_big5, composerImpl, false)
                            : e.d_2.o(composerImpl, -79589846, R.dimen.font_title, composerImpl, false);
                    float valueLineHeight = 26;
                    DateFormatter.DateText(yearText, yearWidth, yearFontSize, valueLineHeight, null, composerImpl, 3072, 16);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    String yearLabel = f0_2.D(R.string.year, composerImpl);
                    float labelWidth = 0.05F * maxWidth;
                    // Here large alone decides between font_big2 and font_option for every label
                    // in this row.
                    float labelFontSize = large ? e.d_2.o(composerImpl, -79589340, R.dimen.font_big2, composerImpl, false)
                            : e.d_2.o(composerImpl, -79589221, R.dimen.font_option, composerImpl, false);
                    float labelLineHeight = 12;
                    float offsetY = -1;
                    float offsetX = 0;
                    Modifier labelModifier = androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX, offsetY);
                    float labelHeight = 0.6F * maxHeight;
                    DateFormatter.DateText(yearLabel, labelWidth, labelFontSize, labelLineHeight, androidx.compose.foundation.layout.c_2.e(labelModifier, labelHeight), composerImpl, 3072, 0);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    String monthText;
                    if (date == null || (monthText = DateFormatter.formatDate(date, DateFormat2.ONLY_MONTH)) == null) {
                        monthText = "";
                    }
                    float valueWidth = maxWidth * 0.14F;
                    float monthFontSize;
                    if (large) {
                        monthFontSize = e.d_2.o(composerImpl, -79588510, R.dimen.font_big5, composerImpl, false);
                    } else {
                        monthFontSize = e.d_2.o(composerImpl, -79588391, R.dimen.font_title, composerImpl, false);
                    }
                    DateFormatter.DateText(monthText, valueWidth, monthFontSize, valueLineHeight, null, composerImpl, 3072, 16);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    DateFormatter.DateText(f0_2.D(R.string.month, composerImpl), labelWidth,
                            large ? e.d_2.o(composerImpl, -79587884, R.dimen.font_big2, composerImpl, false)
                            : e.d_2.o(composerImpl, -79587765, R.dimen.font_option, composerImpl, false), labelLineHeight,
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX,
                            offsetY), labelHeight), composerImpl, 3072, 0);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    String dateText;
                    if (date == null || (dateText = DateFormatter.formatDate(date, DateFormat2.ONLY_DATE)) == null) {
                        dateText = "";
                    }
                    DateFormatter.DateText(dateText, valueWidth,
                            large ? e.d_2.o(composerImpl, -79587055, R.dimen.font_big5, composerImpl, false)
                            : e.d_2.o(composerImpl, -79586936, R.dimen.font_title, composerImpl, false), valueLineHeight, null, composerImpl, 3072, 16);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, smallGap), composerImpl);
                    DateFormatter.DateText(f0_2.D(R.string.day, composerImpl), labelWidth,
                            large ? e.d_2.o(composerImpl, -79586431, R.dimen.font_big2, composerImpl, false)
                            : e.d_2.o(composerImpl, -79586312, R.dimen.font_option, composerImpl, false), labelLineHeight,
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX,
                            offsetY), labelHeight), composerImpl, 3072, 0);
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.n(baseModifier, largeGap), composerImpl);
                    String dayText;
                    if (date == null || (dayText = DateFormatter.formatDate(date, DateFormat2.ONLY_DAY)) == null) {
                        dayText = "";
                    }
                    DateFormatter.DateText(dayText, valueWidth,
                            large ? e.d_2.o(composerImpl, -79585603, R.dimen.font_big1, composerImpl, false)
                            : e.d_2.o(composerImpl, -79585484, R.dimen.font_text, composerImpl, false), 24,
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.j(baseModifier, offsetX,
                            -(float) 2), maxHeight * 0.8F), composerImpl, 3072, 0);
                    // Ends the row exactly as kind 0 does, and nothing may be emitted after it.
                    z0_2.x(composerImpl, false, true, false, false);
                    return;
                }
            default:
                {
                    // Reached for kind 2, and for any kind other than 0 or 1 that gets this far.
                    // invoke sends only kinds 0, 1 and 2 into composeContent.
                    Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                    if ((((changed & 0xe) == 0 ? changed | (!((Composer) composer).changed(BoxWithConstraints) ? 2 : changedBit) : changed) & 0x5b) == 18) {
                        Composer composerImpl = (Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The row reserves 12 on the left and 20 on the right, then a fixed label
                    // column. For a width of 400, availableWidth is 368, and contentWidth is 299
                    // when large is false or 189 when it is true.
                    float startPadding = 12;
                    float endPadding = 20;
                    float availableWidth = BoxWithConstraints.c() - (startPadding + endPadding);
                    float labelWidth = large ? 179 : 69;
                    float contentWidth = availableWidth - labelWidth;
                    // Only the nested box's height comes from maxHeight. Its width comes from the
                    // subtraction above.
                    float maxHeight = BoxWithConstraints.b();
                    l2.f_2 rowAlignment = l2.a_2.x0;
                    Modifier rowModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(baseModifier,
                            startPadding, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0.0F, endPadding, 0.0F, 11)
                            .d(androidx.compose.foundation.layout.c_2.c);
                    // The reservation is cast once here and passed on to the nested kind 1 lambda
                    // rather than read by this branch.
                    LastCheckedInReservation reservation = (LastCheckedInReservation) captured;
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(693286680);
                    MeasurePolicy measurePolicy = y0_2.a(k1.i_2.a, rowAlignment, composerImpl);
                    composerImpl.startReplaceGroup(-1323940314);
                    int keyHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Unlike kinds 0 and 1, the node's materialized modifier is rowModifier, so
                    // the padding and fill apply to the row node itself.
                    h2.a_2 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
                    if (!(composerImpl.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    s_2.F(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    s_2.F(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        z0_2.s(keyHash, composerImpl, keyHash, keyHashSetter);
                    }
                    e.d_2.G(composerImpl, materializer, composerImpl, zero, 2058660585);
                    // Both the border colour and the text colour are read from R.color.mdText1, so
                    // one resource controls both.
                    String label = f0_2.D(R.string.last_office_visit_date, composerImpl);
                    Modifier labelBase = androidx.compose.foundation.layout.c_2.n(baseModifier, labelWidth);
                    long borderColor = z_2.j(R.color.mdText1, composerImpl);
                    float spacing = 2;
                    Modifier labelModifier = androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.a_2.f(labelBase, 1, borderColor,
                            r1.f_2.a(spacing)), 0.0F, spacing, 1);
                    long textColor = z_2.j(R.color.mdText1, composerImpl);
                    // The density lookup and font choice sit inside their own replace group. Each
                    // large branch uses a distinct inner key, so flipping large replaces that
                    // group's content instead of reusing the other branch's slots.
                    composerImpl.startReplaceGroup(1373696675);
                    Density density = (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                    long fontSize;
                    if (large) {
                        composerImpl.startReplaceGroup(-849702315);
                        fontSize = density.D(WindowSizeUtils.dimensionResource(R.dimen.font_big2, composerImpl));
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-849702195);
                        fontSize = density.D(WindowSizeUtils.dimensionResource(R.dimen.font_option, composerImpl));
                        composerImpl.endReplaceGroup();
                    }
                    // The outer density group closes only after whichever inner group ran has
                    // closed, which keeps the group nesting balanced on both paths.
                    composerImpl.endReplaceGroup();
                    o5_2.b(label, labelModifier, textColor, fontSize, null, d0_2.r0, z.d_2.g(f0.h_2.a()), 0L, null, new z3.i_2(3), 0L, 0, false,
                            0, 0, null, null, composerImpl, 196608, 0, 130448);
                    // The box is given 80% of maxHeight and contentWidth, and its content is a new
                    // VisitDateLambda of kind 1 with the same reservation and large flag. That
                    // builds the year, month, date and day row inside it, with labels sized by
                    // large.
                    androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.e(baseModifier,
                            maxHeight * 0.8F), contentWidth), null, false, z.d_2.w(composerImpl, -379541069, new VisitDateLambda(1, reservation, large)), composerImpl, 3072, 6);
                    // Ends the labelled row after the nested box, following the same order as the
                    // other two branches.
                    z0_2.x(composerImpl, false, true, false, false);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 1 and 2 all forward the scope, composer and change bits to composeContent,
        // which switches on kind again. Every other kind treats p1 as a Modifier and returns a new
        // Modifier instead of Unit.
        switch (kind) {
            case 0:
                composeContent((t_2) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 1:
                composeContent((t_2) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            case 2:
                composeContent((t_2) p1, (Composer) p2, ((Number) p3).intValue());
                return unit;
            default:
                {
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    ((Number) p3).intValue();
                    Composer composerImpl = (Composer) composer;
                    // This branch opens two replace groups and closes both before returning, in
                    // reverse order, so it leaves the composer's group nesting as it found it.
                    composerImpl.startReplaceGroup(-196777734);
                    // The draw colour comes from a composition local, so a change in the provided
                    // value invalidates the remembered block through the check below.
                    long color = ((u1.y0_2) composerImpl.consume(u1.z0_2.a)).a;
                    composerImpl.startReplaceGroup(442417347);
                    boolean colorChanged = composerImpl.changed(color);
                    // Here captured must be a Function0, unlike the reservation carried by kinds 0
                    // to 2.
                    Function0 provider = (Function0) captured;
                    // The non-short-circuit | keeps all three changed calls running on every
                    // composition. Compose records each compared value in the slot table, so
                    // skipping one with || would shift the slots read later.
                    boolean providerChanged = colorChanged | composerImpl.changedInstance(provider);
                    boolean large = this.large;
                    boolean anyChanged = providerChanged | composerImpl.changed(large);
                    Object remembered = composerImpl.rememberedValue();
                    // Rebuild the draw block only when an input changed
                    if (anyChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A new block is built from colour, provider and large only when one of
                        // them changed or nothing is stored yet. Otherwise the same instance from
                        // the previous composition is reused.
                        remembered = new u1.f_2(color, provider, large);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 drawBlock = (Function1) remembered;
                    composerImpl.endReplaceGroup();
                    Modifier result = androidx.compose.ui.draw.a_2.e(modifier, drawBlock);
                    composerImpl.endReplaceGroup();
                    // The result is returned as the invoke value for this kind, in place of the
                    // Unit returned by the other kinds.
                    return result;
                }
        }
    }
}
