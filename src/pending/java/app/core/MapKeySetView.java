/*
 * Presents the keys of a map from key to Collection as a set view. Lookups, size, equality and
 * hashing read through to mapv. Removals clear the removed collection and lower the owner record's
 * totalSize by its size. clear removes keys one at a time through this view's own KeySetIterator
 * rather than emptying the map at once.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapKeySetView extends ByteBlockPair {
    /**
     * Owner record whose totalSize field remove lowers by the size of each collection it drops.
     */
    public final IntStringRecord map;
    /**
     * Backing map whose values are cast to Collection on removal; every read below delegates to it
     * or to its keySet.
     */
    public final Map mapv;

    public MapKeySetView(IntStringRecord intStringRecord, Map map) {
        super(0);
        this.map = intStringRecord;
        this.mapv = map;
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final void clear() {
        // Removes each key through KeySetIterator.remove, called once after each next, instead of
        // mapv.clear(), so per-key removal logic runs for every entry.
        Iterator it = iterator();
        while (true) {
            // The cast holds because iterator() below always returns a KeySetIterator.
            KeySetIterator keySetIterator = (KeySetIterator) it;
            if (keySetIterator.hasNext()) {
                keySetIterator.next();
                keySetIterator.remove();
            } else {
                return;
            }
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.mapv.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.mapv.keySet().containsAll(collection);
    }

    @Override // java.lang.Object, java.util.Set
    public final boolean equals(Object obj) {
        // Compares against the map's key set, so this view equals any Set holding the same keys;
        // hashCode below follows the same rule to stay consistent.
        return this == obj || this.mapv.keySet().equals(obj);
    }

    @Override // java.lang.Object, java.util.Set
    public final int hashCode() {
        return this.mapv.keySet().hashCode();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.mapv.isEmpty();
    }

    @Override // java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        // Walks the map's entries, not its keys, and hands the iterator this view as well.
        return new KeySetIterator(this, this.mapv.entrySet().iterator());
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final boolean remove(Object obj) {
        // A missing key, or a key mapped to null, yields null here and the method returns false
        // with totalSize unchanged.
        Collection collection = (Collection) this.mapv.remove(obj);
        if (collection != null) {
            int size = collection.size();
            // The collection is cleared in place, so any other holder of the same collection sees
            // it empty.
            collection.clear();
            this.map.totalSize -= size;
            // Returns true only if the removed collection held elements; a key mapped to an empty
            // collection is still removed but reports false. Removing a key with 3 items lowers
            // totalSize by 3 and returns true.
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.mapv.size();
    }
}
