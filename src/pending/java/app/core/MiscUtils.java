/*
 * Collects unrelated static helpers: integer clamping, an API 26 check, building a Config from a
 * configuring callback, and lenient "%s" formatting that tolerates null arguments, failing
 * toString calls and mismatched argument counts.
 */
package app.core;

import android.os.Build;

import kotlin.jvm.functions.Function1;
import navigation.Config;
import navigation.ConfigBuilder;
import navigation.MutableConfig;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MiscUtils {

    public static Boolean cachedFlag;

    public static int clamp(int i, int i10, int i11) {
        // The lower bound is tested first, so with inverted bounds a value below i10 still returns
        // i10.
        if (i < i10) {
            return i10;
        }
        if (i > i11) {
            return i11;
        }
        return i;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static final Config buildConfig(Function1 function1) {
        ConfigBuilder builder = new ConfigBuilder();
        // The callback must run before the fields below are copied from the builder into its
        // MutableConfig; extra and locked are reset whatever the callback set.
        function1.invoke(builder);
        MutableConfig mutableConfig = builder.config;
        mutableConfig.enabled = builder.enabled;
        mutableConfig.label = builder.label;
        mutableConfig.level = builder.level;
        mutableConfig.extra = null;
        mutableConfig.locked = false;
        mutableConfig.flag = builder.flag;
        return mutableConfig.build();
    }

    public static String lenientFormat(String str, Object... objArr) {
        CharSequence obj;
        int i = 0;
        while (true) {
            int length = objArr.length;
            if (i >= length) {
                // Capacity allows for about 16 characters per argument on top of the template.
                StringBuilder sb = new StringBuilder(str.length() + (length * 16));
                int i10 = 0;
                int i11 = 0;
                while (true) {
                    length = objArr.length;
                    if (i10 >= length) {
                        break;
                    }
                    // Each "%s" takes the next argument; scanning stops when either the arguments
                    // or the placeholders run out.
                    int indexOf = str.indexOf("%s", i11);
                    if (indexOf == -1) {
                        break;
                    }
                    sb.append((CharSequence) str, i11, indexOf);
                    sb.append(objArr[i10]);
                    i11 = indexOf + 2;
                    i10++;
                }
                sb.append((CharSequence) str, i11, str.length());
                // Leftover arguments are appended in brackets, so lenientFormat("a %s b", 1, 2)
                // gives "a 1 b [2]". Extra placeholders stay literal, so "%s %s" with the single
                // argument x gives "x %s".
                if (i10 < length) {
                    sb.append(" [");
                    sb.append(objArr[i10]);
                    for (int i12 = i10 + 1; i12 < objArr.length; i12++) {
                        sb.append(", ");
                        sb.append(objArr[i12]);
                    }
                    sb.append(']');
                }
                return sb.toString();
            }
            // The first pass overwrites each element of objArr in place with its string form:
            // "null" for null, or a marker naming the class, identity hash and exception type when
            // toString throws, which is also logged as a warning.
            Object obj2 = objArr[i];
            if (obj2 == null) {
                obj = "null";
            } else {
                try {
                    obj = obj2.toString();
                } catch (Exception e) {
                    String str2 = obj2.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj2));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), (Throwable) e);
                    obj = "<" + str2 + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i] = obj;
            i++;
        }
    }
}
