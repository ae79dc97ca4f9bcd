/*
 * WrappedList subclass that only adds the RandomAccess marker and passes all four constructor
 * arguments on unchanged.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends WrappedList implements RandomAccess {
    public RandomAccessSubList(IntStringRecord intStringRecord, Object obj, List list, IntEnumValue intEnumValue) {
        super(intStringRecord, obj, list, intEnumValue);
    }
}
