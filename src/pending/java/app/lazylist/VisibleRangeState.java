/*
 * Exposes as State a value built from two bounds computed from the current index. updateIndex
 * recomputes the bounds and stores a new value whenever it receives a different index.
 */
package app.lazylist;

import ag.a_2;
import app.core.MathUtils;
import mn.e_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class VisibleRangeState implements State {
    public final MutableState rangeState;
    public final int interval;
    public final int overscan;
    public int currentIndex;

    public VisibleRangeState(int firstIndex, int interval, int overscan) {
        this.interval = interval;
        this.overscan = overscan;
        // Range of the chunk holding the index, widened by the overscan on both sides.
        int chunk = (firstIndex / interval) * interval;
        this.rangeState = a_2.z(MathUtils.H(Math.max(chunk - overscan, 0), chunk + interval + overscan), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.currentIndex = firstIndex;
    }

    public final void updateIndex(int index) {
        // Moving from index 20 to 27 with interval 10 passes this check and sets a new value with
        // the same bounds, 15 and 35.
        if (index == this.currentIndex) return;
        this.currentIndex = index;
        int chunk = (index / this.interval) * this.interval;
        e_2 range = MathUtils.H(Math.max(chunk - this.overscan, 0), chunk + this.interval + this.overscan);
        this.rangeState.setValue(range);
    }

    @Override
    public final Object getValue() {
        return (e_2) this.rangeState.getValue();
    }
}
