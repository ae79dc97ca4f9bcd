/*
 * Builds, during composition, a HighlightDrawer over three states: enabled from jb.a_2.g, pressed
 * remembered locally, and focused from z.d_2.v. An effect tied to the modifier and the pressed
 * state is remembered and passed to z1.r_2.c. The drawer itself is remembered until the modifier
 * changes. Group starts and ends are nested and balanced, so the composer finds its slots at the
 * same positions on every recomposition.
 */
package app.task2;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import zb.xa_2;

public final class HighlightFactory implements DrawerFactory {

    /**
     * The factory has no fields, so one shared object serves every call.
     */
    public static final HighlightFactory INSTANCE = new HighlightFactory();

    @Override
    public final Drawer create(j1.l_2 modifier, Composer composer) {
        Composer impl = (Composer) composer;
        impl.startReplaceGroup(1683566979);
        MutableState enabled = jb.a_2.g(modifier, impl, 0);
        impl.startReplaceGroup(1206586544);
        impl.startReplaceGroup(-492369756);
        Object remembered = impl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // K returns androidx.compose.runtime.Composer.Companion.getEmpty() when nothing is stored yet. Only then is a new value made and stored
        // with g0.
        if (remembered == empty) {
            // Created from Boolean.FALSE with structural equality; it is later read as the pressed
            // MutableState.
            remembered = ag.a_2.z(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            impl.updateRememberedValue(remembered);
        }
        impl.endReplaceGroup();
        MutableState pressed = (MutableState) remembered;
        impl.startReplaceGroup(1135049322);
        // Uses | rather than || so both changed calls always run. Each call records its argument
        // in the composer's slots, and skipping one would shift the slot reads that follow.
        boolean changed = impl.changed(modifier) | impl.changed(pressed);
        Object rememberedEffect = impl.rememberedValue();
        if (changed || rememberedEffect == empty) {
            rememberedEffect = new j1.j_2(modifier, pressed, null);
            impl.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        impl.endReplaceGroup();
        z1.r_2.c(modifier, effect, impl);
        impl.endReplaceGroup();
        MutableState focused = z.d_2.v(modifier, impl, 0);
        impl.startReplaceGroup(1157296644);
        boolean g = impl.changed(modifier);
        Object rememberedDrawer = impl.rememberedValue();
        if (g || rememberedDrawer == empty) {
            // Rebuilt only when modifier changes. The drawer reads its states on each draw, so new
            // state values need no new drawer.
            rememberedDrawer = new HighlightDrawer(enabled, pressed, focused);
            impl.updateRememberedValue(rememberedDrawer);
        }
        impl.endReplaceGroup();
        HighlightDrawer highlightDrawer = (HighlightDrawer) rememberedDrawer;
        impl.endReplaceGroup();
        return highlightDrawer;
    }
}
