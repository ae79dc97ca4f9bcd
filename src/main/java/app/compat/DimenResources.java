package app.compat;

/**
 * Small helpers that R8 outlined from the app's data classes (hashCode/toString steps for
 * boolean and float fields).
 */
public final class DimenResources {

    private DimenResources() {
    }

    // ---- hashCode steps: (acc + hash(field)) * factor ----

    public static int addBooleanHash(boolean value, int acc, int factor) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so with acc 0, factor 31 and true
        // this gives (0 + 1231) * 31 = 38161. Overflow wraps silently, as int hashes normally do.
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int hashBooleanStep(boolean value, int acc, int factor) {
        // Delegates to addBooleanHash, so this and mix always agree with it; changing that one
        // changes all three.
        return addBooleanHash(value, acc, factor);
    }

    public static int mix(boolean value, int acc, int factor) {
        return addBooleanHash(value, acc, factor);
    }

    public static int combineHash(float value, int acc, int factor) {
        // Float.hashCode goes through floatToIntBits, so 0.0f and -0.0f hash differently while
        // every NaN hashes the same.
        return (acc + Float.hashCode(value)) * factor;
    }

    // ---- toString endings ----

    public static String finishWithBoolean(StringBuilder sb, boolean value, char close) {
        // append(boolean) writes "true" or "false" before the closing character.
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendBooleanAndClose(StringBuilder sb, boolean value, char close) {
        return finishWithBoolean(sb, value, close);
    }

    public static String append(StringBuilder sb, boolean value, char close) {
        return finishWithBoolean(sb, value, close);
    }

    public static String format(String prefix, int first, String middle, int second) {
        // Ints are concatenated in decimal: ("w=", 3, ", h=", 4) gives "w=3, h=4".
        return prefix + first + middle + second;
    }

    /**
     * Compose font size from a dimension resource: the dimension in dp, as sp at the given density's
     * font scale. Closes the replace group the caller opened for it.
     */
    public static long dimen(int id, androidx.compose.runtime.Composer composer, androidx.compose.ui.unit.Density density, boolean unused) {
        float dp = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
        // Dividing by the font scale cancels the user's text scaling: at fontScale 1.3, 13 dp
        // becomes 10 sp, which renders at 13 dp again.
        long size = androidx.compose.ui.unit.TextUnitKt.getSp(dp / density.getFontScale());
        // The caller opened the replace group, so it must be closed here after the resource read;
        // returning early would leave the composer unbalanced.
        composer.endReplaceGroup();
        return size;
    }

    /**
     * Outlined body of remember { MutableInteractionSource() } on first composition: creates the
     * source and stores it as the remembered value.
     */
    public static androidx.compose.foundation.interaction.MutableInteractionSource newInteractionSource(androidx.compose.runtime.Composer composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        // Storing the new source makes later compositions get this same instance back instead of a
        // new one.
        composer.updateRememberedValue(source);
        return source;
    }
}
