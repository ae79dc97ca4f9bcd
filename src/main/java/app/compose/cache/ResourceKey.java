/*
 * Composite key of a theme and a resource id, equal only when both the theme and the id match, for
 * hash-based lookups.
 */
package app.compose.cache;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceKey {
    public final Resources.Theme theme;
    public final int resId;

    public ResourceKey(
            int resId,
            Resources.Theme theme
    ) {
        super();
        this.theme = theme;
        this.resId = resId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourceKey)) {
            return false;
        } else {
            ResourceKey key = (ResourceKey) other;
            if (!Intrinsics.areEqual(this.theme, key.theme)) {
                return false;
            } else {
                return this.resId == key.resId;
            }
        }
    }

    public int hashCode() {
        // Example: theme hash 10 and resId 3 give 10*31+3 = 313; unlike equals, this throws
        // NullPointerException when theme is null.
        int hash = this.theme.hashCode();
        return hash * 31 + this.resId;
    }

    public String toString() {
        return "Key(theme=" + this.theme + ", " + "id=" + this.resId + ')';
    }
}
