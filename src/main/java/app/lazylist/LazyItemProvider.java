/*
 * Declares what a lazy list needs for each item: the count, key and index lookups, rendering, and
 * a content type that defaults to null.
 */
package app.lazylist;

import androidx.compose.runtime.Composer;

public interface LazyItemProvider {
    int getItemCount();

    void renderItem(int index, Object key, Composer composer, int changed);

    int getIndex(Object key);

    Object getKey(int index);

    default Object getContentType(int index) {
        return null;
    }
}
