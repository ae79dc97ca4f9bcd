/*
 * A ListIterator over indices 0 to size whose subclasses supply only elementAt. The mutable
 * position is the cursor between elements. next reads at position and then moves it forward, and
 * previous moves it back before reading. The two therefore return the same element when called
 * alternately. The constructor rejects a starting position outside 0 to size.
 */
package app.core;

import java.util.NoSuchElementException;

import checks.ViewModelHelper;
import iterators.BaseListIterator;

public abstract class IndexedIterator extends BaseListIterator {
    public final int size;
    public int position;

    public IndexedIterator(int size, int position) {
        super(1);
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(ViewModelHelper.badPositionIndex(position, size, "index"));
        }
        this.size = size;
        this.position = position;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        // size is fixed at construction, so the iterator does not track later changes in the
        // source.
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.position;
            this.position = index + 1;
            return elementAt(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.position - 1;
            this.position = index;
            return elementAt(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return this.position - 1;
    }
}
