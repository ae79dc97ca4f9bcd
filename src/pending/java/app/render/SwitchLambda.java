/*
 * Packs many unrelated one-argument callbacks into a single Kotlin Lambda, where the kind fixed at
 * construction and three untyped captured objects decide which branch runs. invoke is the only
 * Function1 entry point. It casts its argument and either handles the kind inline or forwards to a
 * helper (measure, scrollBy, drawItems, drawContent, buildList or invoke(Throwable)), and each
 * helper switches on kind again. The captured objects are reinterpreted per kind, so the kind and
 * the argument types passed in must agree, or the casts throw ClassCastException. The branches
 * cover layout placement, scroll consumption, text-field key commands with an undo/redo history,
 * drag-and-drop target lookup, mapping and dispatching of p9 state subclasses, and a boolean
 * result that either posts a denial event or launches a content URI.
 */
package app.render;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.t_2;

import b.e0_2;

import app.flow.u_2;

import e3.j0_2;
import e3.x0_2;
import e3.y0_2;

import events.AppEvents;

import f1.p0_2;

import g3.n1_2;
import g3.v1_2;
import g3.w1_2;

import kotlin.jvm.internal.Ref;

import h1.s_2;
import h1.u1_2;

import h3.q1_2;

import j2.v_2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import compose.layout.o0_2;
import compose.layout.r0_2;
import compose.layout.u0_2;
import compose.layout.w0_2;

import app.dispatch.x_2;

import app.media.MediaCache;

import n1.i0_2;

import nn.f0_2;

import o3.c0_2;
import o3.d0_2;

import payment.ui.PaymentItemContent;

import r2.n0_2;
import r2.q_2;
import r2.t0_2;

import s.b0_2;

import app.state2.c1_2;
import app.state2.l2_2;
import app.state2.m2_2;
import app.state2.o2_2;
import app.state2.y1_2;

import u3.g0_2;
import u3.z_2;

import v8.h0_2;

import w1.c4_2;
import w1.r2_2;
import w1.s2_2;

import app.handlers.n_2;

import wp.d1_2;

import app.core.bf_2;
import app.core.c2_2;
import app.core.cc_2;
import app.core.hc_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import z1.l0_2;
import z1.m0_2;

import z3.o_2;

import zb.va_2;

