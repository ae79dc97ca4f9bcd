/*
 * Tracks grid span data for a lazy item provider. The item count comes from the provider's
 * intervals, item sizes come from each item's content, and rows come from dividing indices by
 * spanCount, which must be set first.
 */
package app.calendar;

import app.lazylist.Interval;

import collections.EmptyList;

import grid.LineConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class GridSpanState {
    public List visibleSlots;
    public final ArrayList cells;
    public final IntStringRecord itemProvider;
    public final ArrayList placeholders;
    public int spanCount;

    public GridSpanState(IntStringRecord itemProvider) {
        this.itemProvider = itemProvider;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Bucket(0, 0));
        this.cells = arrayList;
        this.placeholders = new ArrayList();
        this.visibleSlots = EmptyList.INSTANCE;
    }

    public final LineConfiguration createPage(int i3) {
        this.itemProvider.getClass();
        // The slots on page i3 are the items left after i3 full rows, capped at spanCount and
        // floored at 0. With spanCount 4 and 10 items, page 2 gets 2 slots and page 3 gets 0.
        int count = Math.max(0, Math.min(this.spanCount, getItemCount() - (this.spanCount * i3)));
        List slots;
        // The slot list is reused whenever its size matches, so equal-sized pages share one list.
        if (count == this.visibleSlots.size()) {
            slots = this.visibleSlots;
        } else {
            ArrayList arrayList = new ArrayList(count);
            for (int i4 = 0; i4 < count; i4++) {
                arrayList.add(new AboutAccountRegistrationComponent(1));
            }
            this.visibleSlots = arrayList;
            slots = arrayList;
        }
        return new LineConfiguration(i3 * this.spanCount, slots);
    }

    public final int getItemCount() {
        return this.itemProvider.intervals.size;
    }

    public final int getItemSize(int i3) {
        SpanScope spanScope = SpanScope.INSTANCE;
        Interval interval = this.itemProvider.intervals.get(i3);
        // The index is made local to its interval before the item's content is called, and the
        // returned packed value is read as the size.
        int i4 = i3 - interval.startIndex;
        return (int) ((AboutAccountRegistrationComponent)
                        ((LazyGridItem) interval.value).content.invoke(spanScope, Integer.valueOf(i4)))
                .packedValue;
    }

    public final int rowOfItem(int i3) {
        if (getItemCount() <= 0) {
            return 0;
        }
        if (i3 >= getItemCount()) {
            throw new IllegalArgumentException("ItemIndex > total count".toString());
        }
        this.itemProvider.getClass();
        // The row is the integer quotient, so item 9 with spanCount 4 lands in row 2.
        return i3 / this.spanCount;
    }
}
