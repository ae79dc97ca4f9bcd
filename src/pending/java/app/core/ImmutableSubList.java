/*
 * Presents a fixed window of length elements of a delegate StringEnumParser, starting at offset,
 * and shares the delegate's backing array rather than copying it. Index and range arguments are
 * checked against length and then shifted by offset before they reach the delegate.
 */
package app.core;

import checks.ViewModelHelper;

public final
class ImmutableSubList extends StringEnumParser {
    public final transient int length;
    public final transient int offset;
    public final StringEnumParser delegate;

    public ImmutableSubList(StringEnumParser delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int computeSize() {
        // Returns the absolute end of the window in the shared array: the delegate's start plus
        // offset plus length, e.g. 2 + 3 + 4 = 9.
        int size = this.delegate.getStartIndex() + this.offset;
        int count = this.length;
        return size + count;
    }

    @Override
    public final Object get(int i) {
        int count = this.length;
        ViewModelHelper.checkElementIndex(i, count);
        int index = i + this.offset;
        return this.delegate.get(index);
    }

    @Override
    public final int getStartIndex() {
        return this.delegate.getStartIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final StringEnumParser subList(int i, int i2) {
        // Nested windows are not stacked: with offset 3, subList(1, 4) becomes delegate.subList(4,
        // 7) once the range has been checked against length.
        ViewModelHelper.checkRangeIndexes(i, i2, this.length);
        int start = this.offset;
        int fromIndex = i + start;
        int toIndex = i2 + start;
        return this.delegate.subList(fromIndex, toIndex);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
