/*
 * Value object for one announcement entry: an integer id, a title, a content address and a
 * visibility flag. equals compares all four fields in declaration order and hashCode folds the
 * same four with multiplier 31, so equal objects hash alike. isVisible is the only mutable field,
 * so changing it after the object is stored in a hash-based collection changes both results.
 */
package app.model;

import app.compat.DimenResources;
import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AnnounceSetting {

    public final int id;

    public final String title;

    public final String contentUrl;

    public boolean isVisible;

    public AnnounceSetting(final int id, final String title, final String contentUrl, boolean isVisible) {
        super();
        this.id = id;
        this.title = title;
        this.contentUrl = contentUrl;
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof AnnounceSetting)) {
            return false;
        }
        final AnnounceSetting announceSetting = (AnnounceSetting)other;

        if (!(this.id == announceSetting.id)) {
            return false;
        }

        // areEqual treats two null titles as equal; the constructor accepts null for title and
        // contentUrl.
        if (!Intrinsics.areEqual(this.title, announceSetting.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.contentUrl, announceSetting.contentUrl)) {
            return false;
        }

        if (!(this.isVisible == announceSetting.isVisible)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is the id hash times 31; for id 5 that is 155, since Integer.hashCode returns
        // the value itself.
        int i = 31;
        int result = Integer.hashCode(this.id) * i;
        result = ComposeHelper.addStringHash(this.title, result, i);
        result = ComposeHelper.addStringHash(this.contentUrl, result, i);
        // Boolean.hashCode gives 1231 for true and 1237 for false, and it is added last without a
        // further multiply.
        i = Boolean.hashCode(this.isVisible);
        result += i;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AnnounceSetting(id=");
        sb2.append(this.id);
        sb2.append(", title=");
        sb2.append(this.title);
        sb2.append(", contentUrl=");
        sb2.append(this.contentUrl);
        sb2.append(", isVisible=");
        return (DimenResources.finishWithBoolean(sb2, this.isVisible, ')'));
    }
}
