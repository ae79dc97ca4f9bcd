/*
 * Draws the Android EdgeEffect glows held by a j_2 object. Its eight EdgeEffect fields are handled
 * as four pairs: (j, e), (h, c), (k, f) and (i, d). In each pair, the first effect is drawn and
 * finished if p1_2.b reports a nonzero value. The second effect, if still running, is drawn and
 * passes its p1_2.b value to the first through p1_2.d. The booleans from the second draws are
 * ORed, and i() is called on the effect when the result is true. Equality and hashing depend only
 * on the wrapped effect.
 */
package app.task2;

import android.graphics.Canvas;
import android.widget.EdgeEffect;
import app.task2.a2_2;
import app.task2.j_2;
import kotlin.jvm.internal.Intrinsics;
import app.core.p1_2;

public final class OverscrollModifier extends h3.q0_2 implements o2.g_2 {

    public final j_2 overscrollEffect;

    public OverscrollModifier(j_2 overscrollEffect) {
        this.overscrollEffect = overscrollEffect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverscrollModifier)) {
            return false;
        }
        return Intrinsics.areEqual(this.overscrollEffect, ((OverscrollModifier) obj).overscrollEffect);
    }

    @Override
    public final void f(t2.e_2 scope) {
        g3.j0_2 contentScope = (g3.j0_2) scope;
        contentScope.a();
        j_2 overscrollEffect = this.overscrollEffect;
        // When q2.f_2.e(p) holds, all edge drawing is skipped, though a() above has already run.
        if (q2.f_2.e(overscrollEffect.p)) {
            return;
        }
        t2.h_2 drawScope = contentScope.X;
        r2.q_2 composeCanvas = drawScope.Y.a();
        // Field l is refreshed from m.f() on every pass that gets this far, before any edge is
        // drawn.
        overscrollEffect.l = overscrollEffect.m.f();
        Canvas canvas2 = r2.d_2.a(composeCanvas);
        EdgeEffect edgeEffect = overscrollEffect.j;
        boolean overScrollHorizontal = true;
        boolean overScrollTop;
        boolean overScrollBottom;
        boolean overScrollRight;
        if (p1_2.b(edgeEffect) != 0.0f) {
            // The result of this draw is discarded; only the second effect of each pair feeds the
            // flag.
            overscrollEffect.h(contentScope, edgeEffect, canvas2);
            edgeEffect.finish();
        }
        EdgeEffect edgeEffect2 = overscrollEffect.e;
        if (edgeEffect2.isFinished()) {
            overScrollTop = false;
        } else {
            overScrollTop = overscrollEffect.g(contentScope, edgeEffect2, canvas2);
            p1_2.d(edgeEffect, p1_2.b(edgeEffect2), 0.0f);
        }
        EdgeEffect edgeEffect3 = overscrollEffect.h;
        if (p1_2.b(edgeEffect3) != 0.0f) {
            overscrollEffect.f(contentScope, edgeEffect3, canvas2);
            edgeEffect3.finish();
        }
        EdgeEffect edgeEffect4 = overscrollEffect.c;
        a2_2 settings = overscrollEffect.a;
        if (!edgeEffect4.isFinished()) {
            // save and restoreToCount bracket the translation by H(settings.b.c()), so it does not
            // carry into later draws on the shared canvas.
            int saveCount = canvas2.save();
            canvas2.translate(0.0f, contentScope.H(settings.b.c()));
            boolean draw = edgeEffect4.draw(canvas2);
            canvas2.restoreToCount(saveCount);
            // EdgeEffect.draw returns true while its animation needs more frames, so the flag is
            // ORed with that result.
            overScrollBottom = overScrollTop || draw;
            p1_2.d(edgeEffect3, p1_2.b(edgeEffect4), 0.0f);
            overScrollTop = overScrollBottom;
        }
        EdgeEffect edgeEffect5 = overscrollEffect.k;
        if (p1_2.b(edgeEffect5) != 0.0f) {
            overscrollEffect.g(contentScope, edgeEffect5, canvas2);
            edgeEffect5.finish();
        }
        EdgeEffect edgeEffect6 = overscrollEffect.f;
        if (edgeEffect6.isFinished()) {
            overScrollRight = overScrollTop;
        } else {
            overScrollRight = overscrollEffect.h(contentScope, edgeEffect6, canvas2) || overScrollTop;
            p1_2.d(edgeEffect5, p1_2.b(edgeEffect6), 0.0f);
        }
        EdgeEffect edgeEffect7 = overscrollEffect.i;
        if (p1_2.b(edgeEffect7) != 0.0f) {
            int saveCount = canvas2.save();
            canvas2.translate(0.0f, contentScope.H(settings.b.c()));
            edgeEffect7.draw(canvas2);
            canvas2.restoreToCount(saveCount);
            edgeEffect7.finish();
        }
        EdgeEffect edgeEffect8 = overscrollEffect.d;
        if (edgeEffect8.isFinished()) {
            overScrollHorizontal = overScrollRight;
        } else {
            boolean draw = overscrollEffect.f(contentScope, edgeEffect8, canvas2);
            // The final flag drops to false only when this draw and all earlier second-effect
            // draws returned false.
            if (!draw && !overScrollRight) {
                overScrollHorizontal = false;
            }
            p1_2.d(edgeEffect7, p1_2.b(edgeEffect8), 0.0f);
        }
        if (overScrollHorizontal) {
            overscrollEffect.i();
        }
    }


    @Override
    public final int hashCode() {
        return this.overscrollEffect.hashCode();
    }

    @Override
    public final String toString() {
        return "DrawOverscrollModifier(overscrollEffect=" + this.overscrollEffect + ')';
    }
}
