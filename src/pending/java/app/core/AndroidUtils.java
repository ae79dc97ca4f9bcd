/*
 * Static helpers for separate small jobs: hex formatting, argument checks, stream copying and
 * closing, file deletion, view and bundle access, MediaFormat setup, string interleaving and
 * caller identity checks. The methods share no state. isGoogleSigned is the only multi-step path.
 * It first asks isPackageOpAllowed whether the uid owns the Play services package, then reads that
 * package through PackageManager, and finally checks its signatures with SignatureVerifier.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import bundles.BundleApi34;
import input.ByteReader;
import media.EighthRecord;
import packages.WrappedPackageManager;
import registry.ComponentRegistry;
import result.ResultParcel;
import signing.SignatureVerifier;
import signing.TestKeyPolicy;
import wrappers.PackageWrappers;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class AndroidUtils {
    /**
     * Each byte becomes two lowercase hex digits, and Formatter treats negative bytes as unsigned,
     * so {0x0A, -1} gives "0aff"; an empty array gives "".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return builder.toString();
    }

    /**
     * On a false condition throws the EighthRecord built from the message with no cause; a true
     * condition does nothing.
     */
    public static void checkArgument(String message, boolean condition) throws EighthRecord {
        if (!condition) {
            throw EighthRecord.create(message, null);
        }
    }

    /**
     * A null argument is ignored. Unchecked exceptions from close() are rethrown, while checked
     * ones are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int[] is widened into a new long[] of the same length, a long[] comes back as the same
     * array instance, and any other value, null included, yields null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    /**
     * Copies exactly count bytes in chunks of at most 8192. For count 10000 it reads 8192 and then
     * 1808. A read that returns fewer bytes than asked throws instead of retrying. A count of zero
     * or below writes nothing.
     */
    public static void copyBytes(ByteReader reader, OutputStream outputStream, int count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int min = Math.min(count, 8192);
            int read = reader.read(buffer, 0, min);
            if (read != min) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
            count -= read;
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Copies until read returns -1 and closes neither stream.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    // a directory keeps itself; only its contents are deleted
    public static boolean deleteRecursively(File file) {
        boolean success = true;
        if (file.isDirectory()) {
            // listFiles returns null when the directory cannot be listed, and that case reports
            // failure.
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            for (File child : listFiles) {
                // The recursive call comes before && so every child is still visited after an
                // earlier failure.
                success = deleteRecursively(child) && success;
            }
            return success;
        }
        file.delete();
        return true;
    }

    /**
     * getChildAt returns null for a missing index, so an empty group is turned into the usual
     * IndexOutOfBoundsException that reports the real child count.
     */
    public static final View getFirstChild(ViewGroup viewGroup) {
        View childAt = viewGroup.getChildAt(0);
        if (childAt != null) {
            return childAt;
        }
        throw new IndexOutOfBoundsException("Index: 0, Size: " + viewGroup.getChildCount());
    }

    /**
     * From API 34 the typed lookup is used. Older releases use the untyped getParcelable and
     * return null unless the value is a ResultParcel.
     */
    public static Object getParcelableCompat(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, ResultParcel.class);
        }
        Class<ResultParcel> type = ResultParcel.class;
        Parcelable parcelable = bundle.getParcelable(key);
        return !type.isInstance(parcelable) ? null : parcelable;
    }

    public static boolean isGoogleSigned(Context context, int uid) {
        PackageInfo packageInfo;
        // Runs first so the package lookup below only happens when the uid owns the Play services
        // package.
        if (!isPackageOpAllowed(uid, context, "com.google.android.gms")) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException ignored) {
            if (Log.isLoggable("UidVerifier", 3)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false");
            }
            return false;
        }
        SignatureVerifier verifier = SignatureVerifier.getInstance(context);
        // getClass() throws NullPointerException if getInstance returned null.
        verifier.getClass();
        if (packageInfo == null) {
            return false;
        }
        // A match on the first signature check is accepted outright. A match found only with the
        // flag set to true is accepted only when TestKeyPolicy allows it on this device.
        if (SignatureVerifier.hasKnownSignature(packageInfo, false)) {
            return true;
        }
        if (!SignatureVerifier.hasKnownSignature(packageInfo, true)) {
            return false;
        }
        if (!TestKeyPolicy.isAccepted((Context) verifier.context)) {
            Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.");
            return false;
        }
        return true;
    }

    /**
     * -1 marks an absent value, so the key is left unset rather than set to -1.
     */
    public static void setIntegerIfPresent(MediaFormat mediaFormat, String key, int value) {
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    /**
     * first must be as long as second or exactly one longer, and characters alternate starting
     * with first: "ace" and "bd" give "abcde".
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            builder.append(first.charAt(i));
            if (second.length() > i) {
                builder.append(second.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Element i is stored under a key built from "csd-" and i. Each element must be a byte[].
     * ByteBuffer.wrap shares the array, so later changes to it show in the format.
     */
    public static void setCsdBuffers(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(ComponentRegistry.concat("csd-", i), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when the package does not belong to the
     * uid. That exception is caught and gives false, so true means the call returned normally. A
     * missing service throws NullPointerException, which is not caught.
     */
    public static boolean isPackageOpAllowed(int uid, Context context, String packageName) {
        WrappedPackageManager wrapper = PackageWrappers.of(context);
        wrapper.getClass();
        boolean allowed = false;
        try {
            AppOpsManager appOps = (AppOpsManager) wrapper.context.getSystemService("appops");
            if (appOps == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            appOps.checkPackage(uid, packageName);
            allowed = true;
        } catch (SecurityException ignored) {
        }
        return allowed;
    }
}
