/*
 * A read-only, random-access List base class whose subclasses supply size() and get(int). Every
 * mutator throws UnsupportedOperationException. Searching, equality, hashing, copying, sublists
 * and iteration are all built on those two methods. Iteration uses IndexedListView, which
 * positions itself by index. Empty results reuse the shared ArrayImmutableList.EMPTY and
 * EMPTY_ITERATOR instead of allocating.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import checks.ViewModelHelper;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * A single iterator instance shared by every empty list.
     */
    public static final IndexedListView EMPTY_ITERATOR = new IndexedListView(ArrayImmutableList.EMPTY, 0);

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        // indexOf rejects null, so contains(null) is always false.
        return indexOf(element) >= 0;
    }

    @Override
    public int copyToArray(int offset, Object[] target) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[offset + i] = get(i);
        }
        return offset + size;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List list = (List) other;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // With equal sizes, a RandomAccess list is compared by index. Any other list is walked
        // with both iterators in step.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectEquality.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        IndexedIterator indexedIterator = listIterator(0);
        Iterator it = list.iterator();
        do {
            if (!indexedIterator.hasNext()) {
                return !it.hasNext();
            }
            if (!it.hasNext()) {
                return false;
            }
        } while (ObjectEquality.equal(indexedIterator.next(), it.next()));
        return false;
    }

    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Uses the List.hashCode formula 31*h + e.hashCode(), so equal lists of any type hash
            // the same.
            hash = ((hash * 31) + get(i).hashCode()) | 0;
        }
        return hash;
    }

    public final int indexOf(Object element) {
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public final int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        ViewModelHelper.checkPositionIndexes(fromIndex, toIndex, size());
        // Throws via checkPositionIndexes when the range is not 0 <= from <= to <= size. Otherwise
        // the full range returns this and an empty one returns the shared EMPTY. Any other range
        // becomes a view; subList(1, 4) on five elements gives an ImmutableSubList of length 3.
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final IndexedListView listIterator(int index) {
        int size = size();
        // Positions 0 through size are valid, and size itself means after the last element.
        if (index >= 0 && index <= size) {
            return isEmpty() ? EMPTY_ITERATOR : new IndexedListView(this, index);
        }
        throw new IndexOutOfBoundsException(ViewModelHelper.badPositionIndex(index, size, "index"));
    }
}
