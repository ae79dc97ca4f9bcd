/*
 * Sizes and places child layouts from a list of bounds that a provider supplies on each measure
 * pass. The bound at index i sizes and positions the measurable at the same index. Children whose
 * bound is null are neither measured nor placed. The layout takes the largest width and height the
 * incoming constraints allow.
 */
package app.state2;

import java.util.ArrayList;
import java.util.List;

import app.collections.EmptyEntries;
import app.core.BelteNixComposablesKt;
import app.geometry.Bounds;
import app.layout.MeasurableItem;
import app.layout.MeasureContext;
import app.layout.MeasureOutcome;
import app.layout.MeasureRule;
import app.layout.PlaceableItem;
import app.pack.IntOffsets;
import app.placement.Layout;
import app.sizing.Sizes;
import app.unit.IntPoint;
import app.unit.SizeLimits;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class MapMeasurePolicy implements MeasureRule {
    public final Function0 itemsProvider;

    public MapMeasurePolicy(Function0 itemsProvider) {
        this.itemsProvider = itemsProvider;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext measureContext, List list, long constraints) {
        ArrayList arrayList;
        Pair pair;
        // The provider is called again on every measure, so a change in its result takes effect on
        // the next pass. A null result yields a null placement list rather than an empty one.
        List list2 = (List) this.itemsProvider.invoke();
        if (list2 != null) {
            arrayList = new ArrayList(list2.size());
            int size = list2.size();
            // list must hold at least as many measurables as there are bounds, or get(i) throws.
            for (int i = 0; i < size; i++) {
                Bounds bounds = (Bounds) list2.get(i);
                if (bounds != null) {
                    // Width and height are floored, so a bound 12.9 wide caps the child at 12. The
                    // top-left corner is rounded and packed into one IntPoint.
                    PlaceableItem placeable = ((MeasurableItem) list.get(i)).measure(Sizes.maxConstraints((int) ((float) Math.floor(bounds.width())), (int) ((float) Math.floor(bounds.height())), 5));
                    pair = new Pair(placeable, new IntPoint(IntOffsets.pack(BelteNixComposablesKt.roundToInt(bounds.left), BelteNixComposablesKt.roundToInt(bounds.top))));
                } else {
                    pair = null;
                }
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
        } else {
            arrayList = null;
        }
        return measureContext.layout(SizeLimits.maxWidth(constraints), SizeLimits.maxHeight(constraints), EmptyEntries.INSTANCE, new Layout(2, arrayList));
    }
}
