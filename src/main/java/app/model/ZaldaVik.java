/*
 * Serializable, immutable content reference: a content type plus required content and thumbnail
 * addresses. equals compares the type by reference and both strings by value; hashCode starts from
 * the type hash times 31, folds in contentUrl through a helper and adds the thumbnail hash last.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ZaldaVik implements Serializable {

    public final ContentType contentType;

    public final String contentUrl;

    public final String thumbnailUrl;

    public ZaldaVik(final ContentType contentType, final String contentUrl, final String thumbnailUrl) {
        super();

        // Both addresses are rejected when null, so thumbnailUrl.hashCode() later has a non-null
        // target in constructed instances.
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");

        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof ZaldaVik)) {
            return false;
        }
        final ZaldaVik zaldaVik = (ZaldaVik)other;

        if (!(this.contentType == zaldaVik.contentType)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.contentUrl, zaldaVik.contentUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.thumbnailUrl, zaldaVik.thumbnailUrl)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // contentType is not checked by the constructor but must be non-null before hashing.
        final int n = this.contentType.hashCode();
        final int n2 = 31;

        int result = n * n2;
        result = ComposeHelper.addStringHash(this.contentUrl, result, n2);
        return result + this.thumbnailUrl.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ZaldaVik(contentType=");
        sb2.append(this.contentType);
        sb2.append(", contentUrl=");
        sb2.append(this.contentUrl);
        sb2.append(", thumbnailUrl=");
        // The last field and ')' go to a helper that returns the finished text.
        return (ComposeHelper.finishWithString(sb2, this.thumbnailUrl, ')'));
    }
}
