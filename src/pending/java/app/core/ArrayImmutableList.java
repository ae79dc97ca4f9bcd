/*
 * Exposes the first count slots of a backing Object array as a fixed-size list. size and get read
 * only those slots, and the internal-array accessors hand the same storage and its bounds to the
 * parent type. EMPTY is a shared instance with a zero-length array.
 */
package app.core;

import wb.ViewModelHelper;

public final class ArrayImmutableList extends StringEnumParser {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    /**
     * Shared backing storage, held by reference; only indexes 0 to count-1 are part of the list.
     */
    public final transient Object[] elements;
    public final transient int count;

    public ArrayImmutableList(int i, Object[] objArr) {
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final int copyToArray(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.count;
        // Copies slots 0 to count-1 into the target at offset i and returns the next free offset;
        // for example, count 3 at offset 2 fills 2, 3 and 4 and returns 5.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The bound passed is count rather than elements.length, so slots past count stay outside
        // the list.
        ViewModelHelper.checkIndex(i, this.count);
        Object obj = this.elements[i];
        // getClass() on a null slot throws NullPointerException, so a null element fails here and
        // is never returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.count;
    }
}
