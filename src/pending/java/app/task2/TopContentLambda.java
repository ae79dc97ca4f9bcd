/*
 * Holds one Compose lambda with two behaviours, picked by the variant field that each constructor
 * fixes. Variant 0 returns a modifier built from the theme's DrawerFactory, a remembered
 * interaction source, and the label, role, click action and enabled flag given at construction.
 * Variant 1 emits a top-screen list item. That item is a column node holding the office name
 * title, the menu list and the dialogs, followed by a divider and, once an office setting is
 * present, the menu grid. The shared fields hold different types per variant, so each branch casts
 * them back to what its constructor stored.
 */
package app.task2;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;

import app.model.OfficeSetting;
import app.photo.ScreenComposablesKt;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.State;


/**
 * Composable lambda with two variants: variant 0 builds a clickable modifier,
 * variant 1 lays out the column content of the top screen list item.
 */
public final class TopContentLambda extends Lambda implements Function3 {
    /**
     * Chooses the invoke branch: the first constructor sets 0 and the second sets 1. Any value
     * other than 0 runs the item-content branch.
     */
    public final int variant;
    /**
     * Per variant, target holds the label or the TopActivity, handler holds the role or the
     * dropdown Function2, and payload holds the click Function0 or the office State; invoke casts
     * each one back accordingly.
     */
    public final Object target;
    public final boolean enabled;
    public final Object handler;
    public final Object payload;

    /**
     * Variant 0 constructor; super(3) declares the three invoke arguments, which are the receiver,
     * the composer and the changed mask.
     */
    public TopContentLambda(boolean enabled, String label, m3.f_2 role, Function0 onClick) {
        super(3);
        this.variant = 0;
        this.enabled = enabled;
        this.target = label;
        this.handler = role;
        this.payload = onClick;
    }

