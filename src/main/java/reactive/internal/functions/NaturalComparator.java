/*
 * Compares objects by natural order through the first argument's compareTo, so that argument must
 * be Comparable.
 */
package reactive.internal.functions;

import java.util.Comparator;

public enum NaturalComparator implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object a, Object b) {
        Comparable ca = (Comparable) a;
        return ca.compareTo(b);
    }
}
