/*
 * Parses a dotted numeric version string into its parts and orders versions part by part as
 * integers, treating missing trailing parts as zero. compareTo and equals both delegate to
 * compareVersions.
 */
package app.version;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class Version implements Comparable {
    public final List parts;

    public Version(String version) {
        if (!StringsKt.contains(version, ".", false)) {
            // A bare number gets ".0" so it can pass the pattern below, which needs at least one
            // dot: "7" becomes "7.0".
            version += ".0";
        }
        // Only digits separated by single dots pass: "1.2" and "10.0.3" match, while "1." or
        // "v1.2" throw.
        if (!new Regex("[0-9]+(\\.[0-9]+)+").matches(version)) {
            throw sneakyThrow(new IllegalAccessException("Invalid version format"));
        }
        parts = new Regex("\\.").split(version, 0);
    }

    public final int compareVersions(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Iterates up to the longer part count. "1.2" against "1.2.0" compares 1=1, 2=2 and then
        // 0=0, returning 0; "1.10" against "1.9" returns 1 because 10 > 9 as numbers.
        int longer = parts.size() < other.parts.size() ? other.parts.size() : parts.size();
        for (int i = 0; i < longer; i++) {
            // A part too large for int makes parseInt throw NumberFormatException here, not in the
            // constructor.
            int thisPart = i < parts.size() ? Integer.parseInt((String) parts.get(i)) : 0;
            int otherPart = i < other.parts.size() ? Integer.parseInt((String) other.parts.get(i)) : 0;
            if (thisPart < otherPart) {
                return -1;
            }
            if (thisPart > otherPart) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final int compareTo(Object other) {
        return compareVersions((Version) other);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Only another Version is compared by value, so "1.0" equals "1.0.0".
        if (!Intrinsics.areEqual(Version.class.getName(), other.getClass().getName())) {
            return false;
        }
        return compareVersions((Version) other) == 0;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
