/*
 * Presents an ImmutableEntrySet's flat key/value array as a list of map entries, building a new
 * immutable entry on each get.
 */
package app.core;

import java.util.AbstractMap;
import wb.ViewModelHelper;

public final class EntryListView extends StringEnumParser {
    public final ImmutableEntrySet entrySet;

    public EntryListView(ImmutableEntrySet immutableEntrySet) {
        super();
        this.entrySet = immutableEntrySet;
    }

    @Override // java.util.List
    public final Object get(int i) {
        ImmutableEntrySet immutableEntrySet = this.entrySet;
        ViewModelHelper.checkIndex(i, immutableEntrySet.entryCount);
        // keys and values are stored interleaved
        int index = i + i;
        Object[] entries = immutableEntrySet.entries;
        Object key = entries[index];
        // getClass() throws on a null key or value, so a null slot fails here rather than becoming
        // part of an entry.
        key.getClass();
        Object value = entries[index + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        // Size is the entry count, and each entry takes two slots of the array.
        return this.entrySet.entryCount;
    }
}
