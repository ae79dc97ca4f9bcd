/*
 * Exposes a StringEnumParser by position, passing its size and an index to the superclass and
 * reading elements straight from it.
 */
package app.core;

public final class IndexedListView extends ByteStringsRecord {
    public final StringEnumParser list;

    public IndexedListView(StringEnumParser list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object getElement(int index) {
        return this.list.get(index);
    }
}
