/*
 * Declares the two-way lookup between an item's position and its key.
 */
package app.lazylist;

public interface ItemKeyProvider {
    Object getKey(int index);

    int getIndex(Object key);
}
