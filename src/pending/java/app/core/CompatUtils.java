/*
 * Static helpers grouped in one class. They cover precondition checks that throw
 * IllegalArgumentException, NullPointerException or IllegalStateException, and API-level branches
 * for Handler creation, text layout parameters, baseline padding and action-mode callbacks. The
 * branches either delegate to a helper on newer releases or rebuild the behavior by hand. The
 * class also parses Vorbis headers and comments into Metadata, makes immutable list and map
 * copies, and formats small values. The methods share no mutable state except
 * DefaultHolder.INSTANCE, which resolveDefaultInstance fills lazily. readCommentHeader relies on
 * checkVorbisHeader, and both baseline setters rely on checkNonNegative.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.ActionMode;
import android.widget.TextView;

import builders.TextParamsBuilder;
import charsets.Charsets;
import client.InterceptingClient;
import client.InterceptorChain;
import collections.EmptyList;
import collections.EmptyMap;
import comments.VorbisComment;
import components.CacheInterceptor;
import components.HeaderInterceptor;
import components.LoggingInterceptor;
import androidx.compose.runtime.Composer;
import compose.CompositionKey;
import formatting.ValueFormatter;
import handlers.HandlerHelper;
import headers.VorbisHeader;
import loader.ContextInstance;
import loader.DefaultHolder;
import loader.DefaultInstance;
import loader.InstanceBuilder;
import media.Constants;
import media.Logger;
import media.ParsableByteArray;
import metadata.Metadata;
import metadata.ParserException;
import pictures.PictureParser;
import platform.ContextKey;
import precomputed.TextParams;
import textview.AccessibilityCallbackWrapper;
import textview.LocaleHelper;
import textview.TextViewHelper;
import textview.TextViewMetrics;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class CompatUtils {
    /**
     * Adds three interceptors in the order header, logging, cache; the header interceptor receives
     * the chain itself as its constructor argument.
     */
    public static final InterceptingClient createInterceptingClient(Context context) {
        InterceptingClient interceptingClient = new InterceptingClient(context);
        InterceptorChain interceptorChain = interceptingClient.interceptors;
        interceptorChain.add(new HeaderInterceptor(interceptorChain));
        interceptingClient.interceptors.add(new LoggingInterceptor());
        interceptingClient.interceptors.add(new CacheInterceptor());
        return interceptingClient;
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing while the
     * exception is built.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both bounds are inclusive. For example, checkRange(11, 0, 10, "x") throws "x is out of range
     * of [0, 10] (too high)". Locale.US keeps the digits in ASCII whatever the device locale.
     */
    public static void checkRange(int value, int min, int max, String name) {
        if (value < min) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, Integer.valueOf(min), Integer.valueOf(max)));
        } else if (value > max) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, Integer.valueOf(min), Integer.valueOf(max)));
        }
    }

    /**
     * Zero passes; only negative values throw, and the exception has no message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /**
     * Unlike checkNotNull, this passes the message through unchanged, so a null message gives an
     * exception with a null message.
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * On API 28 and later, HandlerHelper builds the handler. Older releases reach the
     * Handler(Looper, Callback, boolean) constructor by reflection and pass true for the boolean,
     * which is that constructor's async flag.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerHelper.create(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (!(cause instanceof RuntimeException)) {
                if (cause instanceof Error) {
                    throw ((Error) cause);
                }
                throw new RuntimeException(cause);
            }
            throw ((RuntimeException) cause);
        }
    }

    /**
     * The identity check covers two nulls. A null first argument against a non-null second returns
     * false; otherwise first.equals(second) decides, so the result follows first's equals.
     */
    public static boolean equalNullable(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first != null) {
            return first.equals(second);
        }
        return false;
    }

    /**
     * Returns the ContextInstance stored under compositionKey when there is one. Otherwise it
     * falls back to a process-wide default, built at most once from the composition's Context and
     * kept in DefaultHolder.INSTANCE. The default is not stored back under compositionKey.
     */
    public static final ContextInstance resolveDefaultInstance(CompositionKey compositionKey, Composer composer) {
        Composer composerImpl = (Composer) composer;
        ContextInstance contextInstance = (ContextInstance) composerImpl.get(compositionKey);
        if (contextInstance == null) {
            Context context = (Context) composerImpl.get(ContextKey.KEY);
            DefaultInstance defaultInstance = DefaultHolder.INSTANCE;
            if (defaultInstance == null) {
                DefaultInstance defaultInstance2;
                // The second read inside the lock stops two threads that both saw null from each
                // building an instance; only the first to enter assigns DefaultHolder.INSTANCE.
                synchronized (DefaultHolder.LOCK) {
                    defaultInstance2 = DefaultHolder.INSTANCE;
                    if (defaultInstance2 == null) {
                        context.getApplicationContext();
                        defaultInstance2 = new InstanceBuilder(context).build();
                        DefaultHolder.INSTANCE = defaultInstance2;
                    }
                }
                contextInstance = defaultInstance2;
            } else {
                contextInstance = defaultInstance;
            }
        }
        return contextInstance;
    }

    /**
     * On API 28 and later, the TextView's own params are wrapped. Older releases rebuild them from
     * a copy of the view's TextPaint, its break strategy, its hyphenation frequency and a text
     * direction chosen below.
     */
    public static TextParams createTextParams(TextView textView) {
        PrecomputedText.Params params;
        TextParamsBuilder payload;
        TextDirectionHeuristic direc;
        boolean isPassword;

        if (Build.VERSION.SDK_INT >= 28) {
            params = TextViewHelper.getParams(textView);
            return new TextParams(params);
        }
        // Copying the paint keeps later changes to the view's paint out of the returned params.
        TextPaint copy = new TextPaint(textView.getPaint());

        payload = new TextParamsBuilder(0);
        payload.textPaint = copy;
        // These starting values are replaced by the view's own settings a few lines down; of the
        // initial values, only the FIRSTSTRONG_LTR direction can survive to the end.
        payload.breakStrategy = 1;
        payload.hyphenationFrequency = 1;
        direc = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        payload.textDirection = direc;
        payload.breakStrategy = TextViewMetrics.getBreakStrategy(textView);
        payload.hyphenationFrequency = TextViewMetrics.getHyphenationFrequency(textView);
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            isPassword = true;
        } else {
            isPassword = false;
        }
        boolean isRtlLayout = true;
        // Password fields always get LTR, whatever the view's direction setting.
        if (isPassword) {
            direc = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= 28 && (textView.getInputType() & 15) == 3) {
            byte directionality = Character.getDirectionality(TextViewHelper.getScriptSamples(LocaleHelper.toLocaleList(textView.getTextLocale()))[0].codePointAt(0));
            if (directionality != 1 && directionality != 2) {
                direc = TextDirectionHeuristics.LTR;
            } else {
                direc = TextDirectionHeuristics.RTL;
            }
        } else {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. Only then does an unmatched text
            // direction switch the default to FIRSTSTRONG_RTL; otherwise FIRSTSTRONG_LTR from
            // above stays.
            if (textView.getLayoutDirection() != 1) {
                isRtlLayout = false;
            }
            // Cases 2 to 7 are View.TEXT_DIRECTION_ANY_RTL, LTR, RTL, LOCALE, FIRST_STRONG_LTR and
            // FIRST_STRONG_RTL. Values 0 (inherit) and 1 (first strong), and any other value, fall
            // to the default branch.
            switch (textView.getTextDirection()) {
                case 2:
                    direc = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    direc = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    direc = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    direc = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    direc = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
                case 7:
                    direc = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (isRtlLayout) {
                        direc = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }

        payload.textDirection = direc;
        // The params are built from the local direc, the same value just stored on the builder.
        return new TextParams(
                (TextPaint) payload.textPaint,
                direc,
                payload.breakStrategy,
                payload.hyphenationFrequency
        );
    }

    /**
     * Counts right shifts until the value reaches zero, which gives the position of the highest
     * set bit. For example, 5 (binary 101) gives 3, 1 gives 1 and 0 gives 0. Negative input fails
     * the i > 0 test at once and also gives 0.
     */
    public static int bitLength(int i) {
        int bits = 0;
        while (i > 0) {
            bits++;
            i >>>= 1;
        }
        return bits;
    }

    /**
     * Turns "KEY=value" strings into metadata entries. Each string splits at its first '=' only,
     * so "ARTIST=A=B" becomes key ARTIST with value "A=B". Strings without '=' are logged and
     * skipped. The method returns null, not an empty Metadata, when no entry survives, including
     * for an empty list.
     */
    public static Metadata parseVorbisCommentsToMetadata(List list) {
        Metadata entries;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            int constant = Constants.VALUE;
            String[] split = str.split("=", 2);
            if (split.length != 2) {
                Logger.warn("VorbisUtil", "Failed to parse Vorbis comment: ".concat(str));
            } else if (split[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    byte[] decode = Base64.decode(split[1], 0);
                    arrayList.add(PictureParser.parse(new ParsableByteArray(decode)));
                } catch (RuntimeException e) {
                    Logger.warnWithException("VorbisUtil", "Failed to parse vorbis picture", e);
                }
            } else {
                arrayList.add(new VorbisComment(split[0], split[1]));
            }
        }
        if (arrayList.isEmpty()) {
            entries = null;
        } else {
            entries = new Metadata(arrayList);
        }
        return entries;
    }

    /**
     * Reads a comment header in this order: an optional type-3 header check, a length-prefixed
     * UTF-8 vendor string, an unsigned comment count, that many length-prefixed comments, and an
     * optional framing byte. The returned length is tallied from character counts. For vendor
     * "abc" and comments "A=1" and "BB=2" it runs 3 + 15 = 18, then 25, then 33, then 34 after the
     * final increment.
     */
    public static VorbisHeader readCommentHeader(ParsableByteArray parsableByteArray, boolean readHeader, boolean hasFramingBit) throws ParserException {
        if (readHeader) {
            checkVorbisHeader(3, parsableByteArray, false);
        }
        String vendor = parsableByteArray.readString((int) parsableByteArray.readUnsignedInt(), Charsets.UTF8);
        long commentCount = parsableByteArray.readUnsignedInt();
        // Every comment needs at least a four-byte length prefix, so a count above bytesLeft / 4
        // cannot fit; with 20 bytes left, at most 5 is accepted. Rejecting the count here also
        // keeps a corrupt value from sizing a huge array.
        if (commentCount > parsableByteArray.bytesLeft() / 4) {
            throw ParserException.create("comment count exceeds header size: " + commentCount, null);
        }
        String[] strArr = new String[(int) commentCount];
        int length = vendor.length() + 15;
        for (int i = 0; i < commentCount; i++) {
            String comment = parsableByteArray.readString((int) parsableByteArray.readUnsignedInt(), Charsets.UTF8);
            strArr[i] = comment;
            length = length + 4 + comment.length();
        }
        if (hasFramingBit) {
            // Only the lowest bit of the next byte is tested, and a clear bit throws.
            if ((parsableByteArray.readUnsignedByte() & 1) == 0) {
                throw ParserException.create("framing bit expected to be set", null);
            }
        }
        length++;
        return new VorbisHeader(vendor, strArr, length, 5);
    }

    /**
     * Moves the first baseline to i pixels below the top. API 28 and later delegate to
     * TextViewHelper. Otherwise the code uses the font's top (with font padding) or its ascent;
     * both are negative, so the new top padding is i + top. For example, i = 40 and top = -30 give
     * 10. When i is at most |top|, the padding stays unchanged.
     */
    public static void setFirstBaselineToTopHeight(final TextView textView, final int i) {
        Paint.FontMetricsInt fontMetricsInt;
        int top;
        checkNonNegative(i);
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewHelper.setFirstBaseline(textView, i);
            return;
        }
        Paint paint = textView.getPaint();

        fontMetricsInt = paint.getFontMetricsInt();

        if (textView.getIncludeFontPadding()) {
            top = fontMetricsInt.top;
        } else {
            top = fontMetricsInt.ascent;
        }
        if (i > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), i - -top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Mirrors the method above for the bottom, but has no API 28 branch. Bottom and descent are
     * positive, so the new bottom padding is i - bottom; for example, i = 20 and descent = 8 give
     * 12. Values of i up to |bottom| leave the padding unchanged.
     */
    public static void setLastBaselineToBottomHeight(final TextView textView, final int i) {
        Paint.FontMetricsInt fontMetricsInt;
        int bottom;
        checkNonNegative(i);
        Paint paint = textView.getPaint();
        fontMetricsInt = paint.getFontMetricsInt();
        if (textView.getIncludeFontPadding()) {
            bottom = fontMetricsInt.bottom;
        } else {
            bottom = fontMetricsInt.descent;
        }
        if (i > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), i - bottom);
        }
    }

    /**
     * Color channels print as integers, and alpha is scaled to 0–1 with three decimals. For
     * example, 0x80FF0000 gives "rgba(255,0,0,0.502)", since 128 / 255 rounds to 0.502. Locale.US
     * keeps the decimal point a dot.
     */
    public static String toRgbaString(int i) {
        int constant = Constants.VALUE;
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Integer.valueOf(Color.red(i)), Integer.valueOf(Color.green(i)), Integer.valueOf(Color.blue(i)), Double.valueOf(Color.alpha(i) / 255.0d));
    }

    /**
     * Empty input returns the shared EmptyList, and one element returns a singletonList. Larger
     * lists get an unmodifiable view over a fresh copy, so later changes to the argument never
     * show in the result.
     */
    public static final List copyToUnmodifiableList(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                ArrayList arrayList2 = new ArrayList(arrayList);
                return Collections.unmodifiableList(arrayList2);
            }
            Object obj = arrayList.get(0);
            return Collections.singletonList(obj);
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Makes the same size-based choice as the list copy: a shared EmptyMap, a singletonMap for one
     * entry, or an unmodifiable view over a LinkedHashMap copy that keeps the source's iteration
     * order.
     */
    public static final Map copyToUnmodifiableMap(Map map) {
        Object entry;
        int size = map.size();
        if (size != 0) {
            Map singletonMap;
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                singletonMap = Collections.unmodifiableMap(linkedHashMap);
                return singletonMap;
            }

            Iterable object = map.entrySet();

            if (object instanceof List) {
                entry = ((List) object).get(0);
            } else {
                Iterator iterator = object.iterator();

                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                entry = iterator.next();
            }
            Map.Entry entry2 = (Map.Entry) entry;
            singletonMap = Collections.singletonMap(entry2.getKey(), entry2.getValue());
            return singletonMap;
        }
        return EmptyMap.INSTANCE;
    }

    /**
     * Reverses wrapCallback: on API 26 and later a wrapper yields its delegate, and any other
     * callback comes back unchanged.
     */
    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        if ((callback instanceof AccessibilityCallbackWrapper) && Build.VERSION.SDK_INT >= 26) {
            return ((AccessibilityCallbackWrapper) callback).delegate;
        }
        return callback;
    }

    /**
     * Checks a 7-byte header: one type byte equal to i, then six bytes spelling ASCII "vorbis".
     * With quiet set, a short buffer or a mismatch returns false instead of throwing
     * ParserException. The && chain stops reading at the first letter that does not match.
     */
    public static boolean checkVorbisHeader(int i, ParsableByteArray parsableByteArray, boolean quiet) throws ParserException {
        if (parsableByteArray.bytesLeft() < 7) {
            if (quiet) {
                return false;
            }
            throw ParserException.create("too short header: " + parsableByteArray.bytesLeft(), null);
        } else if (parsableByteArray.readUnsignedByte() != i) {
            if (quiet) {
                return false;
            }
            throw ParserException.create("expected header type " + Integer.toHexString(i), null);
        } else if (parsableByteArray.readUnsignedByte() == 118 && parsableByteArray.readUnsignedByte() == 111 && parsableByteArray.readUnsignedByte() == 114 && parsableByteArray.readUnsignedByte() == 98 && parsableByteArray.readUnsignedByte() == 105 && parsableByteArray.readUnsignedByte() == 115) {
            return true;
        } else {
            if (quiet) {
                return false;
            }
            throw ParserException.create("expected characters 'vorbis'", null);
        }
    }

    /**
     * Wraps only on API 26 and 27. Null callbacks and ones already wrapped are returned as is, so
     * repeated calls never nest wrappers.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || (callback instanceof AccessibilityCallbackWrapper) || callback == null) {
            return callback;
        }
        return new AccessibilityCallbackWrapper(callback, textView);
    }

    /**
     * Appends entries as "key : value", joined by the formatter's separator, with no separator
     * before the first entry or after the last; an empty iterator appends nothing. Keys and values
     * go through the static ValueFormatter.format, and only the separator comes from the passed
     * instance.
     */
    public static final void appendMapEntries(StringBuilder sb, Iterator it, ValueFormatter valueFormatter) throws IOException {
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(ValueFormatter.format(entry.getKey()));
            sb.append((CharSequence) " : ");
            sb.append(ValueFormatter.format(entry.getValue()));
            while (it.hasNext()) {
                sb.append(valueFormatter.separator);
                Map.Entry entry2 = (Map.Entry) it.next();
                sb.append(ValueFormatter.format(entry2.getKey()));
                sb.append((CharSequence) " : ");
                sb.append(ValueFormatter.format(entry2.getValue()));
            }
        }
    }
}
