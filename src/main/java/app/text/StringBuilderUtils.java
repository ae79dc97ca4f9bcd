/*
 * Helpers that append to a StringBuilder, either one they are given or one they create. The
 * methods that return String end with toString. The methods that return StringBuilder leave it
 * open for more appends. appendInt and finishWithList only pass their arguments on to another
 * method here.
 */
package app.text;

import java.util.Objects;

/**
 * Small string-building helpers that R8 outlined from the app's code (toString endings and
 * message concatenation).
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendInt(StringBuilder sb, int value, char close) {
        return appendIntAndClose(sb, value, close);
    }

    public static String appendValue(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Example: j("n=", 5, ")") returns a builder that holds "n=5)".
     */
    public static StringBuilder j(String prefix, int value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /**
     * Example: concat("(", 2, ", ", 3, ")") holds "(2, 3)".
     */
    public static StringBuilder concat(String prefix, int first, String middle, int second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    /**
     * Throws NullPointerException on null and does nothing otherwise; requireNonNull below behaves
     * the same.
     */
    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    /** Appends the last field of a toString and the closing character. */
    public static String finish(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String finishWithList(StringBuilder sb, Object list, char close) {
        return finish(sb, list, close);
    }

    /** Appends a value and a suffix and returns the text. */
    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
