package app.strings;

import kotlin.text.StringsKt;

/** R8-outlined substring test of the app: whether text contains other (case-sensitive). */
public final class StringMatch {
    private StringMatch() {
    }

    public static boolean contains(String text, String other) {
        // The false flag makes the test case-sensitive, and an empty other is contained in any
        // text.
        return StringsKt.contains(text, other, false);
    }
}