    /**
     * Variant 1 constructor; invoke reads officeState twice, so both the title and the grid follow
     * its current value.
     */
    public TopContentLambda(TopActivity topActivity, boolean enabled, Function2 dropdownState, State officeState) {
        super(3);
        this.variant = 1;
        this.target = topActivity;
        this.enabled = enabled;
        this.handler = dropdownState;
        this.payload = officeState;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        // Modifier.Companion is the empty base from which both branches chain their modifiers.
        l2.l_2 emptyModifier = androidx.compose.ui.Modifier.Companion;
        switch (this.variant) {
            case 0: {
                Modifier receiver = (Modifier) receiverArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-756081143);
                // Reads the DrawerFactory from the ThemeDefaults.themeProvider composition local,
                // so the current theme decides which factory reaches the modifier.
                DrawerFactory drawerFactory = (DrawerFactory) composerImpl.consume(ThemeDefaults.themeProvider);
                composerImpl.startReplaceGroup(-492369756);
                Object remembered = composerImpl.rememberedValue();
                // Create the interaction source only when nothing has been remembered yet
                Object interactionSource = remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? e.d_2.t(composerImpl) : remembered;
                composerImpl.endReplaceGroup();
                // Passes the empty modifier, the remembered interaction source, the theme's
                // factory and the stored enabled flag, label, role and click action in one call.
                // The result is this branch's return value, not Unit.
                Modifier modifier = androidx.compose.foundation.a_2.h(emptyModifier, (j1.m_2) interactionSource,
                        drawerFactory, this.enabled, (String) this.target, (m3.f_2) this.handler,
                        (Function0) this.payload);

                composerImpl.endReplaceGroup();
                return modifier;
            }

            default: {
                // The receiver must be non-null, because the checkNotNullParameter call below
                // throws otherwise.
                androidx.compose.foundation.lazy.a_2 drawer = (androidx.compose.foundation.lazy.a_2) receiverArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(drawer, "$this$item");
                Composer composerImpl2;
                // The body is skipped only when the changed mask ANDed with 81 equals 16 and the
                // composer's B() check is true. For example, a mask of 18 gives 16 and can skip,
                // while 17 gives 17 and always runs the body.
                if ((intValue2 & 81) == 16 && (composerImpl2 = (Composer) composer2).B()) {
                    composerImpl2.skipToGroupEnd();
                } else {

                    // Root modifier for the column, starting from c_2.c with the mdBackground8
                    // colour resource and r2.i0_2.a, then passed through b_2.p with 15 in its
                    // second position.
                    final Modifier sized = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.layout.c_2.c,
                            xb.z_2.j(R.color.mdBackground8, composer2),
                            r2.i0_2.a), 0.0f, 15, 0.0f, 0.0f, 13);

                    // Copies the variant-1 fields into typed locals for the column body.
                    final TopActivity topActivity = (TopActivity) this.target;
                    final boolean enabled = this.enabled;
                    Function2 dropdownState = (Function2) this.handler;
                    State mutableState = (State) this.payload;

                    Composer composerImpl3 = (Composer) composer2;
                    // The column measure policy from k1.i_2.e and l2.a_2.A0 is built inside this
                    // group, before the node is emitted.
                    composerImpl3.startReplaceGroup(-483455358);

                    MeasurePolicy columnMeasurePolicy = k1.u_2.a(
                            k1.i_2.e, l2.a_2.A0, composerImpl3);

                    composerImpl3.startReplaceGroup(-1323940314);
                    // The compound key hash and the current composition locals are captured before
                    // the node starts, then written onto it below.
                    int keyHash = composerImpl3.getCompoundKeyHash();

                    CompositionLocalMap localMap = composerImpl3.getCurrentCompositionLocalMap();

                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    h2.a_2 modifierComposable = androidx.compose.ui.layout.LayoutKt.materializerOf(sized);

                    // If a is not a z1.d_2, androidx.compose.runtime.ComposablesKt.invalidApplier() is called, and should it return, throw null
                    // raises a NullPointerException.
                    if (!(composerImpl3.getApplier() instanceof Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composerImpl3.startReusableNode();

                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused.
                    if (composerImpl3.getInserting())
                        composerImpl3.createNode(nodeFactory);
                    else
                        composerImpl3.useNode();

                    // The measure policy and the resolved composition locals reach the node
                    // through the ComposeUiNode setters.
                    e0.s_2.F(composerImpl3, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    e0.s_2.F(composerImpl3, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());

                    Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash setter runs only on insertion or when the remembered value
                    // differs from keyHash, so recomposition skips redundant writes.
                    if (composerImpl3.getInserting() || !Intrinsics.areEqual(composerImpl3.rememberedValue(), keyHash))
                        s1.z0_2.s(keyHash, composerImpl3, keyHash, keyHashSetter);

                    // Applies the materialized modifier to the node before any children are
                    // emitted.
                    s1.z0_2.r(0, modifierComposable, new z1.i2_2(composerImpl3), composerImpl3, 2058660585);

                    k1.w_2 columnScope = k1.w_2.a;
                    float padding = 16;

                    // Calls b_2.c with a modifier built from 28; the same pattern with 16, 8, 10,
                    // 16 and 32 separates the later sections.
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, 28), composerImpl3);

                    final OfficeSetting office = (OfficeSetting) mutableState.getValue();
                    String officeName;
                    // The title falls back to an empty string when no office setting is loaded or
                    // its clinicName is null.
                    if (office == null || (officeName = office.clinicName) == null) {
                        officeName = "";
                    }

                    // The title modifier is aligned through the column scope with l2.a_2.z0 and
                    // then given 16 and 48 through b_2.p.
                    ScreenComposablesKt.showSectionTitle(
                            0,
                            composerImpl3,
                            androidx.compose.foundation.layout.b_2.p(
                                    columnScope.b(emptyModifier, l2.a_2.z0),
                                    padding,
                                    0.0f,
                                    48,
                                    0.0f, 10),
                            officeName);

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, padding), composerImpl3);

                    // The menu list receives the activity, its view model, the stored enabled flag
                    // and the dropdown function.
                    ScreenComposablesKt.showTopMenuList(topActivity, topActivity.getViewModel(), enabled, dropdownState, composerImpl3, 72);

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, 8), composerImpl3);

                    ScreenComposablesKt.showTopScreenDialogs(topActivity.getViewModel(), composerImpl3, 8);

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, 10), composerImpl3);

                    // These four calls close, in reverse order, the groups and the node opened
                    // from the first startReplaceGroup onward, and they must stay balanced with
                    // those starts.
                    composerImpl3.endReplaceGroup();
                    composerImpl3.endNode();
                    composerImpl3.endReplaceGroup();
                    composerImpl3.endReplaceGroup();

                    // The divider and everything after it are emitted outside the column node.
                    ScreenComposablesKt.showDivider(composerImpl3, 0);

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, padding), composerImpl3);

                    // Reads the office state again; the grid's group wraps the null check, so the
                    // grid appears only once a setting exists and the following groups keep their
                    // place.
                    OfficeSetting officeValue = (OfficeSetting) mutableState.getValue();
                    composerImpl3.startReplaceGroup(-131772753);
                    if (officeValue != null) {
                        ScreenComposablesKt.showMenuGrid(topActivity, topActivity.getViewModel(), officeValue, composerImpl3, 584);
                    }
                    composerImpl3.endReplaceGroup();

                    float bottomMargin = 32;
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, bottomMargin), composerImpl3);
                }
                break;
            }
        }
        // Variant 1 ends here with Unit; only variant 0 returns a value.
        return Unit.INSTANCE;
    }
}
