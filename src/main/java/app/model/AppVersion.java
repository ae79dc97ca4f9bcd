/*
 * Holds an optional version for each of two platforms, both mutable and nullable with no
 * constructor to check them. equals counts each pair as matching when both are null or equal, and
 * hashCode maps a null version to 0, so two fresh instances with both unset are equal and hash to
 * 0.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {

    public Version iosVersion;

    public Version androidVersion;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof AppVersion)) {
            return false;
        }
        final AppVersion appVersion = (AppVersion)other;

        {
            final Version lhs = this.iosVersion;
            final Version rhs = appVersion.iosVersion;
            if (!Intrinsics.areEqual(lhs, rhs)) {
                return false;
            }
        }

        {
            final Version lhs = this.androidVersion;
            final Version rhs = appVersion.androidVersion;
            if (!Intrinsics.areEqual(lhs, rhs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        int result = 0;

        {
            final Version element = this.iosVersion;
            if (element == null) {
                // result is still 0 here, so a null iOS version contributes 0.
                n = result;
            } else {
                n = element.hashCode();
            }
        }

        // Example: iOS hash 7 and Android hash 2 give 7 * 31 + 2 = 219.
        result = n * 31;

        {
            final Version element = this.androidVersion;
            if (element == null) {
                n = 0;
            } else {
                n = element.hashCode();
            }
        }

        result += n;
        return result;
    }

    @Override
    public final String toString() {
        // The labels are iOS= and android=, not the field names, so code reading this text must
        // not expect iosVersion.
        StringBuilder sb2 = new StringBuilder("AppVersion(iOS=");
        sb2.append(this.iosVersion);
        sb2.append(", android=");
        sb2.append(this.androidVersion);
        sb2.append(")");
        return sb2.toString();
    }
}
