/*
 * Fills an m3.u_2 receiver from one q2_2 state and three flags captured at construction. Each call
 * sets key m3.q_2.l to true and stores an m3.g_2 range under one of two keys. When the visible
 * flag holds, it also attaches an m2_2 action under m3.h_2.d.
 */
package app.task2;

import app.task2.m2_2;
import app.task2.n2_2;
import app.task2.q2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui3.a0_2;

public final class ActionLambda extends Lambda implements Function1 {

    public final boolean animated;
    public final boolean expanded;
    public final q2_2 state;
    public final boolean visible;
    public final Object scope;

    public ActionLambda(boolean z, boolean z2, boolean z3, q2_2 state, a0_2 scope) {
        super(1);
        this.animated = z;
        this.expanded = z2;
        this.visible = z3;
        this.state = state;
        this.scope = scope;
    }


    @Override
    public final Object invoke(Object obj) {
        m3.u_2 receiver = (m3.u_2) obj;
        nn.v_2[] properties = m3.s_2.a;
        m3.t_2 booleanKey = m3.q_2.l;
        nn.v_2[] properties2 = m3.s_2.a;
        booleanKey.a(receiver, Boolean.TRUE);
        q2_2 stateValue = this.state;
        // Both n2_2 objects wrap the same state and differ only by index 0 or 1; animated is
        // passed through unchanged.
        m3.g_2 range = new m3.g_2(new n2_2(stateValue, 0), new n2_2(stateValue, 1), this.animated);
        boolean z = this.expanded;
        // expanded only chooses the key: q_2.p when true, q_2.o when false; the stored range is
        // the same object in both branches.
        if (z) {
            m3.t_2 rangeKey = m3.q_2.p;
            nn.v_2 property = m3.s_2.a[9];
            rangeKey.a(receiver, range);
        } else {
            m3.t_2 rangeKey = m3.q_2.o;
            nn.v_2 property = m3.s_2.a[8];
            rangeKey.a(receiver, range);
        }
        if (this.visible) {
            // The action also gets expanded, so it sees the flag that chose the key above. When
            // visible is true, the receiver is cast to m3.i_2 to add it, so it must also be of
            // that type.
            m2_2 action = new m2_2(0, (a0_2) this.scope, stateValue, z);
            m3.t_2 actionKey = m3.h_2.d;
            ((m3.i_2) receiver).m(actionKey, new m3.a_2(null, action));
        }
        return Unit.INSTANCE;
    }
}
