/*
 * Implements a three-argument Kotlin lambda whose variant code X is fixed at construction and
 * picks its behaviour, while Y and Z hold two captured values that each variant casts to its own
 * types. invoke routes variants 0 to 2 into c, which builds and returns a Modifier and caches its
 * pieces in the composer. Variant 3 resolves a Typeface for a span style and sets it on a
 * Spannable. Variants 4 and 6 go to g for BoxWithConstraints content, and variant 5 lays out a
 * column holding two content lambdas. Variant 7 and above, and negative values, go to e for
 * lazy-list item content. Each variant relies on its caller to pass captures and arguments of the
 * types it casts to, or a ClassCastException follows.
 */
package g1;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import app.model.Histories;
import app.model.OfficeHistories;
import app.model.PatientNextReservations;
import app.model.RegistrationCard;

import app.core.aa_2;
import app.core.hc_2;

import androidx.compose.runtime.State;
import z1.j3_2;

import zb.xa_2;

public final class m1_2 extends Lambda implements Function3 {
    /**
     * Variant code that every method switches on, so it must match the types stored in Y and Z.
     */
    public final int X;
    /**
     * First capture, whose type depends on X: a nullable k1_2 for variant 0, a Spannable for 3, an
     * OfficeHistories for 9, and an activity for 7, 8 and the default item branch.
     */
    public final Object Y;
    /**
     * Second capture, also cast per variant: a j1.l_2 for variant 0, the Function4 typeface
     * resolver for 3, the ReservationActivity for 9, and the data model shown by variant 8 and the
     * default item branch.
     */
    public final Object Z;

    /**
     * The arity 3 given to Lambda matches the three parameters of invoke.
     */
    public m1_2(Object capture1, int variant, Object capture2) {
        X = variant;
        Y = capture1;
        Z = capture2;
        super(3);
    }

