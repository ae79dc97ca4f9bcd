package app.task2;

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

import z1.i3_2;

import zb.va_2;

/**
 * Composable lambda with two variants: variant 0 builds a clickable modifier,
 * variant 1 lays out the column content of the top screen list item.
 */
public final class TopContentLambda extends Lambda implements Function3 {
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final Object handler;
    public final Object payload;

    /**
     * Variant 0 stores the label in target, the role in handler and onClick in payload, and invoke
     * casts them back in that order.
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
     * Variant 1 reuses the same fields: target holds the activity, handler the Function2 and
     * payload the i3_2 state.
     */
    public TopContentLambda(TopActivity topActivity, boolean enabled, Function2 dropdownState, i3_2 officeState) {
        super(3);
        this.variant = 1;
        this.target = topActivity;
        this.enabled = enabled;
        this.handler = dropdownState;
        this.payload = officeState;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        l2.l_2 emptyModifier = l2.l_2.b;
        // Only 0 and 1 are ever assigned, so every variant other than 0 takes the default branch.
        switch (this.variant) {
            case 0: {
                l2.o_2 receiver = (l2.o_2) receiverArg;
                z1.m_2 composer = (z1.m_2) composerArg;
                ((Number) changedArg).intValue();
                z1.q_2 composerImpl = (z1.q_2) composer;
                composerImpl.U(-756081143);
                DrawerFactory drawerFactory = (DrawerFactory) composerImpl.m(ThemeDefaults.themeProvider);
                composerImpl.U(-492369756);
                Object remembered = composerImpl.K();
                // Create the interaction source only when nothing has been remembered yet
                Object interactionSource = remembered == z1.l_2.X ? e.d_2.t(composerImpl) : remembered;
                // This t(false) pairs with U(-492369756) and runs whether or not a new interaction
                // source was created.
                composerImpl.t(false);
                l2.o_2 modifier = androidx.compose.foundation.a_2.h(emptyModifier, (j1.m_2) interactionSource,
                        drawerFactory, this.enabled, (String) this.target, (m3.f_2) this.handler,
                        (Function0) this.payload);

                // This t(false) pairs with U(-756081143) and must come after the modifier is
                // built.
                composerImpl.t(false);
                return modifier;
            }

            default: {
                androidx.compose.foundation.lazy.a_2 drawer = (androidx.compose.foundation.lazy.a_2) receiverArg;
                z1.m_2 composer2 = (z1.m_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(drawer, "$this$item");
                z1.q_2 composerImpl2;
                // The body is skipped only when the masked bits of changedArg equal exactly 16 and
                // B() also returns true; P() is then called and nothing is laid out.
                if ((intValue2 & 81) == 16 && (composerImpl2 = (z1.q_2) composer2).B()) {
                    composerImpl2.P();
                } else {

                    final l2.o_2 sized = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.layout.c_2.c,
                            xb.z_2.j(R.color.mdBackground8, composer2),
                            r2.i0_2.a), 0.0f, 15, 0.0f, 0.0f, 13);

                    final TopActivity topActivity = (TopActivity) this.target;
                    final boolean enabled = this.enabled;
                    Function2 dropdownState = (Function2) this.handler;
                    i3_2 mutableState = (i3_2) this.payload;

                    z1.q_2 composerImpl3 = (z1.q_2) composer2;
                    composerImpl3.U(-483455358);

                    e3.k0_2 columnMeasurePolicy = k1.u_2.a(
                            k1.i_2.e, l2.a_2.A0, composerImpl3);

                    composerImpl3.U(-1323940314);
                    int keyHash = composerImpl3.P;

                    z1.p1_2 localMap = composerImpl3.p();

                    g3.l_2.P.getClass();
                    g3.j_2 nodeFactory = g3.k_2.b;
                    h2.a_2 modifierComposable = androidx.compose.ui.layout.a_2.i(sized);

                    // If a is not a z1.d_2, va_2.k() is called, and should it return, throw null
                    // raises a NullPointerException.
                    if (!(composerImpl3.a instanceof z1.d_2)) {
                        va_2.k();
                        throw null;
                    }
                    composerImpl3.X();

                    // O selects between o(nodeFactory) and j0(); exactly one of them runs.
                    if (composerImpl3.O)
                        composerImpl3.o(nodeFactory);
                    else
                        composerImpl3.j0();

                    e0.s_2.F(composerImpl3, columnMeasurePolicy, g3.k_2.e);
                    e0.s_2.F(composerImpl3, localMap, g3.k_2.d);

                    g3.i_2 keyHashSetter = g3.k_2.f;
                    // When O is false and K() already equals keyHash, the setter call is skipped.
                    if (composerImpl3.O || !Intrinsics.areEqual(composerImpl3.K(), keyHash))
                        s1.z0_2.s(keyHash, composerImpl3, keyHash, keyHashSetter);

                    s1.z0_2.r(0, modifierComposable, new z1.i2_2(composerImpl3), composerImpl3, 2058660585);

                    k1.w_2 columnScope = k1.w_2.a;
                    // The value 16 is shared by the title's start padding and the spacers at 172
                    // and 189.
                    float padding = 16;

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, 28), composerImpl3);

                    final OfficeSetting office = (OfficeSetting) mutableState.getValue();
                    String officeName;
                    // A null office or a null clinicName both give an empty title instead of
                    // failing.
                    if (office == null || (officeName = office.clinicName) == null) {
                        officeName = "";
                    }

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

                    ScreenComposablesKt.showTopMenuList(topActivity, topActivity.getViewModel(), enabled, dropdownState, composerImpl3, 72);

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, 8), composerImpl3);

                    ScreenComposablesKt.showTopScreenDialogs(topActivity.getViewModel(), composerImpl3, 8);

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, 10), composerImpl3);

                    composerImpl3.t(false);
                    composerImpl3.t(true);
                    composerImpl3.t(false);
                    composerImpl3.t(false);

                    ScreenComposablesKt.showDivider(composerImpl3, 0);

                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, padding), composerImpl3);

                    // The state is read a second time here, and the grid is shown only when it is
                    // non-null, while the title at 155 falls back to an empty string.
                    OfficeSetting officeValue = (OfficeSetting) mutableState.getValue();
                    // U(-131772753) and t(false) at 196 run on both paths, so a null office still
                    // leaves the two calls paired.
                    composerImpl3.U(-131772753);
                    if (officeValue != null) {
                        ScreenComposablesKt.showMenuGrid(topActivity, topActivity.getViewModel(), officeValue, composerImpl3, 584);
                    }
                    composerImpl3.t(false);

                    float bottomMargin = 32;
                    // The list ends with a 32 spacer after the grid, or directly after the 16
                    // spacer when there is no office.
                    androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, bottomMargin), composerImpl3);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
