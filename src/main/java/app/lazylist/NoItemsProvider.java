/*
 * An ItemKeyProvider with no items: every key lookup gives null and every index lookup gives -1,
 * and one instance is shared through EMPTY.
 */
package app.lazylist;

public final class NoItemsProvider implements ItemKeyProvider {
    public static final NoItemsProvider EMPTY = new NoItemsProvider();

    @Override
    public final Object getKey(int index) {
        return null;
    }

    @Override
    public final int getIndex(Object key) {
        return -1;
    }
}
