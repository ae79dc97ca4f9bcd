/*
 * Maps the current date to a seasonal campaign: August gives SUMMER, October AUTUMN, December
 * WINTER, and every other month NOSET. The three month ranges are rebuilt for the current year on
 * each call.
 */
package app.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.date.DateFormat2;
import app.prefs.Season;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

/**
 * The program's season lookup, moved out of the R8-merged app/core/SuggestComposables (whose
 * remainder is library code).
 */
public final class Seasons {

	// Picks the campaign season whose month range contains the current time.
	public static final Season currentSeason() {
        try {
            DateFormat2 mode = DateFormat2.COMPLETE;
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // The current time is formatted to whole seconds and parsed again below, so
            // comparisons drop milliseconds. For example, the last second of August plus 800 ms
            // becomes 23:59:59 and still falls inside the inclusive summer range. Both steps use
            // the default time zone.
            String now = dateFormat.format(new Date()).toString();
            // The pattern starts with yyyy, so the first four characters are the current year.
            String year = now.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
            Date summerStart = dateFormat.parse(year.concat("/08/01 00:00:00"));
            Date summerEnd = dateFormat.parse(year.concat("/08/31 23:59:59"));
            Intrinsics.checkNotNullParameter(summerStart, "<this>");
            Intrinsics.checkNotNullParameter(summerEnd, "that");
            ClosedRange summer = RangesKt.rangeTo(summerStart, summerEnd);
            Date autumnStart = dateFormat.parse(year.concat("/10/01 00:00:00"));
            Date autumnEnd = dateFormat.parse(year.concat("/10/31 23:59:59"));
            Intrinsics.checkNotNullParameter(autumnStart, "<this>");
            Intrinsics.checkNotNullParameter(autumnEnd, "that");
            ClosedRange autumn = RangesKt.rangeTo(autumnStart, autumnEnd);
            Date winterStart = dateFormat.parse(year.concat("/12/01 00:00:00"));
            Date winterEnd = dateFormat.parse(year.concat("/12/31 23:59:59"));
            Intrinsics.checkNotNullParameter(winterStart, "<this>");
            Intrinsics.checkNotNullParameter(winterEnd, "that");
            ClosedRange winter = RangesKt.rangeTo(winterStart, winterEnd);
            if (summer.contains(dateFormat.parse(now))) {
                return Season.SUMMER;
            }
            if (autumn.contains(dateFormat.parse(now))) {
                return Season.AUTUMN;
            }
            if (winter.contains(dateFormat.parse(now))) {
                return Season.WINTER;
            }
            // For example, any day in September matches none of the three ranges and gives NOSET.
            return Season.NOSET;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the caught exception unchanged, such as a ParseException, without declaring it. The
     * RuntimeException return type only exists so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

