/*
 * Draws an overlay sized to innerScope.d() whose strength comes from three boolean states read at
 * draw time: enabled gives factor 0.3f, otherwise pressed or focused gives 0.1f, otherwise nothing
 * is drawn.
 */
package app.task2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class HighlightDrawer implements Drawer {

    public final State enabled;
    public final State focused;
    public final State pressed;

    public HighlightDrawer(MutableState enabledState, MutableState pressedState, MutableState focusedState) {
        this.enabled = enabledState;
        this.pressed = pressedState;
        this.focused = focusedState;
    }

    @Override
    public final void draw(t2.e_2 drawScope) {
        g3.j0_2 contentScope = (g3.j0_2) drawScope;
        // a() runs before any branch, so it happens even when no overlay is drawn.
        contentScope.a();
        // enabled is checked first and wins; pressed and focused matter only when it is false.
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            t2.h_2 innerScope = contentScope.X;
            t2.h_2.N(contentScope, r2.s_2.b(r2.s_2.b, 0.3f), 0L, innerScope.d(), 0.0f, 122);
        } else if (((Boolean) this.pressed.getValue()).booleanValue() || ((Boolean) this.focused.getValue()).booleanValue()) {
            t2.h_2 innerScope = contentScope.X;
            t2.h_2.N(contentScope, r2.s_2.b(r2.s_2.b, 0.1f), 0L, innerScope.d(), 0.0f, 122);
        }
    }
}
