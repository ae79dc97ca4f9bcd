package g1;

public final class n0_2 extends l2.n_2 implements g3.m_2, p2.j_2 {
    @Override
    public final void K(p2.h_2 propertyReceiver) {
        // The property receiver is updated from the composition local looked up from this node.
        y2.c_2 modeHolder = (y2.c_2) (y2.b_2) g3.g_2.p(this, h3.l1_2.j);
        // Enabled unless the current mode value is 1
        propertyReceiver.b(!(((y2.a_2) modeHolder.a.getValue()).a == 1));
    }

}
