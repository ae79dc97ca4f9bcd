package app.state2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers that R8 outlined from the app's data classes (hashCode/toString steps).
 * A hash step adds a field's hash to the running value and multiplies by the factor (31).
 */
public final class ComposeHelper {

    private ComposeHelper() {
    }

    // ---- hashCode steps: (acc + hash(field)) * factor ----

    public static int addStringHash(String value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }

    public static int hashStringStep(String value, int acc, int factor) {
        return addStringHash(value, acc, factor);
    }

    public static int hashString(String value, int acc, int factor) {
        return addStringHash(value, acc, factor);
    }

    public static int mixString(String value, int acc, int factor) {
        return addStringHash(value, acc, factor);
    }

    public static int combineHash(String value, int acc, int factor) {
        return addStringHash(value, acc, factor);
    }

    public static int addIntHash(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int hashIntStep(int value, int acc, int factor) {
        return addIntHash(value, acc, factor);
    }

    public static int hashInt(int value, int acc, int factor) {
        return addIntHash(value, acc, factor);
    }

    // ---- toString endings: append the last field and the closing character ----

    public static String appendStringAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendField(StringBuilder sb, Object value, char close) {
        return appendStringAndClose(sb, value, close);
    }

    public static String appendValue(StringBuilder sb, Object value, char close) {
        return appendStringAndClose(sb, value, close);
    }

    public static String appendSuffix(StringBuilder sb, Object value, char close) {
        return appendStringAndClose(sb, value, close);
    }

    public static String finishWithString(StringBuilder sb, Object value, char close) {
        return appendStringAndClose(sb, value, close);
    }

    public static String concat(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Checks a platform value (as Kotlin does) and starts a StringBuilder with it. */
    public static StringBuilder checkedStringBuilder(String value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder(value);
    }
}
