/*
 * Keeps onSelect and builds a map from one pair, TopModifierLocals.codec to a c1.y_2 made from 5
 * and this instance; m() returns that same map.
 */
package app.task2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import app.core.bf_2;

public final class TopViewModel2 extends l2.n_2
        implements f3.f_2 {

    public final Function1 onSelect;
    public final f3.j_2 localMap;

    public TopViewModel2(c1.y_2 onSelect) {
        this.onSelect = onSelect;
        c1.y_2 selectAction = new c1.y_2(5, this);

        f3.i_2 codec = TopModifierLocals.codec;

        Pair state = new Pair(codec, selectAction);
        this.localMap = bf_2.j(state);
    }

    @Override
    public final yb.o1_2 m() {
        return this.localMap;
    }
}
