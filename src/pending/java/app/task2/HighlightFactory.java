package app.task2;

import z1.l3_2;
import zb.xa_2;

public final class HighlightFactory implements DrawerFactory {

    public static final HighlightFactory INSTANCE = new HighlightFactory();

    @Override
    public final Drawer create(j1.l_2 modifier, z1.m_2 composer) {
        z1.q_2 impl = (z1.q_2) composer;
        // There are five U calls and five t(false) calls, nested in this order; keep them paired
        // when editing.
        impl.U(1683566979);
        z1.e1_2 enabled = jb.a_2.g(modifier, impl, 0);
        impl.U(1206586544);
        impl.U(-492369756);
        Object remembered = impl.K();
        xa_2 tracer = z1.l_2.X;
        // K returns z1.l_2.X when nothing is stored yet. Only then is a new value made and stored
        // with g0.
        if (remembered == tracer) {
            remembered = ag.a_2.z(Boolean.FALSE, l3_2.a);
            impl.g0(remembered);
        }
        impl.t(false);
        z1.e1_2 pressed = (z1.e1_2) remembered;
        impl.U(1135049322);
        // Uses | rather than || so g runs for both arguments on every call.
        boolean changed = impl.g(modifier) | impl.g(pressed);
        Object rememberedEffect = impl.K();
        if (changed || rememberedEffect == tracer) {
            rememberedEffect = new j1.j_2(modifier, pressed, null);
            impl.g0(rememberedEffect);
        }
        fn.n_2 effect = (fn.n_2) rememberedEffect;
        impl.t(false);
        z1.r_2.c(modifier, effect, impl);
        impl.t(false);
        z1.e1_2 focused = z.d_2.v(modifier, impl, 0);
        impl.U(1157296644);
        boolean g = impl.g(modifier);
        Object rememberedDrawer = impl.K();
        // The drawer is rebuilt only when modifier changes. New enabled or focused holders from
        // later calls are not picked up until then.
        if (g || rememberedDrawer == tracer) {
            rememberedDrawer = new HighlightDrawer(enabled, pressed, focused);
            impl.g0(rememberedDrawer);
        }
        impl.t(false);
        HighlightDrawer highlightDrawer = (HighlightDrawer) rememberedDrawer;
        impl.t(false);
        return highlightDrawer;
    }
}
