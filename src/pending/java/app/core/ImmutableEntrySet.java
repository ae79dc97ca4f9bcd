/*
 * Entry-set view of an ImmutableMap. Size comes from entryCount, and membership is checked against
 * the map itself. Iteration and copyInto go through a TenthRecord built on first use and cached in
 * the inherited cachedList field.
 */
package app.core;

import maps.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ParcelableList {
    /**
     * These transient fields are left out of Java serialization of this set.
     */
    public final transient Object[] entries;
    public final transient int entryCount;
    public final transient ImmutableMap map;

    public ImmutableEntrySet(ImmutableMap map, Object[] entries, int entryCount) {
        this.map = map;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // An entry counts as present only when its value is non-null and equals map.get(key).
        // Entries with null values, and objects that are not entries, always give false.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override // ParcelableList
    public final int copyInto(int offset, Object[] array) {
        // Creates the TenthRecord the first time either this method or iterator() runs, then
        // reuses it.
        StringEnumParser snapshotList = this.cachedList;
        if (snapshotList == null) {
            snapshotList = new TenthRecord(this);
            this.cachedList = snapshotList;
        }
        return snapshotList.copyInto(offset, array);
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        StringEnumParser snapshotList = this.cachedList;
        if (snapshotList == null) {
            snapshotList = new TenthRecord(this);
            this.cachedList = snapshotList;
        }
        return snapshotList.listIterator(0);
    }

    @Override // java.util.Collection
    public final int size() {
        // Reports entryCount rather than entries.length.
        return this.entryCount;
    }
}
