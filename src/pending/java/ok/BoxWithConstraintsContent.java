/*
 * Composes the menu grid inside a BoxWithConstraints scope. It reads density and a Context from
 * composition locals, remembers one MutableState, and passes to h_2.b the grid cells, a modifier
 * sized from that state's X, a spacing value and a MenuItemGridContent. The same state is passed
 * down to each cell, whose size callback writes into it, so the height read here follows the
 * values the cells report.
 */
package ok;

import androidx.compose.ui.unit.Density;

import android.content.Context;

import app.task.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import h3.w0_2;

import java.util.List;

import compose.layout.i_2;
import compose.layout.t_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import z1.j3_2;

public final class BoxWithConstraintsContent extends Lambda implements Function3 {

    // region Dependencies

    public final List items;
    public final Function1 onItemClick;

    // endregion

    // region Lifecycle

    public BoxWithConstraintsContent(final List items, final Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
        super(3);
    }

    // endregion

    // region Public Functions

    @Override
    public final Object invoke(final Object p0, final Object o, final Object p2) {
        final t_2 scope = (t_2) p0;
        final Composer composer = (Composer) o;
        // These are the caller's change flags; only the bits tested below decide whether the
        // content is skipped.
        final int n = ((Number) p2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        Composer composerImpl;
        // Skips the content when the scope is unchanged and the composer allows skipping
        if ((((n & 0xe) == 0 ? n | (((Composer) composer).changed(scope) ? 4 : 2) : n) & 0x5b) == 18
                && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            final j3_2 localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            final Composer groupComposer = (Composer) composer;
            final Density density = (Density) groupComposer.consume(localDensity);
            final long constraints = scope.b;
            density.t0(a4.a_2.h(constraints));
            ((Density) groupComposer.consume(localDensity)).t0(a4.a_2.g(constraints));
            // Handed to every cell, which uses it to look up the title strings.
            final Context context = (Context) groupComposer.consume(w0_2.b);
            // Used twice: as the spacing argument and as the offset each cell adds in its size
            // callback. For example, a reported 100dp with multiplier 2 becomes 232dp.
            final float f = 32;
            groupComposer.startReplaceableGroup(-1598209529);
            Object remembered = groupComposer.rememberedValue();
            // The state is created once per composition slot, starting from a4.e_2(0). Later
            // recompositions keep the same state, so values written by the cells survive.
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = ag.a_2.z(new a4.e_2(0), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                groupComposer.updateRememberedValue(remembered);
            }
            // Reading getValue during composition subscribes this lambda to the state. When a cell
            // writes a new value, the grid is recomposed with the new X.
            final MutableState heightState = (MutableState) remembered;
            groupComposer.endReplaceGroup();
            final m1.a_2 gridCells = new m1.a_2();
            final k1.f_2 spacing = i_2.g(f);
            h_2.b(
                gridCells,
                androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion,
                1.0F), ((a4.e_2) heightState.getValue()).X), 24, 0.0F, 2), null, null, false, spacing, null, null,
                false, new MenuItemGridContent(this.items, context, this.onItemClick, f, heightState), groupComposer, 196608, 476
            );
        }
        return Unit.INSTANCE;
    }

    // endregion
}
