/*
 * Shows an array of enum constants as a read-only list. Lookups use each constant's ordinal
 * instead of scanning the array. contains and indexOf read only the slot at the element's ordinal
 * and compare by identity. They find an element only where its index equals its ordinal.
 */
package enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class EnumArrayList<T extends Enum<T>> extends AbstractList<T> implements EnumList<T>, Serializable {
    public final T[] entries;
    public EnumArrayList(T[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        super();
        this.entries = entries;
    }
    @Override  // kotlin.collections.AbstractList, java.util.List
    public T get(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < entries.length.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }
    @Override  // kotlin.collections.AbstractList
    public int getSize() {
        return this.entries.length;
    }
    @Override // kotlin.collections.AbstractList, java.util.List
    public boolean contains(Object element) {
        if (!(element instanceof Enum) ) {
            return false;
        }
        else {
            Enum e = (Enum) element;
            Intrinsics.checkNotNullParameter(e, "element");
            // getOrNull gives null for an ordinal that is out of range. With entries [A, B, C], B
            // has ordinal 1 and matches. A constant of another enum with ordinal 1 fails the
            // identity check.
            return (Enum) ArraysKt.getOrNull(this.entries, e.ordinal()) == e;
        }
    }
    @Override // kotlin.collections.AbstractList, java.util.List
    public int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        else {
            Enum e = (Enum) element;
            Intrinsics.checkNotNullParameter(e, "element");

            int n = e.ordinal();
            return (Enum) ArraysKt.getOrNull(this.entries, n) == e ? n : -1;
        }
    }
    @Override // kotlin.collections.AbstractList, java.util.List
    public int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }

        else {
            Enum e = (Enum) element;
            Intrinsics.checkNotNullParameter(e, "element");
            // A constant is found only in the slot of its ordinal, so its last index is the same
            // as its first.
            return indexOf(e);
        }
    }


}
