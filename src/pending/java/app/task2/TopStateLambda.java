/*
 * Wraps one single-argument callback whose behaviour depends on kind. With kind 1 it writes
 * semantics values onto the receiver: a fixed true flag, the getter, the value under one of two
 * keys chosen by option, the optional handler and selection actions, and the textRange info. Any
 * other kind receives new layout coordinates and stores them in the field state and its layout
 * result. When option is set, that path also refreshes the state's flags and forwards the
 * positioned geometry to the selection manager.
 */
package app.task2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import app.core.ea_2;

/**
 * Single-argument lambda: kind 1 fills semantics properties, any other kind
 * updates the text field state once its layout has been positioned.
 */
public final class TopStateLambda extends Lambda implements Function1 {
    /**
     * Selects the invoke branch; only 1 is special, and every other value runs the coordinates
     * branch.
     */
    public final int kind;
    /**
     * The fields are untyped because each branch casts them differently; for example, state is a
     * getter Function1 in kind 1 and an s1.l2_2 field state otherwise.
     */
    public final Object state;
    public final boolean option;
    public final Object value;
    public final Object handler;
    public final Object selection;
    public final Object textRange;

    public TopStateLambda(Object state,
                          boolean option,
                          Object value,
                          Object handler,
                          Object selection,
                          Object textRange,
                          int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.option = option;
        this.value = value;
        this.handler = handler;
        this.selection = selection;
        this.textRange = textRange;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 1: {
                m3.u_2 receiver = (m3.u_2) arg;
                KProperty[] properties = m3.s_2.a;
                m3.t_2 flagKey = m3.q_2.l;
                KProperty[] delegatedProperties = m3.s_2.a;
                KProperty property = delegatedProperties[6];
                // The flag under q_2.l is always set to TRUE before any other property is written.
                flagKey.a(receiver, Boolean.TRUE);

                Function1 getter = (Function1) this.state;
                m3.t_2 getterKey = m3.q_2.E;
                m3.i_2 configuration = (m3.i_2) receiver;
                configuration.m(getterKey, getter);

                boolean selected = this.option;
                Object value = this.value;
                // option picks the key: true stores the value under q_2.p, false under q_2.o.
                if (selected) {
                    m3.g_2 role = (m3.g_2) value;
                    m3.t_2 targetKey = m3.q_2.p;
                    KProperty property2 = delegatedProperties[9];
                    targetKey.a(receiver, role);
                } else {
                    m3.g_2 role = (m3.g_2) value;
                    m3.t_2 targetKey = m3.q_2.o;
                    KProperty property2 = delegatedProperties[8];
                    targetKey.a(receiver, role);
                }

                Function2 function2 = (Function2) this.handler;
                // The handler and the selection are each added, wrapped in an m3.a_2 with a null
                // first argument, only when non-null; an absent one leaves no entry.
                if (function2 != null) {
                    configuration.m(m3.h_2.d, new m3.a_2(null, function2));
                }

                Function1 function1 = (Function1) this.selection;
                if (function1 != null) {
                    configuration.m(m3.h_2.e, new m3.a_2(null, function1));
                }

                m3.b_2 info = (m3.b_2) this.textRange;
                m3.t_2 infoKey = m3.q_2.f;
                KProperty property2 = delegatedProperties[18];
                infoKey.a(receiver, info);

                return Unit.INSTANCE;
            }
            default: {
                e3.t_2 coordinates = (e3.t_2) arg;
                s1.l2_2 fieldState = (s1.l2_2) this.state;
                // Coordinates are stored on the state first and then on the layout result, if
                // there is one, so later reads in this call see the new position.
                fieldState.h = coordinates;
                s1.m2_2 layoutResult = fieldState.d();
                if (layoutResult != null) {
                    layoutResult.b = coordinates;
                }
                // All refresh work below is gated by option; when it is false, only the
                // coordinates are stored.
                if (this.option) {
                    if (((s1.l2_2) this.state).a() == s1.w0_2.Selection) {
                        // In the Selection state, o() or l() runs on the handler depending on the
                        // state's l flag, and then the m, n and o flags are recomputed.
                        if ((Boolean) ((s1.l2_2) this.state).l.getValue()) {
                            ((u1.s0_2) this.handler).o();
                        } else {
                            ((u1.s0_2) this.handler).l();
                        }
                        s1.l2_2 l2State = (s1.l2_2) this.state;
                        l2State.m.setValue(Boolean.valueOf(jb.a_2.u((u1.s0_2) this.handler, true)));

                        s1.l2_2 l2State2 = (s1.l2_2) this.state;
                        l2State2.n.setValue(Boolean.valueOf(jb.a_2.u((u1.s0_2) this.handler, false)));

                        s1.l2_2 l2State3 = (s1.l2_2) this.state;
                        l2State3.o.setValue(Boolean.valueOf(o3.e0_2.b(((u3.z_2) this.selection).b)));

                    } else if (((s1.l2_2) this.state).a() == s1.w0_2.Cursor) {
                        s1.l2_2 l2State4 = (s1.l2_2) this.state;
                        l2State4.o.setValue(Boolean.valueOf(jb.a_2.u((u1.s0_2) this.handler, true)));
                    }

                    // Runs after the flag updates and uses the selection value and the textRange
                    // mapping.
                    z.d_2.D((s1.l2_2) this.state, (u3.z_2) this.selection, (u3.s_2) this.textRange);

                    s1.m2_2 positionedResult = ((s1.l2_2) this.state).d();
                    if (positionedResult != null) {
                        s1.l2_2 l2State5 = (s1.l2_2) this.state;
                        u3.z_2 selectableId = (u3.z_2) this.selection;
                        u3.s_2 charOffset = (u3.s_2) this.textRange;
                        u3.g0_2 selectable = l2State5.e;
                        // The manager update needs a selectable, a true b() on the state, a start
                        // position with s() true and an end position; if any of these is missing,
                        // the call ends with Unit.
                        if (selectable != null && l2State5.b()) {
                            e3.t_2 startPosition = positionedResult.b;
                            if (startPosition != null && startPosition.s()) {
                                e3.t_2 endPosition = positionedResult.c;
                                if (endPosition != null) {
                                    o3.d0_2 projection = positionedResult.a;
                                    c1.y_2 onDrag = new c1.y_2(19, startPosition);

                                    q2.d_2 roundToIntRect = ea_2.a(startPosition);
                                    // The bounds come from rounding the start position and from
                                    // mapping the end position against it.
                                    q2.d_2 mapAndTrackLayout = startPosition.k(endPosition, false);

                                    // Only the currently registered selectable may update the manager
                                    if (Intrinsics.areEqual((u3.g0_2) selectable.a.b.get(), selectable)) {
                                        u3.f_2 manager = ((u3.d0_2) selectable.b).l;
                                        // All six fields are written while manager.c is held, so
                                        // readers locking the same object see them together; a()
                                        // runs afterward only if manager.e or manager.d is set.
                                        synchronized (manager.c) {
                                            manager.j = selectableId;
                                            manager.l = charOffset;
                                            manager.k = projection;
                                            manager.m = onDrag;
                                            manager.n = roundToIntRect;
                                            manager.o = mapAndTrackLayout;
                                            if (manager.e || manager.d) {
                                                manager.a();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
