/*
 * Holds two version strings, a minimum OS version and a latest app version, and either may be
 * null. It compares nothing numerically, so equality is exact string equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class Version {
    public final String minimumOsVersion;
    public final String latestAppVersion;

    public Version(String minimumOsVersion, String latestAppVersion) {
        this.minimumOsVersion = minimumOsVersion;
        this.latestAppVersion = latestAppVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        return Intrinsics.areEqual(this.minimumOsVersion, version.minimumOsVersion) && Intrinsics.areEqual(this.latestAppVersion, version.latestAppVersion);
    }

    @Override
    public final int hashCode() {
        String minimumOsVersion = this.minimumOsVersion;
        // Example: a null minimumOsVersion and a latestAppVersion of "a" give 0 * 31 + 97 = 97.
        // Both null give 0.
        int hash = (minimumOsVersion == null ? 0 : minimumOsVersion.hashCode()) * 31;
        String latestAppVersion = this.latestAppVersion;
        return hash + (latestAppVersion != null ? latestAppVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads minimumOSVersion with a capital OS, unlike the field name.
        StringBuilder sb = new StringBuilder("Version(minimumOSVersion=");
        sb.append(this.minimumOsVersion);
        sb.append(", latestAppVersion=");
        return ComposeHelper.appendStringAndClose(sb, this.latestAppVersion, ')');
    }
}