    /**
     * Builds the Modifier for variant 0, variant 1 and any other value, which invoke only sends as
     * 2. Each branch caches with the same pattern: it reads the slot with K and rebuilds only when
     * the slot holds the empty sentinel or g reports a changed key, then stores with g0. The U and
     * t calls must keep the order and count shown, because removing one changes the sequence the
     * composer sees.
     */
    public final Modifier c(Modifier modifier, Composer composer) {
        // Sentinel for a slot that was never written, compared by identity below to detect the
        // first composition.
        xa_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (X) {
            case 0: {
                ComposerImpl impl = (ComposerImpl) composer;
                impl.U(-353972293);
                k1_2 ownerLocal = (k1_2) Y;
                // A null Y falls back to the shared y1_2.a, so this branch also works without a
                // k1_2; either way a(...) turns Z into the l1_2 that does the drawing.
                l1_2 ownerResult = (ownerLocal == null ? y1_2.a : ownerLocal).a((j1.l_2) Z, impl);
                impl.U(1157296644);
                boolean changed = impl.g(ownerResult);
                Object value = impl.K();
                // The o1_2 wrapper is rebuilt only when ownerResult changed or the slot is empty,
                // so its identity stays stable across recompositions with the same result.
                if (changed || value == empty) {
                    value = new o1_2(ownerResult);
                    impl.g0(value);
                }
                impl.t(false);
                o1_2 holder = (o1_2) value;
                impl.t(false);
                // The o1_2 is returned as the Modifier; its f forwards drawing to ownerResult.c.
                return holder;
            }
            case 1: {
                ComposerImpl impl = (ComposerImpl) composer;
                impl.U(-102778667);
                impl.U(773894976);
                impl.U(-492369756);
                Object value = impl.K();
                // The z1.b0_2 that wraps the context from z1.r_2.i is created only on the first
                // composition and is never rebuilt, so scope below stays the same object across
                // recompositions.
                if (value == empty) {
                    bq.f_2 context = z1.r_2.i(impl);
                    z1.b0_2 contextHolder = new z1.b0_2(context);
                    impl.g0(contextHolder);
                    value = contextHolder;
                }
                impl.t(false);
                CoroutineScope scope = ((z1.b0_2) value).X;
                Object stateHolder = s1.z0_2.f(impl, false, -492369756);
                // The second remembered slot is a MutableState that starts at null, uses
                // structural equality, and is likewise created only once.
                if (stateHolder == empty) {
                    stateHolder = ag.a_2.z(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    impl.g0(stateHolder);
                }
                impl.t(false);
                MutableState observable = (MutableState) stateHolder;
                // observable1 is derived from Y through ag.a_2.C and is later handed to s1.e2_2
                // alongside the null-initialised state.
                MutableState observable1 = ag.a_2.C((Function1) Y, impl);
                j1.m_2 source = (j1.m_2) Z;
                impl.U(-585649902);
                // The non-short-circuit | runs g for both keys on every pass, so the composer sees
                // both comparisons even when the first already reports a change.
                boolean changed = impl.g(observable) | impl.g(source);
                Object callbackValue = impl.K();
                if (changed || callbackValue == empty) {
                    // The callback captures the current observable and source, and the literal 12
                    // selects the s_2 variant.
                    callbackValue = new s_2(observable, 12, source);
                    impl.g0(callbackValue);
                }
                Function1 callback = (Function1) callbackValue;
                impl.t(false);
                // The callback is registered against source through z1.r_2.a before the result
                // modifier is built.
                z1.r_2.a(source, callback, impl);
                // The result starts from the empty Modifier companion and binds source together
                // with an s1.e2_2 that holds scope, both states and source.
                Modifier result = b3.i0_2.a(androidx.compose.ui.Modifier.Companion, source, new s1.e2_2(scope, observable, source, observable1, null));
                impl.t(false);
                return result;
            }
            default: {
                ComposerImpl impl = (ComposerImpl) composer;
                impl.U(759876635);
                // Y must be a Function0, because it seeds the State built once below.
                Function0 selectionState = (Function0) Y;
                f1.p_2 spec = u1.i0_2.a;
                Object value = s1.z0_2.e(impl, -1589795249, -492369756);
                // The State is created from selectionState only on the first composition, so later
                // recompositions keep it even if Y changes.
                if (value == empty) {
                    value = ag.a_2.r(selectionState);
                    impl.g0(value);
                }
                impl.t(false);
                State colorState = (State) value;
                impl.U(-492369756);
                Object value4 = impl.K();
                // The f1.d_2 is built once from the colour value colorState holds at first
                // composition, plus u1.i0_2.b and u1.i0_2.c, and is then reused; later changes to
                // colorState do not rebuild it here.
                if (value4 == empty) {
                    long colorValue = ((q2.c_2) colorState.getValue()).a;
                    q2.c_2 color = new q2.c_2(colorValue);
                    f1.v1_2 brush = u1.i0_2.b;
                    long color1Value = u1.i0_2.c;
                    q2.c_2 color1 = new q2.c_2(color1Value);
                    value4 = new f1.d_2(color, brush, color1, 8);
                    impl.g0(value4);
                }
                impl.t(false);
                f1.d_2 gradient = (f1.d_2) value4;
                // z1.r_2.c receives the constant Unit key together with a u1.h0_2 over colorState
                // and gradient.
                z1.r_2.c(Unit.INSTANCE, new u1.h0_2(colorState, gradient, null), impl);
                f1.n_2 gradientColor = gradient.c;
                impl.t(false);
                Function1 onClick = (Function1) Z;
                impl.U(1714568984);
                boolean changed = impl.g(gradientColor);
                Object value5 = impl.K();
                // clickAction is keyed only on gradient.c, so it is rebuilt only when g reports
                // that field changed or the slot is empty.
                if (changed || value5 == empty) {
                    value5 = new l1.n_2(gradientColor, 4);
                    impl.g0(value5);
                }
                Function0 clickAction = (Function0) value5;
                impl.t(false);
                // Z maps the Function0 to the returned Modifier, so the caller decides how
                // clickAction is attached.
                Modifier result = (Modifier) onClick.invoke(clickAction);
                impl.t(false);
                return result;
            }
        }
    }

    /**
     * Builds lazy-list item content for variants 7, 8, 9 and any other value. Each branch rejects
     * a null scope, then returns early when the flag test passes and B() is true.
     */
    public final void e(androidx.compose.foundation.lazy.a_2 scope, Composer composer, int flags) {
        switch (X) {
            case 7: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // When bits 0xe are clear, 4 or 2 is added depending on g(scope), and the result
                // is masked with 0x5b. Example: flags 16 with g false gives 18, and 18 & 0x5b is
                // 18, so B() decides; with g true it gives 20, which masks to 16, so the body
                // runs.
                if ((((flags & 0xe) == 0 ? flags | (((ComposerImpl) composer).g(scope) ? 4 : 2) : flags) & 0x5b) == 18) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.P();
                        return;
                    }
                }
                // The item's modifier comes from scope, and the column is measured with k1.i_2.e
                // and l2.a_2.z0.
                Modifier modifier = androidx.compose.foundation.lazy.a_2.a(scope);
                k1.d_2 alignment = k1.i_2.e;
                ZaldaVikListActivity activity = (ZaldaVikListActivity) Y;
                Modifier modifier1 = (Modifier) Z;
                ComposerImpl impl = (ComposerImpl) composer;
                impl.U(-483455358);
                MeasurePolicy columnMeasure = k1.u_2.a(alignment, l2.a_2.z0, impl);
                impl.U(-1323940314);
                int keyHash = impl.P;
                CompositionLocalMap compositionLocal = impl.p();
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                h2.a_2 measureBlock = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
                // Fails with invalidApplier when impl.a is not an Applier; that call throws, so
                // the throw null after it is not reached.
                if (!(impl.a instanceof Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.X();
                if (impl.O) impl.o(factory); else impl.j0();
                e0.s_2.F(impl, columnMeasure, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                e0.s_2.F(impl, compositionLocal, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is written only when O is true or the value read by K
                // differs from keyHash, so an unchanged recomposition makes no extra set.
                if (impl.O || !Intrinsics.areEqual(impl.K(), keyHash)) {
                    s1.z0_2.s(keyHash, impl, keyHash, setter);
                }
                // ListTopContent must run between this call and the s1.z0_2.x call that follows
                // it, so it lands inside the column node opened above.
                s1.z0_2.r(0, measureBlock, new z1.i2_2(impl), impl, 2058660585);
                activity.ListTopContent(modifier1, impl, 64);
                s1.z0_2.x(impl, false, true, false, false);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // A simpler skip test: flags 16 masks to 16 and lets B() decide, while flags 17
                // masks to 17 and the body always runs.
                if ((flags & 0x51) == 16) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.P();
                        return;
                    }
                }
                ((BelleRenActivity) Y).HistoryContent((Histories) Z, composer, 72);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.P();
                        return;
                    }
                }
                // The OfficeHistories is passed to aa_2.o directly and is also captured in the
                // d4.h_2 callback together with the ReservationActivity from Z.
                OfficeHistories histories = (OfficeHistories) Y;
                aa_2.o(histories, new d4.h_2((ReservationActivity) Z, 20, histories), composer, 8);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((flags & 0x51) == 16) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.P();
                        return;
                    }
                }
                // For the default item branch, Y must be a ReservationActivity and Z its
                // PatientNextReservations.
                hc_2.B((ReservationActivity) Y, (PatientNextReservations) Z, composer, 72);
                return;
            }
        }
    }

    /**
     * Dispatches on X. arg3 is cast to Number in every branch, so a non-Number third argument
     * throws even where its value is ignored.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // This boxed zero is the flags argument given to both content lambdas in variant 5.
        Integer zero = 0;
        Unit unit = Unit.INSTANCE;
        switch (X) {
            case 0: {
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Number) arg3).intValue();
                // Variants 0, 1 and 2 all share c, which switches on X again; the int from arg3 is
                // read and discarded.
                return c(modifier, composer);
            }
            case 1: {
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Number) arg3).intValue();
                return c(modifier, composer);
            }
            case 2: {
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Number) arg3).intValue();
                return c(modifier, composer);
            }
            case 3: {
                o3.z_2 spanStyle = (o3.z_2) arg1;
                int start = ((Number) arg2).intValue();
                int end = ((Number) arg3).intValue();
                // For variant 3, arg1 is the span style, and arg2 and arg3 are the start and end
                // offsets applied to the Spannable held in Y.
                Spannable spannable = (Spannable) Y;
                Function4 resolver = (Function4) Z;
                t3.s_2 fontFamily = spanStyle.f;
                t3.d0_2 fontWeight = spanStyle.c;
                // Missing style parts get defaults before resolving: weight t3.d0_2.s0, style 0
                // and synthesis 1. Example: a style with only a font family resolves with (family,
                // s0, 0, 1).
                t3.d0_2 weight = fontWeight == null ? t3.d0_2.s0 : fontWeight;
                t3.z_2 style = spanStyle.d;
                int styleValue = style != null ? style.a : 0;
                t3.z_2 styleBox = new t3.z_2(styleValue);
                t3.a0_2 synthesis = spanStyle.e_3;
                int synthesisValue = synthesis != null ? synthesis.a : 1;
                // Z is a Function4 that must return a Typeface, or this cast fails.
                Typeface typeface = (Typeface) resolver.invoke(fontFamily, weight, styleBox, new t3.a0_2(synthesisValue));
                // The resolved Typeface is applied from start to end through an r3.m_2 span.
                spannable.setSpan(new r3.m_2(typeface), start, end, 33);
                return unit;
            }
            case 4: {
                // Variants 4 and 6 both go through g, which switches on X again.
                g((k1.t_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            }
            case 5: {
                k1.v_2 columnScope = (k1.v_2) arg1;
                Composer composer = (Composer) arg2;
                int flags = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                // For variant 5, arg1 is the Card's column scope, and the same 0x51 skip test as
                // in e applies.
                if ((flags & 0x51) == 16) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.P();
                        return unit;
                    }
                }
                // The two composable slots captured in Y and Z are emitted in this order into one
                // column built on the bare Modifier companion.
                Function2 contentA = (Function2) Y;
                Function2 contentB = (Function2) Z;
                ComposerImpl impl = (ComposerImpl) composer;
                impl.U(-483455358);
                l2.l_2 companion = androidx.compose.ui.Modifier.Companion;
                MeasurePolicy columnMeasure = k1.u_2.a(k1.i_2.c, l2.a_2.z0, impl);
                impl.U(-1323940314);
                int keyHash = impl.P;
                CompositionLocalMap compositionLocal = impl.p();
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                h2.a_2 measureBlock = androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
                if (!(impl.a instanceof Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.X();
                if (impl.O) impl.o(factory); else impl.j0();
                e0.s_2.F(impl, columnMeasure, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                e0.s_2.F(impl, compositionLocal, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.O || !Intrinsics.areEqual(impl.K(), keyHash)) {
                    s1.z0_2.s(keyHash, impl, keyHash, setter);
                }
                // The slots run after e.d_2.G and before the four t calls, whose true and false
                // order mirrors the groups opened above and must stay as written.
                e.d_2.G(impl, measureBlock, impl, zero, 2058660585);
                contentA.invoke(impl, zero);
                contentB.invoke(impl, zero);
                impl.t(false);
                impl.t(true);
                impl.t(false);
                impl.t(false);
                return unit;
            }
            case 6: {
                g((k1.t_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            }
            case 7: {
                e((androidx.compose.foundation.lazy.a_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            }
            case 8: {
                e((androidx.compose.foundation.lazy.a_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            }
            case 9: {
                e((androidx.compose.foundation.lazy.a_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            }
            default: {
                // Variant 7 and above, and negative values, reach e through these branches; e's
                // own default covers every value other than 7, 8 and 9.
                e((androidx.compose.foundation.lazy.a_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return unit;
            }
        }
    }

    /**
     * Builds BoxWithConstraints content for variant 4 and any other value, which invoke only sends
     * as 6. Both branches reject a null scope and use the same skip test on flags as variant 7 of
     * e.
     */
    public final void g(k1.t_2 boxScope, Composer composer, int flags) {
        switch (X) {
            case 4: {
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                if ((((flags & 0xe) == 0 ? flags | (((ComposerImpl) composer).g(boxScope) ? 4 : 2) : flags) & 0x5b) == 18) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.P();
                        return;
                    }
                }
                float maxWidth = boxScope.b();
                // maxWidth from the box scope is captured in f1.p1_2 with the RegistrationCard
                // from Z, and Y supplies the Modifier passed to xb.z_2.b along with k1.i_2.g(4).
                xb.z_2.b((Modifier) Y, null, null, false, k1.i_2.g(4), null, null, false, new f1.p1_2(maxWidth, 1, (RegistrationCard) Z), composer, 24576, 238);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                if ((((flags & 0xe) == 0 ? flags | (((ComposerImpl) composer).g(boxScope) ? 4 : 2) : flags) & 0x5b) == 18) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.P();
                        return;
                    }
                }
                j3_2 density = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
                ComposerImpl impl = (ComposerImpl) composer;
                // paddingTop converts a value derived from boxScope.b through t0 of the current
                // LocalDensity, so it follows both the box constraints and the density.
                float paddingTop = ((Density) impl.m(density)).t0(a4.a_2.g(boxScope.b));
                // Subtracted from paddingTop to give the inner column's padding: for example, a
                // paddingTop of 400 gives 240, and any value under 160 gives a negative amount.
                float margin = 160;
                l2.l_2 companion = androidx.compose.ui.Modifier.Companion;
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.c;
                long background = xb.z_2.j(R.color.mdBackground, impl);
                r2.h0_2 shape = r2.i0_2.a;
                // The outer column fills the width, with the mdBackground colour and shape
                // r2.i0_2.a.
                Modifier backgroundModifier = androidx.compose.foundation.a_2.e(fillWidth, background, shape);
                ConfirmPhoneNumberActivity activity = (ConfirmPhoneNumberActivity) Y;
                // Z is a MutableState whose value must be a non-null String; a null value throws
                // NullPointerException at the length check below.
                State numberState = (MutableState) Z;
                impl.U(-483455358);
                k1.c_2 arrangement = k1.i_2.c;
                l2.e_2 alignment = l2.a_2.z0;
                MeasurePolicy columnMeasure = k1.u_2.a(arrangement, alignment, impl);
                impl.U(-1323940314);
                int keyHash = impl.P;
                CompositionLocalMap compositionLocal = impl.p();
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                h2.a_2 measureBlock = androidx.compose.ui.layout.LayoutKt.materializerOf(backgroundModifier);
                // Checked once and reused for the inner column, together with factory and the
                // three setters, because both nodes are created through the same steps.
                boolean isComposer = impl.a instanceof Applier;
                if (!isComposer) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.X();
                if (impl.O) impl.o(factory); else impl.j0();
                Function2 setA = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                e0.s_2.F(impl, columnMeasure, setA);
                Function2 setB = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                e0.s_2.F(impl, compositionLocal, setB);
                Function2 setC = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (impl.O || !Intrinsics.areEqual(impl.K(), keyHash)) {
                    s1.z0_2.s(keyHash, impl, keyHash, setC);
                }
                s1.z0_2.r(0, measureBlock, new z1.i2_2(impl), impl, 2058660585);
                // The inner column has the same background and is padded by paddingTop minus
                // margin through c_2.e; it is opened inside the outer column's content.
                Modifier paddedModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.a_2.e(companion, xb.z_2.j(R.color.mdBackground, impl), shape), paddingTop - margin);
                impl.U(-483455358);
                MeasurePolicy columnMeasure1 = k1.u_2.a(arrangement, alignment, impl);
                impl.U(-1323940314);
                int keyHash1 = impl.P;
                CompositionLocalMap compositionLocal1 = impl.p();
                h2.a_2 measureBlock1 = androidx.compose.ui.layout.LayoutKt.materializerOf(paddedModifier);
                if (!isComposer) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                    throw null;
                }
                impl.X();
                if (impl.O) impl.o(factory); else impl.j0();
                e0.s_2.F(impl, columnMeasure1, setA);
                e0.s_2.F(impl, compositionLocal1, setB);
                if (impl.O || !Intrinsics.areEqual(impl.K(), keyHash1)) {
                    s1.z0_2.s(keyHash1, impl, keyHash1, setC);
                }
                s1.z0_2.r(0, measureBlock1, new z1.i2_2(impl), impl, 2058660585);
                // The inner column holds TopContent, InputContent, the optional MessageText and
                // finally b_2.c with a k1.v_2 modifier; reordering these calls reorders the
                // children.
                activity.TopContent(impl, 8);
                ConfirmPhoneNumberActivity.InputContent(activity, impl, 8);
                impl.U(363929808);
                // MessageText is emitted only for a non-empty string; with an empty string, the
                // group opened by U(363929808) stays empty but is still closed by the t(false)
                // after it.
                if (((String) numberState.getValue()).length() > 0) {
                    activity.MessageText(64, impl, (String) numberState.getValue());
                }
                impl.t(false);
                androidx.compose.foundation.layout.b_2.c(k1.v_2.a(companion), impl);
                // These four calls close the inner column, so BottomContent is added to the outer
                // column after it; the final four calls close the outer column.
                impl.t(false);
                impl.t(true);
                impl.t(false);
                impl.t(false);
                ConfirmPhoneNumberActivity.BottomContent(activity, impl, 8);
                impl.t(false);
                impl.t(true);
                impl.t(false);
                impl.t(false);
                return;
            }
        }
    }
}
