/*
 * Reads the platform API level once, when the class loads. Reflection lets this class load even
 * where Android classes are absent.
 */
package app.platform;

public abstract class SdkVersion {

    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
    public static final Integer sdkInt;

    static {
        Integer result = null;
        try {
            Object raw = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            result = raw instanceof Integer ? (Integer) raw : null;
        } catch (Throwable ignored) {
        }
        sdkInt = result != null && result > 0 ? result : null;
    }
}
