package app.date;

/**
 * Date patterns the app parses and shows dates with (Japanese locale, Asia/Tokyo zone): ISO8601 is
 * the API's form with offset, the others are display forms.
 */
public enum DateFormat2 {
    ISO8601("yyyy-MM-dd'T'HH:mm:ssXXX"),
    COMPLETE("yyyy/MM/dd"),
    COMPLETE_AND_HOUR_MINUTE_SECOND("yyyy/MM/dd HH:mm:ss"),
    COMPLETE_AND_HOUR_JAPANESE("yyyy年M月d日 H:mm"),
    ONLY_YEAR("yyyy"),
    ONLY_MONTH("M"),
    ONLY_DATE("d"),
    ONLY_DAY("E"),
    ONLY_TIME("HH:mm");

    public final String pattern;

    DateFormat2(String pattern) {
        this.pattern = pattern;
    }
}
