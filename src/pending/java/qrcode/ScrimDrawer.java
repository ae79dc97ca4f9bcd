/*
 * Drawing lambdas around one rectangle. With classId 0 the argument is a drawWithContent scope:
 * a() runs first, then a rectangle is drawn at the overlay's position and size. With any other
 * value the argument is a Canvas draw scope: the rectangle is added to a path and the path is
 * handed to the canvas, with a fill made between k() and i() using a color built with 0.3f.
 */
package qrcode;

import kotlin.jvm.functions.Function1;

import g3.j0_2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ScrimDrawer extends Lambda implements Function1 {
    /**
     * Rectangle used by both arms: as a position and size in case 0, and as the path's shape
     * otherwise.
     */
    public final q2.d_2 overlay;
    public final int classId;

    public ScrimDrawer(q2.d_2 overlay, int classId) {
        this.classId = classId;
        this.overlay = overlay;
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int id = this.classId;
        q2.d_2 rect = this.overlay;
        switch (id) {
            case 0:
                {
                    t2.e_2 contentScope = (t2.e_2) obj;
                    Intrinsics.checkNotNullParameter(contentScope, "$this$drawWithContent");
                    ((j0_2) contentScope).a();
                    // The position comes from rect.a and rect.b, and the size from rect.c() and
                    // rect.b().
                    t2.h_2.N(contentScope, r2.s_2.f, gn.k_2.e(rect.a, rect.b), z.d_2.l(rect.c(), rect.b()), 0.0f, 48);
                    return unit;
                }
            default:
                {
                    t2.h_2 drawScope = (t2.h_2) obj;
                    Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    r2.h_2 path = androidx.compose.ui.graphics.a_2.g();
                    path.a(rect);
                    t2.b_2 drawContext = drawScope.L();
                    // The size is saved here and restored at the end. k() is paired with i(), so
                    // the path call applies only to the fill between them.
                    long previousSize = drawContext.b();
                    drawContext.a().k();
                    drawContext.a.a.a().e(path, 0);
                    // The fill passes only the color and 126, using zero offsets and sizes.
                    t2.h_2.N(drawScope, r2.s_2.b(r2.s_2.b, 0.3f), 0L, 0L, 0.0f, 126);
                    drawContext.a().i();
                    drawContext.c(previousSize);
                    return unit;
                }
        }
    }
}
