/*
 * Singleton comparator that orders Comparable values from largest to smallest; its reversed form
 * is the ascending singleton.
 */
package app.util.comparator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        // Swapping the operands reverses the order: compare(1, 2) returns 2.compareTo(1), which is
        // positive, so 2 sorts before 1.
        return second.compareTo(first);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.INSTANCE;
    }
}
