/*
 * Holds the functions that describe one interval of grid items (key, content, item type and
 * placement) and returns the key and type functions through the IntervalContent getters.
 */
package app.calendar;

import app.lazylist.IntervalContent;

import composable.ComposableLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyGridItem implements IntervalContent {
    public final Function1 itemType;
    public final Function2 content;

    /**
     * Arguments arrive as key, content, itemType, placementFn. GridSpanState.getItemSize invokes
     * content to size each item.
     */
    public LazyGridItem(Function1 key, Function2 content, Function1 itemType, ComposableLambda placementFn) {
        this.key = key;
        this.content = content;
        this.itemType = itemType;
        this.placementFn = placementFn;
    }

    public final Function1 key;
    public final Function3 placementFn;

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        // The stored function itself is returned; this class never calls it, so any per-item
        // evaluation happens in the caller.
        return this.itemType;
    }
}
