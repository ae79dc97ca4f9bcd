package app.state2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers that R8 outlined from the app's data classes (hashCode/toString steps).
 * A hash step adds a field's hash to the running value and multiplies by the factor (31).
 */
public final class ComposeHelper {

    /**
     * The constructor is private, so there are no instances; only the static helpers are used.
     */
    private ComposeHelper() {
    }

    // ---- hashCode steps: (acc + hash(field)) * factor ----

    public static int addStringHash(String value, int acc, int factor) {
        // A null value throws NullPointerException. Int arithmetic wraps on overflow as hashCode
        // does; for example, acc 0, hash 5 and factor 31 give 155.
        return (acc + value.hashCode()) * factor;
    }

    /**
     * This and the next three helpers are the same step under other names, and each delegates
     * unchanged.
     */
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
        // Integer.hashCode(v) is v itself, so acc 1, value 2 and factor 31 give 93.
        return (acc + Integer.hashCode(value)) * factor;
    }

    /**
     * This and hashInt are the same step as addIntHash under other names.
     */
    public static int hashIntStep(int value, int acc, int factor) {
        return addIntHash(value, acc, factor);
    }

    public static int hashInt(int value, int acc, int factor) {
        return addIntHash(value, acc, factor);
    }

    // ---- toString endings: append the last field and the closing character ----

    public static String appendStringAndClose(StringBuilder sb, Object value, char close) {
        // A null value is written as "null"; for example, "P(name=" with "Rex" and ')' gives
        // "P(name=Rex)".
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /**
     * This and the next three helpers only delegate to appendStringAndClose.
     */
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
        // The ending here is a whole String rather than one char.
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Checks a platform value (as Kotlin does) and starts a StringBuilder with it. */
    public static StringBuilder checkedStringBuilder(String value, String expression) {
        // A null value throws before the builder is made, and the message names expression.
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder(value);
    }

    // ---- Compose steps R8 outlined from the inlined Row/Column/Box/Layout bodies (helper compose) ----

    /**
     * Updater.set for the node's composite key hash: on insert or when the remembered hash differs
     * (the caller tests that), remembers the hash and applies the setter to the current node.
     */
    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        // The hash is remembered first and then applied; the caller has already decided that the
        // update is due.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }

    /**
     * Closes the groups an inlined layout opened, innermost first; each flag is the isNode
     * argument of that end (true ends the layout node, false a replace group).
     */
    public static void endGroups(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        // The end calls must mirror the opened groups in reverse, flag by flag, or the group
        // nesting breaks.
        endOne(composer, first);
        endOne(composer, second);
        endOne(composer, third);
        endOne(composer, fourth);
    }

    private static void endOne(androidx.compose.runtime.Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /**
     * Runs the modifier materializer of a layout node with the node's updater and opens the
     * content group with the given key.
     */
    public static void invokeMaterializer(int changed, kotlin.jvm.functions.Function3 materializer, Object updater, androidx.compose.runtime.Composer composer, int key) {
        // The modifier is materialized before the content group opens; the caller must end that
        // group later.
        materializer.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceGroup(key);
    }

    /**
     * The SkippableUpdater value (a Kotlin value class whose box method Java source cannot name)
     * that a materializer takes for the node being composed.
     */
    public static Object skippableUpdater(androidx.compose.runtime.Composer composer) {
        try {
            // The static box method is looked up by name on each call; if the lookup fails, it
            // surfaces as IllegalStateException.
            return androidx.compose.runtime.SkippableUpdater.class.getMethod("box-impl", androidx.compose.runtime.Composer.class).invoke(null, composer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Outlined start of an inlined remember (rememberCoroutineScope): opens its two replaceable
     * groups and returns the remembered value; the caller closes both groups.
     */
    public static Object rememberInternal(androidx.compose.runtime.Composer composer, int outerKey, int innerKey) {
        // The outer group opens first, so the caller ends the inner one first.
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }

    /**
     * Closes the groups of an inlined layout that is the last content of a restartable
     * composable (as endGroups), then ends the composable's restart group.
     */
    public static androidx.compose.runtime.ScopeUpdateScope endNodeAndRestartGroup(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        // The inner groups close before the restart group, which encloses them.
        endGroups(composer, first, second, third, fourth);
        return composer.endRestartGroup();
    }
}
