/*
 * Formats nanosecond durations as right-aligned strings of at least six characters in s, ms or µs,
 * and writes fine-level log lines built from a source name, a padded label and a record's message.
 * formatNanos picks the unit by magnitude and rounds half away from zero.
 */
package app.core;

import app.text.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.logging.Logger;
import pq.LogConfig;
import pq.LogRecord;
import pq.LogSource;

public abstract class LogFormatter {
    public static final String formatNanos(long j) {
        String formatted;
        // Bounds are placed at 999,500 and 999,500,000 so that a value which would round up to
        // 1000 of a unit moves to the next unit; for example, 999,500 ns becomes (999,500 +
        // 500,000) / 1,000,000 = 1 ms.
        if (j <= -999500000) {
            // For negative values, subtracting half a unit before the truncating division rounds
            // away from zero; for example, -1,500,000,000 gives -2 and -1,499,999,999 gives -1.
            formatted = StringBuilderUtils.appendValue(new StringBuilder(), (j - 500000000) / 1000000000, " s ");
        } else if (j <= -999500) {
            formatted = StringBuilderUtils.appendValue(new StringBuilder(), (j - 500000) / 1000000, " ms");
        } else if (j <= 0) {
            // Zero lands here: (0 - 500) / 1000 truncates to 0, so it prints as 0 µs.
            formatted = StringBuilderUtils.appendValue(new StringBuilder(), (j - 500) / 1000, " µs");
        } else if (j < 999500) {
            // Worked example: 1,499 ns gives (1,499 + 500) / 1000 = 1, and 1,500 gives 2.
            formatted = StringBuilderUtils.appendValue(new StringBuilder(), (j + 500) / 1000, " µs");
        } else if (j < 999500000) {
            formatted = StringBuilderUtils.appendValue(new StringBuilder(), (j + 500000) / 1000000, " ms");
        } else {
            // The seconds suffix carries a trailing space so that it is three characters long, the
            // same as the ms and µs suffixes.
            formatted = StringBuilderUtils.appendValue(new StringBuilder(), (j + 500000000) / 1000000000, " s ");
        }
        // %6s left-pads to six characters but never truncates, so longer results keep their full
        // length.
        String format2 = String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        return format2;
    }

    public static final void logFine(LogRecord logRecord, LogSource logSource, String str) {
        LogConfig.INSTANCE.getClass();
        Logger logger = LogConfig.LOGGER;
        String str2 = logSource.name;
        // %-22s pads the label on the right to 22 characters so messages line up; a longer label
        // is kept whole and pushes the message to the right.
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The line is built as source name, space, padded label, ": ", message, and it is built
        // even when FINE logging is off.
        logger.fine(str2 + " " + format + ": " + logRecord.message);
    }
}
