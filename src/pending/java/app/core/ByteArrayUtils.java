/*
 * Static byte helpers for comparing two array regions, validating an offset and count against a
 * size, and resolving a sentinel size.
 */
package app.core;

import bytes.ByteSequence;
import checks.NullChecks;

public abstract class ByteArrayUtils {
    public static final boolean regionEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        NullChecks.checkParameter(a, "a");
        NullChecks.checkParameter(b, "b");
        // A count of 0 returns true; an index past either array's end throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < byteCount; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // The OR is negative if either j2 or j3 is; j - j2 < j3 avoids overflowing j2 + j3. For
        // size 10, offset 4, count 7: 6 < 7, so it throws.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
        }
    }

    // -1234567890 stands for "use the full size".
    public static final int sizeOrDefault(ByteSequence bytes, int i) {
        NullChecks.checkParameter(bytes, "<this>");
        if (i == -1234567890) {
            return bytes.size();
        }
        return i;
    }
}
