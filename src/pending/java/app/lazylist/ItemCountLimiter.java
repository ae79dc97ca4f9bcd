/*
 * Limits how many items of each content type stay in a set, classifying items with
 * LazyItemSource.getContentType. b reports two items as matching when their content types are
 * equal.
 */
package app.lazylist;

import e3.k1_2;
import e3.l1_2;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ItemCountLimiter implements l1_2 {
    public final LazyItemSource keyMapper;
    /**
     * Maps a content type to the number of items of that type kept so far in the current call to
     * a.
     */
    public final LinkedHashMap countByKey;

    public ItemCountLimiter(LazyItemSource keyMapperArg) {
        this.keyMapper = keyMapperArg;
        this.countByKey = new LinkedHashMap();
    }

    @Override
    public final void a(k1_2 items) {
        LinkedHashMap countByKey = this.countByKey;
        // Clearing first makes every call count from zero, so no totals carry over between calls.
        countByKey.clear();

        // Keeps at most 7 items per key; the rest are dropped from the set.
        Iterator iterator = items.X.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Object key = this.keyMapper.getContentType(item);
            Integer count = (Integer) countByKey.get(key);
            int countValue = count != null ? count.intValue() : 0;
            // Example: for nine items of one type in iteration order, the first seven raise the
            // count to 7 and the last two are removed. Null content types share one counter.
            if (countValue == 7) {
                iterator.remove();
            } else {
                countByKey.put(key, Integer.valueOf(countValue + 1));
            }
        }
    }

    @Override
    public final boolean b(Object a, Object b) {
        LazyItemSource keyMapper = this.keyMapper;
        // Intrinsics.areEqual counts two null content types as equal.
        return Intrinsics.areEqual(keyMapper.getContentType(a), keyMapper.getContentType(b));
    }
}
