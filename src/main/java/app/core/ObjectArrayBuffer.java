/*
 * Growable array of non-null objects: add appends at size after ensureCapacity has grown the
 * array, or unshared it when copyOnWrite is set.
 */
package app.core;

import java.util.Arrays;

public abstract class ObjectArrayBuffer
{
    public boolean copyOnWrite;
    public Object[] elements;
    public int size;

    // Both modes start with the same initial capacity.
    public ObjectArrayBuffer(int mode) {
        if (mode != 1) {
            this.elements = new Object[4];
            this.size = 0;
            return;
        }
        this.elements = new Object[4];
        this.size = 0;
    }

    /**
     * Null is rejected with a NullPointerException before size or the array changes.
     */
    public final void add(Object obj) {
        if (obj != null) {
            ensureCapacity(this.size + 1);
            Object[] objArr2 = this.elements;
            int i3 = this.size;
            this.size = i3 + 1;
            objArr2[i3] = obj;
            return;
        }
        throw null;
    }

    /**
     * Grows to half again plus one, or to twice the highest one-bit below minCapacity if that is
     * still short: length 4 needing 5 gives 7, needing 20 gives 32; an overflowed size becomes
     * Integer.MAX_VALUE.
     */
    public final void ensureCapacity(int minCapacity) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length < minCapacity) {
            int i2 = (length >> 1) + length + 1;
            if (i2 < minCapacity) {
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                i2 = highestOneBit + highestOneBit;
            }
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(objArr, i2);
            // The fresh copy belongs to this buffer alone, so no later clone is needed.
            this.copyOnWrite = false;
            return;
        }
        // A shared array is copied before it is written to.
        if (this.copyOnWrite) {
            this.elements = objArr.clone();
            this.copyOnWrite = false;
        }
    }
}