/**
 * Several small lambdas merged into one class; {@link #kind} selects which body runs.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction and read by every method to pick a branch. invoke handles 0 to 28 by
     * number, and any other value falls through to buildList's second branch. Each helper method's
     * own default branch serves one specific kind (for example 9 in drawItems, 23 in measure), so
     * adding a new kind means editing both invoke and the helper.
     */
    public final int kind;
    /**
     * The three captured objects have no fixed type; each branch casts them to what it needs. For
     * kind 0, for example, arg1 is the e0_2 dispatcher, arg2 the t_2 owner and arg3 the
     * BackCallback.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * super(1) declares arity 1 to kotlin.jvm.internal.Lambda, which matches the single-argument
     * invoke that Function1 requires.
     */
    public SwitchLambda(Object arg1, Object arg2, Object arg3, int kind) {
        super(1);
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Reached from invoke for kinds 0, 1, 15, 16 and 23, where kind 23 lands in the default
     * branch. Each branch builds a result object from the captured arguments, and some branches
     * register or mutate something first. The scope argument is not read by any branch.
     */
    public final l0_2 measure(m0_2 scope) {
        int kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            // Registration happens before the result is built, so the returned DisposableResult
            // (tag 1) wraps the same callback instance that the dispatcher now holds for owner.
            case 0: {
                e0_2 dispatcher = (e0_2) arg1;
                t_2 owner = (t_2) arg2;
                BackCallback callback = (BackCallback) arg3;
                dispatcher.a(owner, callback);
                return new DisposableResult(1, callback);
            }
            // No registration or mutation here. arg2 is passed through to e1.h_2 untyped, between
            // the v_2 entries and the u_2 value.
            case 1: {
                v_2 entries = (v_2) arg1;
                u_2 transition = (u_2) arg3;
                return new e1.h_2(entries, arg2, transition);
            }
            // Creates a new b0_2 observer (tag 1) around the arg3 state for every call and
            // registers it with the lifecycle under the arg2 owner. The returned p0_2 (tag 7)
            // keeps both the lifecycle and that exact observer instance.
            case 15: {
                MutableState state = (MutableState) arg3;
                b0_2 observer = new b0_2(1, state);
                a0_2 lifecycle = (a0_2) arg1;
                lifecycle.e((t_2) arg2, observer);
                return new p0_2(lifecycle, 7, observer);
            }
            // Keys must be unique in registry.b. The check runs before any mutation, so a
            // duplicate leaves both maps untouched. Example: if "x" is already present, this
            // throws IllegalArgumentException("Key x was used multiple times "). Otherwise the key
            // is dropped from registry.a first and then mapped to the arg3 entry in registry.b.
            case 16: {
                i2.j_2 registry = (i2.j_2) arg1;
                if (registry.b.containsKey(arg2)) {
                    String message = "Key " + arg2 + " was used multiple times ";
                    throw new IllegalArgumentException(message);
                }
                registry.a.remove(arg2);
                Map registered = registry.b;
                i2.i_2 entry = (i2.i_2) arg3;
                registered.put(arg2, entry);
                return new e1.h_2(entry, registry, arg2);
            }
            // Kind 23. The entry is appended to the shared v_2 list before the result is built, so
            // each call grows the list by one, and the same list and entry are handed to e1.h_2
            // with the arg3 navigator.
            default: {
                v_2 entries = (v_2) arg1;
                v8.j_2 entry = (v8.j_2) arg2;
                entries.add(entry);
                n_2 navigator = (n_2) arg3;
                return new e1.h_2(navigator, entry, entries);
            }
        }
    }

    /**
     * Reached from invoke for kinds 4 and 14. invoke converts the boxed Number argument to a float
     * before calling.
     */
    public final void scrollBy(float delta) {
        int kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            // The sign turns delta into the direction u1_2 works in, and multiplying the result by
            // the same sign converts the consumed amount back. Only magnitudes are compared.
            // Example: C0 false and delta 10 gives scaled -10. If a(-10) returns -6, consumed is
            // 6, and since 6 < 10 the job in arg3 is cancelled with "(6.0 < 10.0)" in the message.
            case 4: {
                float sign;
                if (((s_2) arg1).C0) {
                    sign = 1.0F;
                } else {
                    sign = -1.0F;
                }
                float scaled = sign * delta;
                float consumed = ((u1_2) arg2).a(scaled) * sign;
                if (Math.abs(consumed) < Math.abs(delta)) {
                    d1_2 job = (d1_2) arg3;
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta
                            + ")";
                    CancellationException cancellation = new CancellationException(message);
                    // Throwable.initCause may be called only once, so fixing the cause to null
                    // here means later code cannot attach a different cause to this exception.
                    cancellation.initCause(null);
                    job.f(cancellation);
                }
                return;
            }
            // Kind 14. An s2_2 block carrying the c4_2 state and delta is passed to hc_2.c0 with
            // the arg1 scope. Then an r2_2 built from the same state and the arg3 Function0 is
            // attached to the returned object through R.
            default: {
                c4_2 state;
                hc_2.c0((wp.a0_2) arg1, null, 0, new s2_2(state = (c4_2) arg2, delta, null), 3)
                        .R(new r2_2(state, (Function0) arg3, 1));
                return;
            }
        }
    }

    /**
     * Reached from invoke for kinds 5 to 9. The x0_2 argument is the placement scope that each
     * branch places a y0_2 placeable into.
     */
    public final void drawItems(x0_2 scope) {
        int kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            // A0 and B0 are converted to integer pixels through density.W. Both branches compute
            // the same coordinates. The C0 flag only picks between x0_2.g, which takes the scope,
            // and x0_2.c, which takes a fixed 0.0F as its last argument.
            case 5: {
                o0_2 offset = (o0_2) arg1;
                if (offset.C0) {
                    y0_2 placeable = (y0_2) arg2;
                    Density density = (e3.m0_2) arg3;
                    x0_2.g(scope, placeable, density.W(offset.A0), density.W(offset.B0));
                } else {
                    y0_2 placeable = (y0_2) arg2;
                    Density density = (e3.m0_2) arg3;
                    int x = density.W(offset.A0);
                    int y = density.W(offset.B0);
                    x0_2.c(placeable, x, y, 0.0F);
                }
                return;
            }
            // The A0 function, given the density from arg2, returns a packed long with x in the
            // high 32 bits and y in the low 32 bits. Example: 0x0000000A_00000014 yields x = 10
            // and y = 20. B0 picks x0_2.h, or x0_2.k with null and 12 as its extra arguments.
            case 6: {
                k1.p0_2 offset = (k1.p0_2) arg1;
                long position = ((a4.i_2) offset.A0.invoke((e3.m0_2) arg2)).a;
                if (offset.B0) {
                    x0_2.h(scope, (y0_2) arg3, (int) (position >> 32), (int) (position & 0xffffffffL));
                } else {
                    x0_2.k(scope, (y0_2) arg3, (int) (position >> 32), (int) (position & 0xffffffffL), null, 12);
                }
                return;
            }
            // Same logic as kind 5, but the flag is E0 on an r0_2 instead of C0 on an o0_2.
            case 7: {
                r0_2 offset = (r0_2) arg1;
                if (offset.E0) {
                    y0_2 placeable = (y0_2) arg2;
                    Density density = (e3.m0_2) arg3;
                    x0_2.g(scope, placeable, density.W(offset.A0), density.W(offset.B0));
                } else {
                    y0_2 placeable = (y0_2) arg2;
                    Density density = (e3.m0_2) arg3;
                    int x = density.W(offset.A0);
                    int y = density.W(offset.B0);
                    x0_2.c(placeable, x, y, 0.0F);
                }
                return;
            }
            // The horizontal offset comes from padding.A0.b with the current layout direction, so
            // it can differ between left-to-right and right-to-left layouts. The vertical offset
            // comes from padding.A0.c(), which does not depend on direction.
            case 8: {
                y0_2 placeable = (y0_2) arg1;
                e3.m0_2 measureScope = (e3.m0_2) arg2;
                u0_2 padding = (u0_2) arg3;
                int x = measureScope.W(padding.A0.b(measureScope.getLayoutDirection()));
                int y = measureScope.W(padding.A0.c());
                x0_2.c(placeable, x, y, 0.0F);
                return;
            }
            // Kind 9. Places the children in the index range [b, c) of measureResult.
            // mainPositions is indexed relative to b, so the child at index b uses slot 0. The
            // cross-axis position comes from an alignment given the free space a - size. Example:
            // a = 100 and a child size of 30 gives 70 to the alignment.
            default: {
                w0_2 measurePolicy = (w0_2) arg1;
                c1.h_2 measureResult = (c1.h_2) arg2;
                a4.l_2 layoutDirection = ((e3.m0_2) arg3).getLayoutDirection();
                for (int index = measureResult.b; index < measureResult.c; index++) {
                    y0_2 placeable = measurePolicy.f[index];
                    // Every slot in the range must already hold a measured placeable; an empty
                    // slot makes checkNotNull throw a NullPointerException here.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(placeable);
                    Object parentData = ((j0_2) measurePolicy.e.get(index)).a();
                    k1.x0_2 childData;
                    if (parentData instanceof k1.x0_2) {
                        childData = (k1.x0_2) parentData;
                    } else {
                        childData = null;
                    }
                    c2_2 alignment;
                    // A per-child alignment overrides the default d only when the child's parent
                    // data is a k1.x0_2 and its c field is non-null. Otherwise d is used.
                    if (childData == null || (alignment = childData.c) == null) {
                        alignment = measurePolicy.d;
                    }
                    int orientation = measurePolicy.a;
                    // With orientation 1, the main position is passed as x and the cross size is
                    // Y. In any other orientation the main position is passed as y and the cross
                    // size is X. For orientation 1 the alignment always gets Ltr instead of the
                    // real layout direction.
                    int size = orientation == 1 ? placeable.Y : placeable.X;
                    int crossPosition = alignment.a(measureResult.a - size,
                            orientation == 1 ? a4.l_2.Ltr : layoutDirection);
                    int start = measureResult.b;
                    int[] mainPositions = measureResult.d;
                    if (orientation == 1) {
                        int mainPosition = mainPositions[index - start];
                        x0_2.c(placeable, mainPosition, crossPosition, 0.0F);
                    } else {
                        int mainPosition = mainPositions[index - start];
                        x0_2.c(placeable, crossPosition, mainPosition, 0.0F);
                    }
                }
                return;
            }
        }
    }

    /**
     * Single entry point that switches on kind. Kinds that share a helper (0/1/15/16/23 to
     * measure, 4/14 to scrollBy, 5 to 9 to drawItems, 11/19 to drawContent, 21/26 to
     * invoke(Throwable), 28 and above to buildList) are routed there; all other kinds run inline.
     * Each branch returns Unit unless it has a value to give back.
     */
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // color and result are shared by several branches. In kind 3 a non-null result means color
        // was set. In the undo/redo branches of kind 13, result holds the z_2 value to publish, or
        // stays null when nothing changed.
        t0_2 color = null;
        Object result = null;
        Object arg3 = this.arg3;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        switch (kind) {
            case 0:
                return measure((m0_2) p1);
            case 1:
                return measure((m0_2) p1);
            // Each of the three states is optional. A null alpha or scale state means 1.0, and a
            // null origin state means t0_2.b. The single arg2 value feeds both g and h, so both
            // axes always get the same factor.
            case 2: {
                r2.z_2 scope = (r2.z_2) p1;
                State alphaState = (State) arg1;
                float alpha;
                if (alphaState != null) {
                    alpha = ((Number) alphaState.getValue()).floatValue();
                } else {
                    alpha = 1.0f;
                }

                r2.l0_2 layer = (r2.l0_2) scope;
                layer.a(alpha);
                State scaleState = (State) arg2;
                layer.g(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                layer.h(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f);
                State originState = (State) arg3;
                layer.n(originState != null ? ((t0_2) originState.getValue()).a : t0_2.b);
                return unit;
            }
            // Ordinal 0 prefers the enter value from arg2 and falls back to the exit value from
            // arg3. Ordinal 2 checks them in the opposite order. Ordinal 1 uses arg1 as-is. Any
            // other ordinal throws e6.s_2(12). When nothing is found the result is t0_2.b.
            case 3: {
                int ordinal = ((e1.p0_2) p1).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new e6.s_2(12);
                        }
                        e1.d1_2 exitScale = ((e1.x0_2) arg3).a.c;
                        if (exitScale != null) {
                            color = new t0_2(exitScale.b);
                            result = color;
                        } else {
                            e1.d1_2 enterScale = ((e1.w0_2) arg2).a.c;
                            if (enterScale != null) {
                                color = new t0_2(enterScale.b);
                                result = color;
                            }
                        }
                    } else {
                        color = (t0_2) arg1;
                        result = color;
                    }
                } else {
                    e1.d1_2 enterScale = ((e1.w0_2) arg2).a.c;
                    if (enterScale != null) {
                        color = new t0_2(enterScale.b);
                        result = color;
                    } else {
                        e1.d1_2 exitScale = ((e1.x0_2) arg3).a.c;
                        if (exitScale != null) {
                            color = new t0_2(exitScale.b);
                            result = color;
                        }
                    }
                }
                // color is set only together with result, so reading color.a is guarded by the
                // non-null check. If ordinal 1 has a null arg1, result stays null and t0_2.b is
                // returned.
                return new t0_2(result != null ? color.a : t0_2.b);
            }
            case 4:
                scrollBy(((Number) p1).floatValue());
                return unit;
            case 5:
                drawItems((x0_2) p1);
                return unit;
            case 6:
                drawItems((x0_2) p1);
                return unit;
            case 7:
                drawItems((x0_2) p1);
                return unit;
            case 8:
                drawItems((x0_2) p1);
                return unit;
            case 9:
                drawItems((x0_2) p1);
                return unit;
            // The item count is re-read from the arg1 provider on every call, so the bound tracks
            // the current data. A valid index starts an n1.m0_2 block through hc_2.c0 and returns
            // TRUE right away. Example: with 5 items, index 5 throws "Can't scroll to index 5, it
            // is out of bounds [0, 5)".
            case 10: {
                int index = ((Number) p1).intValue();
                n1.s_2 itemProvider = (n1.s_2) ((Function0) arg1).invoke();
                if (index >= 0 && index < itemProvider.c()) {
                    hc_2.c0((wp.a0_2) arg2, null, 0, new n1.m0_2((i0_2) arg3, index, null), 3);
                    return Boolean.TRUE;
                } else {
                    throw new IllegalArgumentException(a0.l_2.j("Can't scroll to index ", index, ", it is out of bounds [0, ").append(itemProvider.c()).append(')').toString());
                }
            }
            case 11:
                drawContent((t2.h_2) p1);
                return unit;
            // The command list is applied by the arg1 processor to produce the new value. The
            // session is read from the Ref at call time, so a session assigned later is seen. When
            // present, it gets the value before the onValueChange callback does.
            case 12: {
                List list = (List) p1;
                u3.k_2 editProcessor = (u3.k_2) arg1;
                Function1 onValueChange = (Function1) arg2;
                g0_2 session = (g0_2) ((Ref.ObjectRef) arg3).element;
                z_2 newValue = editProcessor.a(list);
                if (session != null) {
                    session.a(null, newValue);
                }

                onValueChange.invoke(newValue);
                return unit;
            }
            // The ordinal of the arg1 enum selects a text-editing command applied to the u1.o0_2
            // argument. Most branches first reset selection.e.a. Most branches also change nothing
            // when the text in selection.g.X is empty, but the later variants still call
            // selection.k() in that case.
            case 13: {
                u1.o0_2 selection = (u1.o0_2) p1;
                switch (((c1_2) arg1).ordinal()) {
                    // With a collapsed range f, the r0 move is delegated to. Otherwise the range
                    // is collapsed to a single offset: the one from o3.e0_2.e when selection.e()
                    // is true, or the one from o3.e0_2.d when it is false.
                    case 0: {
                        s1.n_2 collapsedMove = s1.n_2.r0;
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            if (o3.e0_2.b(selection.f)) {
                                collapsedMove.invoke(selection);
                                return unit;
                            }
                            if (selection.e()) {
                                int start = o3.e0_2.e(selection.f);
                                selection.l(start, start);
                                return unit;
                            }
                            int end = o3.e0_2.d(selection.f);
                            selection.l(end, end);
                        }
                        return unit;
                    }
                    // Mirror of case 0. It uses the s0 move, and the e() test picks the d end when
                    // true and the e end when false.
                    case 1: {
                        s1.n_2 collapsedMove = s1.n_2.s0;
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            if (o3.e0_2.b(selection.f)) {
                                collapsedMove.invoke(selection);
                                return unit;
                            }
                            if (selection.e()) {
                                int end = o3.e0_2.d(selection.f);
                                selection.l(end, end);
                                return unit;
                            }
                            int start = o3.e0_2.e(selection.f);
                            selection.l(start, start);
                        }
                        return unit;
                    }
                    // When selection.e() is true the target comes from selection.c(), otherwise
                    // from selection.d(). A null offset leaves the selection as it is. Case 3
                    // swaps c() and d().
                    case 2: {
                        u1.x0_2 cachedX = selection.e;
                        cachedX.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int position = offset.intValue();
                                        selection.l(position, position);
                                    }
                                }
                                return unit;
                            }
                            cachedX.a = null;
                            if (selection.g.X.length() > 0) {
                                Number offset = selection.d();
                                if (offset != null) {
                                    int position = offset.intValue();
                                    selection.l(position, position);
                                }
                            }
                        }
                        return unit;
                    }
                    case 3: {
                        u1.x0_2 cachedX = selection.e;
                        cachedX.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int position = offset.intValue();
                                        selection.l(position, position);
                                    }
                                }
                                return unit;
                            }
                            cachedX.a = null;
                            if (selection.g.X.length() > 0) {
                                Number offset = selection.c();
                                if (offset != null) {
                                    int position = offset.intValue();
                                    selection.l(position, position);
                                }
                            }
                        }
                        return unit;
                    }
                    // Cases 4 to 7 each delegate straight to one selection method without the
                    // empty-text guard used elsewhere.
                    case 4:
                        selection.g();
                        return unit;
                    case 5:
                        selection.h();
                        return unit;
                    case 6:
                        selection.j();
                        return unit;
                    case 7:
                        selection.i();
                        return unit;
                    // Cases 8 and 9 pick between j() and i() based on selection.e(), with the
                    // choice swapped between the two cases.
                    case 8:
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                selection.j();
                                return unit;
                            } else {
                                selection.i();
                                return unit;
                            }
                        } else {
                            return unit;
                        }
                    case 9:
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                selection.i();
                                return unit;
                            } else {
                                selection.j();
                                return unit;
                            }
                        } else {
                            return unit;
                        }
                    // Cases 10 and 11 ask selection.f for a new offset one step back (-1) or
                    // forward (+1), using the layout result in selection.c. Nothing happens until
                    // a layout exists.
                    case 10:
                        if (selection.g.X.length() > 0) {
                            d0_2 layoutResult = selection.c;
                            if (layoutResult != null) {
                                int position = selection.f(layoutResult, -1);
                                selection.l(position, position);
                                return unit;
                            } else {
                                return unit;
                            }
                        } else {
                            return unit;
                        }
                    case 11:
                        if (selection.g.X.length() > 0) {
                            d0_2 layoutResult = selection.c;
                            if (layoutResult != null) {
                                int position = selection.f(layoutResult, 1);
                                selection.l(position, position);
                                return unit;
                            } else {
                                return unit;
                            }
                        } else {
                            return unit;
                        }
                    // Cases 12 and 13 work like 10 and 11 but use selection.o with the m2_2 layout
                    // state in selection.i.
                    case 12:
                        if (selection.g.X.length() > 0) {
                            m2_2 layoutState = selection.i;
                            if (layoutState != null) {
                                int position = selection.o(layoutState, -1);
                                selection.l(position, position);
                                return unit;
                            } else {
                                return unit;
                            }
                        } else {
                            return unit;
                        }
                    case 13:
                        if (selection.g.X.length() > 0) {
                            m2_2 layoutState = selection.i;
                            if (layoutState != null) {
                                int position = selection.o(layoutState, 1);
                                selection.l(position, position);
                                return unit;
                            } else {
                                return unit;
                            }
                        } else {
                            return unit;
                        }
                    // Case 14 collapses to offset 0 and case 15 to the text length. Example: for
                    // "hello", case 15 calls l(5, 5).
                    case 14:
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            selection.l(0, 0);
                            return unit;
                        } else {
                            return unit;
                        }
                    case 15: {
                        selection.e.a = null;
                        o3.e_2 text = selection.g;
                        if (text.X.length() > 0) {
                            int length = text.X.length();
                            selection.l(length, length);
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    // Cases 16 to 18 act on the b field of the arg2 input instead of on the
                    // selection argument.
                    case 16:
                        ((y1_2) arg2).b.d(false);
                        return unit;
                    case 17:
                        ((y1_2) arg2).b.m();
                        return unit;
                    case 18:
                        ((y1_2) arg2).b.f();
                        return unit;
                    // Cases 19 to 24 ask selection.n for a command list built from a fixed s1.n_2
                    // move. A null list means no edit. Otherwise the list is committed through the
                    // arg2 input's a method.
                    case 19: {
                        List commands = selection.n(s1.n_2.t0);
                        if (commands != null) {
                            ((y1_2) arg2).a(commands);
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    case 20: {
                        List commands = selection.n(s1.n_2.u0);
                        if (commands != null) {
                            ((y1_2) arg2).a(commands);
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    case 21: {
                        List commands = selection.n(s1.n_2.v0);
                        if (commands != null) {
                            ((y1_2) arg2).a(commands);
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    case 22: {
                        List commands = selection.n(s1.n_2.w0);
                        if (commands != null) {
                            ((y1_2) arg2).a(commands);
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    case 23: {
                        List commands = selection.n(s1.n_2.x0);
                        if (commands != null) {
                            ((y1_2) arg2).a(commands);
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    case 24: {
                        List commands = selection.n(s1.n_2.y0);
                        if (commands != null) {
                            ((y1_2) arg2).a(commands);
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    // Case 25 spans the whole text with l(0, length). Empty text is skipped.
                    case 25: {
                        selection.e.a = null;
                        o3.e_2 text = selection.g;
                        if (text.X.length() > 0) {
                            selection.l(0, text.X.length());
                            return unit;
                        } else {
                            return unit;
                        }
                    }
                    // Reads the offset stored in the low 32 bits of f. Example: f = (3L << 32) | 8
                    // gives 8. bf_2.f or bf_2.e, chosen by selection.e(), computes the target, and
                    // -1 means no target, so the selection is kept. selection.k() runs afterwards
                    // in every path, including empty text.
                    case 26: {
                        u1.x0_2 cachedX = selection.e;
                        cachedX.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    String text = selection.g.X;
                                    long range = selection.f;
                                    int position = bf_2.f((int) (range & 0xFFFFFFFFL), text);
                                    if (position != -1) {
                                        selection.l(position, position);
                                    }
                                }
                            } else {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    String text = selection.g.X;
                                    long range = selection.f;
                                    int position = bf_2.e((int) (range & 0xFFFFFFFFL), text);
                                    if (position != -1) {
                                        selection.l(position, position);
                                    }
                                }
                            }
                        }
                        selection.k();
                        return unit;
                    }
                    // Mirror of case 26 with bf_2.e and bf_2.f swapped between the two e()
                    // outcomes.
                    case 27: {
                        u1.x0_2 cachedX = selection.e;
                        cachedX.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    String text = selection.g.X;
                                    long range = selection.f;
                                    int position = bf_2.e((int) (range & 0xFFFFFFFFL), text);
                                    if (position != -1) {
                                        selection.l(position, position);
                                    }
                                }
                            } else {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    String text = selection.g.X;
                                    long range = selection.f;
                                    int position = bf_2.f((int) (range & 0xFFFFFFFFL), text);
                                    if (position != -1) {
                                        selection.l(position, position);
                                    }
                                }
                            }
                        }
                        selection.k();
                        return unit;
                    }
                    // Cases 28 to 33 repeat cases 10 to 15 with a trailing selection.k() that runs
                    // even when the guarded move is skipped.
                    case 28:
                        if (selection.g.X.length() > 0) {
                            d0_2 layoutResult = selection.c;
                            if (layoutResult != null) {
                                int position = selection.f(layoutResult, -1);
                                selection.l(position, position);
                            }
                        }
                        selection.k();
                        return unit;
                    case 29:
                        if (selection.g.X.length() > 0) {
                            d0_2 layoutResult = selection.c;
                            if (layoutResult != null) {
                                int position = selection.f(layoutResult, 1);
                                selection.l(position, position);
                            }
                        }
                        selection.k();
                        return unit;
                    case 30:
                        if (selection.g.X.length() > 0) {
                            m2_2 layoutState = selection.i;
                            if (layoutState != null) {
                                int position = selection.o(layoutState, -1);
                                selection.l(position, position);
                            }
                        }
                        selection.k();
                        return unit;
                    case 31:
                        if (selection.g.X.length() > 0) {
                            m2_2 layoutState = selection.i;
                            if (layoutState != null) {
                                int position = selection.o(layoutState, 1);
                                selection.l(position, position);
                            }
                        }
                        selection.k();
                        return unit;
                    case 32:
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            selection.l(0, 0);
                        }
                        selection.k();
                        return unit;
                    case 33: {
                        selection.e.a = null;
                        o3.e_2 text = selection.g;
                        if (text.X.length() > 0) {
                            int length = text.X.length();
                            selection.l(length, length);
                        }
                        selection.k();
                        return unit;
                    }
                    // Cases 34 and 35 behave like cases 3 and 2 (34 uses d() when e() is true, 35
                    // uses c()), each followed by selection.k().
                    case 34: {
                        u1.x0_2 cachedX = selection.e;
                        cachedX.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int position = offset.intValue();
                                        selection.l(position, position);
                                    }
                                }
                            } else {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int position = offset.intValue();
                                        selection.l(position, position);
                                    }
                                }
                            }
                        }
                        selection.k();
                        return unit;
                    }
                    case 35: {
                        u1.x0_2 cachedX = selection.e;
                        cachedX.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    Number offset = selection.c();
                                    if (offset != null) {
                                        int position = offset.intValue();
                                        selection.l(position, position);
                                    }
                                }
                            } else {
                                cachedX.a = null;
                                if (selection.g.X.length() > 0) {
                                    Number offset = selection.d();
                                    if (offset != null) {
                                        int position = offset.intValue();
                                        selection.l(position, position);
                                    }
                                }
                            }
                        }
                        selection.k();
                        return unit;
                    }
                    // Cases 36 to 41 repeat cases 4 to 9, each with selection.k() added at the
                    // end.
                    case 36:
                        selection.g();
                        selection.k();
                        return unit;
                    case 37:
                        selection.h();
                        selection.k();
                        return unit;
                    case 38:
                        selection.j();
                        selection.k();
                        return unit;
                    case 39:
                        selection.i();
                        selection.k();
                        return unit;
                    case 40:
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                selection.j();
                            } else {
                                selection.i();
                            }
                        }
                        selection.k();
                        return unit;
                    case 41:
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            if (selection.e()) {
                                selection.i();
                            } else {
                                selection.j();
                            }
                        }
                        selection.k();
                        return unit;
                    // Case 42 collapses to the offset stored in the low 32 bits of f, with no
                    // trailing selection.k() call.
                    case 42:
                        selection.e.a = null;
                        if (selection.g.X.length() > 0) {
                            int end = (int) (selection.f & 0xFFFFFFFFL);
                            selection.l(end, end);
                            return unit;
                        } else {
                            return unit;
                        }
                    // If input.e is false, a newline is committed as a one-command list. If it is
                    // true, a.u is called with an n_2 built from input.l instead, and nothing is
                    // inserted.
                    case 43: {
                        y1_2 input = (y1_2) arg2;
                        if (!input.e) {
                            input.a(qj.g_2.d0(new u3.a_2("\n", 1)));
                            return unit;
                        } else {
                            input.a.u.invoke(new u3.n_2(input.l));
                            return unit;
                        }
                    }
                    // Same split as case 43 but with a tab character. In the true branch, the X
                    // flag on the arg3 gn.u_2 is cleared instead of calling a.u.
                    case 44: {
                        y1_2 input = (y1_2) arg2;
                        if (!input.e) {
                            input.a(qj.g_2.d0(new u3.a_2("\t", 1)));
                            return unit;
                        } else {
                            ((gn.u_2) arg3).X = false;
                            return unit;
                        }
                    }
                    case 45: {
                        // Undo: record the current value, then step back one entry in the history
                        y1_2 input = (y1_2) arg2;
                        o2_2 history = input.h;
                        if (history != null) {
                            o3.e_2 text = selection.g;
                            long range = selection.f;
                            // Before stepping back, the current text and range are pushed through
                            // history.a as a z_2 snapshot built with selection.h. This way the
                            // state being left can become a redo entry.
                            history.a(z_2.a(selection.h, text, range, 4));
                        }

                        // An undo happens only when the current entry links to a previous one, so
                        // the oldest entry is never popped. Example: with B above A, b becomes A,
                        // d drops by the length of B's text, B is pushed onto the redo chain c,
                        // and A's value is published.
                        o2_2 undoHistory = input.h;
                        if (undoHistory != null) {
                            zf.a_2 current = undoHistory.b;
                            if (current != null) {
                                zf.a_2 previous = (zf.a_2) current.Y;
                                if (previous != null) {
                                    undoHistory.b = previous;
                                    undoHistory.d -= ((z_2) current.Z).a.X.length();
                                    z_2 undone = (z_2) current.Z;
                                    zf.a_2 redoStack = undoHistory.c;
                                    undoHistory.c = new zf.a_2(redoStack, undone, 9);
                                    result = (z_2) previous.Z;
                                }
                            }

                            // input.k is called only when a step was actually taken. With no
                            // previous entry, result stays null and no value is published.
                            if (result != null) {
                                input.k.invoke(result);
                            }
                        }
                        return unit;
                    }
                    case 46: {
                        // Redo: move the newest redo entry back onto the undo stack
                        y1_2 input = (y1_2) arg2;
                        o2_2 history = input.h;
                        // The reverse of undo. The newest redo node is unlinked from c and pushed
                        // onto b, d grows by its text length, and its value is published through
                        // input.k.
                        if (history != null) {
                            zf.a_2 redoEntry = history.c;
                            if (redoEntry != null) {
                                history.c = (zf.a_2) redoEntry.Y;
                                z_2 redone = (z_2) redoEntry.Z;
                                zf.a_2 undoStack = history.b;
                                history.b = new zf.a_2(undoStack, redone, 9);
                                int size = history.d;
                                history.d = redone.a.X.length() + size;
                                result = (z_2) redoEntry.Z;
                            }

                            if (result != null) {
                                input.k.invoke(result);
                            }
                        }
                        return unit;
                    }
                    default:
                        return unit;
                }
            }
            case 14:
                scrollBy(((Number) p1).floatValue());
                return unit;
            case 15:
                return measure((m0_2) p1);
            case 16:
                return measure((m0_2) p1);
            // Accepted targets are added to the b collection of the drag-and-drop manager owned by
            // the node in arg3. The arg1 flag is ORed, so once any target accepts, it stays true
            // for the rest of the walk. The branch returns TRUE whether or not this target
            // accepted.
            case 17: {
                n2.e_2 target = (n2.e_2) p1;
                gn.u_2 handled = (gn.u_2) arg1;
                boolean wasHandled = handled.X;
                boolean accepted = target.K0((n2.a_2) arg2);
                n2.e_2 root = (n2.e_2) arg3;
                if (accepted) {
                    ((q1_2) ((h3.x_2) g3.g_2.A(root)).getDragAndDropManager()).b.add(target);
                }

                handled.X = wasHandled | accepted;
                return Boolean.TRUE;
            }
            // Finds the first node that is an n2.c_2, is registered in the manager's b collection
            // and passes the jb.a_2.e test for the event's x/y point. That node is stored in the
            // arg1 Ref and the traversal is cancelled. Every other node continues the traversal.
            case 18: {
                w1_2 node = (w1_2) p1;
                if (node instanceof n2.c_2) {
                    n2.c_2 target = (n2.c_2) node;
                    h3.x_2 owner = (h3.x_2) g3.g_2.A((n2.e_2) arg2);
                    if (((q1_2) owner.getDragAndDropManager()).b.contains(target)) {
                        n2.a_2 event = (n2.a_2) arg3;
                        if (jb.a_2.e(target, gn.k_2.e(event.a.getX(), event.a.getY()))) {
                            ((Ref.ObjectRef) arg1).element = node;
                            return v1_2.CancelTraversal;
                        } else {
                            return v1_2.ContinueTraversal;
                        }
                    } else {
                        return v1_2.ContinueTraversal;
                    }
                } else {
                    return v1_2.ContinueTraversal;
                }
            }
            case 19:
                drawContent((t2.h_2) p1);
                return unit;
            // The g1.t0_2 callback (tag 16) over the arg2 executor and the arg3 g5.f_2 is always
            // built, but a() runs only when l5.c_2.a(signal) returns false.
            case 20: {
                CancellationSignal signal = (CancellationSignal) arg1;
                g1.t0_2 callback = new g1.t0_2((Executor) arg2, 16, (g5.f_2) arg3);
                if (!l5.c_2.a(signal)) {
                    callback.a();
                }

                return unit;
            }
            case 21:
                invoke((Throwable) p1);
                return unit;
            // Returns the same entry when the navigator maps its destination to an equal one, a
            // newly built entry when it maps to a different one, and null when the entry has no
            // destination or the navigator returns null.
            case 22: {
                v8.j_2 backStackEntry = (v8.j_2) p1;
                v8.v_2 destination = backStackEntry.Y;
                if (!(destination instanceof v8.v_2)) {
                    destination = null;
                }
                if (destination != null) {
                    h0_2 navigator = (h0_2) arg1;
                    backStackEntry.c();
                    a0.l_2.p(arg3);
                    v8.v_2 newDestination = navigator.c(destination);
                    if (newDestination != null) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(newDestination, destination)) {
                            return backStackEntry;
                        } else {
                            v8.m_2 navigatorState = navigator.b();
                            // The new entry's arguments come from the new destination's j method
                            // applied to the old entry's c() value. The controller supplies the
                            // remaining fields from its a, g() and p members.
                            Bundle arguments = newDestination.j(backStackEntry.c());
                            v8.o_2 controller = navigatorState.h;
                            return m7.d0_2.f(controller.a, newDestination, arguments, controller.g(), controller.p);
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            case 23:
                return measure((m0_2) p1);
            // Sends the state to the callback that matches its subclass. Each callback may be
            // null, and a state of any other subclass is ignored.
            case 24: {
                p9.i_2 state = (p9.i_2) p1;
                if (state instanceof p9.g_2) {
                    Function1 onLoading = (Function1) arg1;
                    if (onLoading != null) {
                        onLoading.invoke(state);
                    }
                } else if (state instanceof p9.h_2) {
                    Function1 onSuccess = (Function1) arg2;
                    if (onSuccess != null) {
                        onSuccess.invoke(state);
                    }
                } else if (state instanceof p9.f_2) {
                    Function1 onError = (Function1) arg3;
                    if (onError != null) {
                        onError.invoke(state);
                    }
                }
                return unit;
            }
            // Swaps in a u2.c_2 from the captures while keeping the rest of the state. Loading
            // uses arg1. An error whose cause c is a z9.m_2 uses arg2, and any other error uses
            // arg3. A null capture, a success state or an unknown subclass returns the input
            // unchanged.
            case 25: {
                p9.i_2 state = (p9.i_2) p1;
                if (state instanceof p9.g_2) {
                    u2.c_2 placeholder = (u2.c_2) arg1;
                    if (placeholder != null) {
                        state = new p9.g_2(placeholder);
                    }
                } else if (state instanceof p9.f_2) {
                    p9.f_2 errorState = (p9.f_2) state;
                    z9.e_2 errorResult = errorState.b;
                    if (errorResult.c instanceof z9.m_2) {
                        u2.c_2 fallback = (u2.c_2) arg2;
                        if (fallback != null) {
                            state = new p9.f_2(fallback, errorResult);
                        }
                    } else {
                        u2.c_2 error = (u2.c_2) arg3;
                        if (error != null) {
                            state = new p9.f_2(error, errorResult);
                        }
                    }
                }

                return state;
            }
            case 26:
                invoke((Throwable) p1);
                return unit;
            // A false result clears the arg2 state and posts TRUE to AppEvents.permissionDenied. A
            // true result builds a content URI for a fixed file name in the external cache
            // directory and launches arg3 with it only if MediaCache returns a non-null URI.
            case 27:
                if (!((Boolean) p1).booleanValue()) {
                    ((MutableState) arg2).setValue(Boolean.FALSE);
                    AppEvents.permissionDenied.k(Boolean.TRUE);
                } else {
                    Context context = (Context) arg1;
                    Uri uri = MediaCache.toContentUri(context, new File(context.getExternalCacheDir(), "temporaly-file.png"));
                    if (uri != null) {
                        ((ResultLauncher) arg3).launch(uri);
                    }
                }
                return unit;
            case 28:
                buildList((x_2) p1);
                return unit;
            default:
                buildList((x_2) p1);
                return unit;
        }
    }

    /**
     * Handles kinds 21 and 26, where kind 26 uses the default branch. It is reached from invoke,
     * which casts the argument to Throwable.
     */
    public final void invoke(Throwable exception) {
        int kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            // Order matters. arg1 is told first, then holder.Z.b receives the exception, and then
            // the queue is drained. Each item from d() is passed with the exception to arg3. The
            // loop stops at the first null or yp.i_2 item.
            case 21: {
                ((Function1) arg1).invoke(exception);
                if_.u_2 holder = (if_.u_2) arg2;
                ((yp.g_2) holder.Z).b(exception);
                // Hand every element still queued to the undelivered-element handler
                while (true) {
                    Object item = ((yp.g_2) holder.Z).d();
                    if (item instanceof yp.i_2) {
                        item = null;
                    }
                    if (item != null) {
                        ((Function2) arg3).invoke(item, exception);
                    } else {
                        return;
                    }
                }
            }
            // Kind 26. While the captured observer is alive, the listener is removed from it.
            // Otherwise it is removed from the observer currently attached to the resolver's view.
            default: {
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) arg2;
                aa.i_2 listener = (aa.i_2) arg3;
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(listener);
                    return;
                } else {
                    // A dead observer was replaced: the listener is removed from the view's
                    // current one (arg1 is the size resolver).
                    ((coil.size.ViewSizeResolver) arg1).getView().getViewTreeObserver().removeOnPreDrawListener(listener);
                    return;
                }
            }
        }
    }

    /**
     * Reached for kind 28 and for any kind invoke does not handle by number. Each branch adds one
     * h2.a_2 built around a PaymentItemContent through x_2.b.
     */
    public final void buildList(x_2 scope) {
        int kind = this.kind;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 28: {
                // The two branches use different PaymentItemContent constructors (tag 0 with two
                // Integers and a Function2, tag 1 with a Function1 and two states) and different
                // fixed integer keys, always with true as the third argument.
                PaymentItemContent content = new PaymentItemContent((Integer) arg1, (Integer) arg2, (Function2) arg3, 0);
                x_2.b(scope, new h2.a_2(-1958374149, content, true));
                return;
            }
            default: {
                PaymentItemContent content = new PaymentItemContent((Function1) arg1, (MutableState) arg2, (MutableState) arg3, 1);
                x_2.b(scope, new h2.a_2(157135326, content, true));
                return;
            }
        }
    }

    /**
     * Kinds 11 and 19. The outer catch sends every throwable, checked or not, through
     * rethrowUnchecked so it leaves this method unchanged.
     */
    public final void drawContent(t2.h_2 scope) {
        try {
            int kind = this.kind;
            Object arg3 = this.arg3;
            Object arg2 = this.arg2;
            Object arg1 = this.arg1;
            switch (kind) {
                // Nothing is drawn until the layout state exists. A highlight is drawn only for a
                // non-collapsed selection whose ends, mapped through offsetMapping.b, differ.
                // Example: if the mapped ends are 3 and 12 in a 10-character text, this throws
                // "Start(3) or End(12) is out of range [0..10), or start > end!".
                case 11: {
                    l2_2 state = (l2_2) arg1;
                    m2_2 layoutState = state.d();
                    if (layoutState != null) {
                        z_2 value = (z_2) arg2;
                        u3.s_2 offsetMapping = (u3.s_2) arg3;
                        q_2 canvas = scope.L().a();
                        boolean collapsed = o3.e0_2.b(value.b);
                        d0_2 textLayout = layoutState.a;
                        if (!collapsed) {
                            long selectionRange = value.b;
                            int start = offsetMapping.b(o3.e0_2.e(selectionRange));
                            int end = offsetMapping.b(o3.e0_2.d(selectionRange));
                            if (start != end) {
                                o3.i_2 paragraphs = textLayout.b;
                                o3.k_2 intrinsics = paragraphs.a;
                                if (start < 0 || start > end || end > intrinsics.a.X.length()) {
                                    throw new IllegalArgumentException(a0.l_2.k("Start(", start, ") or End(", end, ") is out of range [0..").append(intrinsics.a.X.length()).append("), or start > end!").toString());
                                }

                                r2.h_2 highlightPath;
                                if (start == end) {
                                    highlightPath = androidx.compose.ui.graphics.a_2.g();
                                } else {
                                    highlightPath = androidx.compose.ui.graphics.a_2.g();
                                    // The highlight path is filled by va_2.j over paragraphs.h for
                                    // the range f0_2.h(start, end), and is then drawn with
                                    // state.v.
                                    va_2.j(paragraphs.h, f0_2.h(start, end), new s1.x0_2(highlightPath, start, end));
                                }

                                canvas.r(highlightPath, state.v);
                            }
                        }

                        boolean overflows = textLayout.d();
                        c0_2 layoutInput = textLayout.a;
                        // Clip to the layout bounds when the text overflows and overflow is not visible
                        boolean clip = overflows && !cc_2.a(layoutInput.f, 3);
                        if (clip) {
                            // Width sits in the high 32 bits of c and height in the low 32 bits.
                            // canvas.k() is called before clipping to those bounds and is paired
                            // with canvas.i() on both the normal and the error exit.
                            long size = textLayout.c;
                            int width = (int) (size >> 32);
                            int height = (int) (size & 0xffffffffL);
                            q2.d_2 bounds = f0_2.e(q2.c_2.b, z.d_2.l(width, height));
                            canvas.k();
                            q_2.n(canvas, bounds);
                        }

                        o3.z_2 spanStyle = layoutInput.b.a;
                        z3.j_2 decorationOrNull = spanStyle.m;
                        o_2 foreground = spanStyle.a;
                        // Null style fields fall back to z3.j_2.b, n0_2.d and t2.k_2.a, so the
                        // paragraph painter always receives non-null values.
                        z3.j_2 decoration = decorationOrNull == null ? z3.j_2.b : decorationOrNull;
                        n0_2 shadowOrNull = spanStyle.n;
                        n0_2 shadow = shadowOrNull == null ? n0_2.d : shadowOrNull;
                        t2.i_2 drawStyleOrNull = spanStyle.p;
                        t2.i_2 drawStyle = drawStyleOrNull == null ? t2.k_2.a : drawStyleOrNull;
                        try {
                            // With a brush, its alpha comes from the foreground unless the
                            // foreground is the unspecified instance, in which case 1.0 is used.
                            // Without a brush, a solid color is used, and the unspecified case
                            // falls back to r2.s_2.b.
                            r2.o_2 brush = foreground.b();
                            z3.m_2 unspecified = z3.m_2.a;
                            if (brush != null) {
                                float alpha = foreground != unspecified ? foreground.c() : 1.0f;
                                o3.i_2.b(textLayout.b, canvas, brush, alpha, shadow, decoration, drawStyle);
                            } else {
                                long color = foreground != unspecified ? foreground.a() : r2.s_2.b;
                                o3.i_2.a(textLayout.b, canvas, color, shadow, decoration, drawStyle);
                            }
                        } catch (Throwable error) {
                            if (clip) {
                                canvas.i();
                            }

                            throw error;
                        }

                        if (clip) {
                            canvas.i();
                        }
                        return;
                    } else {
                        return;
                    }
                }
                // Kind 19. Visibility 8 is View.GONE, so nothing is drawn for a gone view. K0 is
                // set on the holder only around the draw. The arg3 view is drawn onto the native
                // canvas only when the node's owner is an h3.x_2.
                default: {
                    c4.h_2 holder = (c4.h_2) arg1;
                    androidx.compose.ui.node.a_2 layoutNode = (androidx.compose.ui.node.a_2) arg2;
                    View view = (c4.h_2) arg3;
                    q_2 canvas = scope.L().a();
                    if (holder.getView().getVisibility() != 8) {
                        holder.K0 = true;
                        n1_2 owner = layoutNode.v0;
                        h3.x_2 composeView = owner instanceof h3.x_2 ? (h3.x_2) owner : null;
                        if (composeView != null) {
                            Canvas nativeCanvas = r2.d_2.a(canvas);
                            composeView.getAndroidViewsHandler$ui_release();
                            view.draw(nativeCanvas);
                        }

                        holder.K0 = false;
                    }

                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and because the cast is unchecked under
     * erasure, the original throwable is thrown as-is. The call never returns normally, so the
     * surrounding throw only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
