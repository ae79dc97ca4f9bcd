/*
 * Collects strings in a growable array and turns them into an immutable list without copying.
 * build shares the array and sets a copy-on-write flag, so the next append copies the array before
 * writing.
 */
package app.core;

import java.util.Arrays;

public final class StringListBuilder extends ObjectArrayBuffer {
    public StringListBuilder(int i) {
        super(i);
    }

    public void append(String str) {
        // Rejects a null string with a NullPointerException before anything changes.
        str.getClass();
        int i = this.size;
        int i2 = i + 1;
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length < i2) {
            // When full, the capacity grows by half plus one, so length 4 becomes 7; a negative
            // result from int overflow is capped at Integer.MAX_VALUE.
            int i3 = (length >> 1) + length + 1;
            if (i3 < i2) {
                int highestOneBit = Integer.highestOneBit(i);
                i3 = highestOneBit + highestOneBit;
            }
            if (i3 < 0) {
                i3 = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(objArr, i3);
            this.copyOnWrite = false;
        } else if (this.copyOnWrite) {
            // The array may be shared with an already built list, so it is cloned before being
            // written.
            this.elements = (Object[]) objArr.clone();
            this.copyOnWrite = false;
        }
        Object[] objArr2 = this.elements;
        int i4 = this.size;
        this.size = i4 + 1;
        objArr2[i4] = str;
    }

    public ArrayImmutableList build() {
        this.copyOnWrite = true;
        Object[] objArr = this.elements;
        int i = this.size;
        // reading the shared iterator makes sure the list base class is initialized
        ListIteratorBase emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
        // An empty builder yields the shared EMPTY list instead of a new one.
        return i == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(i, objArr);
    }
}
