/*
 * Gathers static helpers, most of them reading headered fields from a Parcel. Each field starts
 * with an int whose high 16 bits hold its size, or are all set to say the size follows as a
 * separate int. readSize decodes that header. Fixed-width readers check the size, while variable
 * readers return null on size zero, read the value, then move to the field's start plus its size.
 * readObjectHeader and enforceNoOverread bracket a whole object; the remaining helpers parse path
 * data strings, strip text size spans, test XML pull parser events and store or find view tree
 * lifecycle owners.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.util.ArrayList;

import jp.co.jaldalin.android.beltenix.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ParcelReader {
    /**
     * Returns the field size from header i. If the high 16 bits are not all set, they are the
     * size, read unsigned through the char cast; otherwise the next int in the parcel is the size,
     * which advances the position by 4. Example: 0x00080005 gives 8, while 0xFFFF0005 reads the
     * size from the parcel.
     */
    public static int readSize(Parcel parcel, int i) {
        return (i & -65536) != -65536 ? (char) (i >> 16) : parcel.readInt();
    }

    /**
     * Marks the size as unset, with negative Float.MAX_VALUE as the size (the value scaleDimension
     * passes through unchanged) and Integer.MIN_VALUE as the unit. A plain non-Spanned text gets
     * only this field reset.
     */
    public static void resetTextSizeSpans(p6.TextParams textParams) {
        textParams.textSize = -3.4028235E38F;
        textParams.textSizeUnit = Integer.MIN_VALUE;
        CharSequence charSequence = textParams.text;
        if (charSequence instanceof Spanned) {
            // A Spanned that is not Spannable cannot have spans removed, so the text is first
            // replaced by a SpannableString copy.
            if (!(charSequence instanceof Spannable)) {
                textParams.text = SpannableString.valueOf(charSequence);
            }
            CharSequence charSequence2 = textParams.text;
            charSequence2.getClass();
            Spannable spannable = (Spannable) charSequence2;
            int length = spannable.length();
            // Collects every span over the whole text and removes only absolute and relative size
            // spans; other styling is kept.
            Object[] spans = (Object[]) spannable.getSpans(0, length, Object.class);
            for (int i = 0; i < spans.length; i++) {
                Object obj = spans[i];
                if ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Converts f by unit code i: 0 multiplies by i3, 1 multiplies by i2, 2 returns f unchanged.
     * Any other code, or an f already at the unset value, yields negative Float.MAX_VALUE.
     * Example: f = 1.5, i = 1, i2 = 20 gives 30.
     */
    public static float scaleDimension(float f, int i, int i2, int i3) {
        if (f == -3.4028235E38F) {
            return -3.4028235E38F;
        }
        if (i == 0) {
            f *= i3;
        } else if (i == 1) {
            return f * i2;
        } else {
            if (i != 2) {
                return -3.4028235E38F;
            }
        }
        return f;
    }

    /**
     * Stores the owner as a view tag under view_tree_lifecycle_owner; the view must be non-null,
     * but the owner is stored without a check.
     */
    public static final void setViewTreeLifecycleOwner(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Jumps over a field's body without reading it, using the size decoded from header i, which
     * may itself consume a size int.
     */
    public static void skipField(Parcel parcel, int i) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, i));
    }

    /**
     * A finite bound yields its own value; any other bound maps by boundType's ordinal, 0 to
     * Integer.MIN_VALUE and 1 to Integer.MAX_VALUE, and other ordinals throw.
     */
    public static final int toBound(app.task.Bound bound, aa.BoundType boundType) {
        if (bound instanceof aa.FiniteBound) {
            return ((aa.FiniteBound) bound).value;
        }
        int ordinal = boundType.ordinal();
        if (ordinal == 0) {
            return Integer.MIN_VALUE;
        }
        if (ordinal == 1) {
            return Integer.MAX_VALUE;
        }
        throw new e6.ParseException2(12);
    }

    /**
     * Reads an object header and returns the absolute end offset of its body. The low 16 bits must
     * equal 20293, the value ParcelableDescriptor passes when writing a header. The end must not
     * fall below the start, which catches int overflow from a huge size, and must lie within the
     * parcel's data size. Example: size 40 with the body starting at 8 returns 48.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readSize = readSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        char c = (char) readInt;
        if (c != 20293) {
            throw new db.ParcelException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(readInt))), parcel);
        }
        int i = readSize + dataPosition;
        if (i >= dataPosition && i <= parcel.dataSize()) {
            return i;
        }
        throw new db.ParcelException(app.compat.DimenResources.format("Size read is invalid start=", dataPosition, " end=", i), parcel);
    }

    /**
     * Throws unless the already decoded size i equals the expected i2; the message gives both in
     * decimal and i in hex.
     */
    public static void validateSize(Parcel parcel, int i, int i2) {
        if (i != i2) {
            String hexString = Integer.toHexString(i);
            throw new db.ParcelException(app.state2.ComposeHelper.concat(app.text.StringBuilderUtils.concat("Expected size ", i2, " got ", i, " (0x"), hexString, ")"), parcel);
        }
    }

    /**
     * Returns a new array of length i holding the first min(i, fArr.length) values, zero-padded; a
     * negative i throws IllegalArgumentException. Example: {1, 2, 3} with i = 2 gives {1, 2}, with
     * i = 5 gives {1, 2, 3, 0, 0}.
     */
    public static float[] copyOfFloats(float[] fArr, int i) {
        if (i >= 0) {
            int length = fArr.length;
            if (length >= 0) {
                int min = Math.min(i, length);
                float[] fArr2 = new float[i];
                System.arraycopy(fArr, 0, fArr2, 0, min);
                return fArr2;
            }
            throw new ArrayIndexOutOfBoundsException();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Size zero means null, returned with the position just past the header. Otherwise, after
     * reading, the position is set to start plus size, so the next field is found at the recorded
     * boundary even if the read used a different number of bytes. The other variable-length
     * readers below follow these same steps.
     */
    public static Bundle readBundle(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(readSize + dataPosition);
        return readBundle;
    }

    public static byte[] readByteArray(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(readSize + dataPosition);
        return createByteArray;
    }

    /**
     * Takes one elapsedRealtime timestamp so every entry is judged at the same instant, counts the
     * entries reported excluded, and packs the length and that count into a Summary after the
     * fixed arguments 1 and 0.
     */
    public static k7.Summary summarizeSamples(j7.SampleSource sampleSource) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = sampleSource.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (sampleSource.isExcluded(elapsedRealtime, i2)) {
                i++;
            }
        }
        return new k7.Summary(1, 0, length, i);
    }

    /**
     * Splits path data into commands that each begin at a letter and parses their numbers. The
     * scan for the next letter starts at index 1, so the first character is always treated as the
     * first command's letter.
     */
    public static r4.PathCommand[] parsePathData(String str) {
        ArrayList arrayList = new ArrayList<>();
        int start = 0;
        int end;
        for (end = 1; end < str.length(); end++) {
            // advance to the next command letter; exponent markers are not commands
            for (; end < str.length(); end++) {
                char letter = str.charAt(end);
                // A letter is any char from A to Z or a to z, tested by the sign of the product of
                // two differences. e and E are excluded because they mark exponents inside numbers
                // such as 1e-3.
                if (((letter - 'Z') * (letter - 'A') <= 0 || (letter - 'z') * (letter - 'a') <= 0) && letter != 'e'
                        && letter != 'E') {
                    break;
                }
            }
            // Whitespace around the chunk is trimmed, and a chunk left empty adds no command.
            String command = str.substring(start, end).trim();
            if (!command.isEmpty()) {
                float[] values;
                // z and Z carry no numbers, so they get an empty array.
                if (command.charAt(0) != 'z' && command.charAt(0) != 'Z') {
                    try {
                        // A command of n characters holds fewer than n numbers, so this array
                        // cannot overflow; copyOfFloats later trims it to the count found.
                        float[] parsed = new float[command.length()];
                        r4.FloatParseResult result = new r4.FloatParseResult();
                        int length = command.length();
                        int count = 0;
                        // Starting at 1 skips the command letter.
                        int pos = 1;
                        while (pos < length) {
                            // Each pass scans one number from pos. A space or comma ends it and is
                            // skipped. A minus that is neither at the start nor right after an
                            // exponent marker, or a second dot, ends it and also begins the next
                            // number; endsWithSeparator records this so pos does not skip that
                            // character. Example: M10-5.5.5 yields 10, -5.5 and .5.
                            result.endsWithSeparator = false;
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean done = false;
                            int cur;
                            for (cur = pos; cur < command.length(); cur++) {
                                char current = command.charAt(cur);
                                if (current != ' ') {
                                    if (current != 'E' && current != 'e') {
                                        switch (current) {
                                            case ',':
                                                afterExponent = false;
                                                done = true;
                                                break;
                                            case '-':
                                                if (cur != pos && !afterExponent) {
                                                    result.endsWithSeparator = true;
                                                    afterExponent = false;
                                                    done = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            case '.':
                                                if (!seenDot) {
                                                    afterExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                result.endsWithSeparator = true;
                                                done = true;
                                                afterExponent = false;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    done = true;
                                }
                                if (done) {
                                    break;
                                }
                            }
                            result.endPosition = cur;
                            // An empty token, as between two separators in a row, adds no value.
                            if (pos < cur) {
                                parsed[count] = Float.parseFloat(command.substring(pos, cur));
                                count++;
                            }
                            if (result.endsWithSeparator) {
                                pos = cur;
                            } else {
                                pos = cur + 1;
                            }
                        }
                        values = copyOfFloats(parsed, count);
                    } catch (NumberFormatException e) {
                        // A malformed number is reported together with the command text that held
                        // it.
                        throw new RuntimeException(je.ComponentRegistry.concat("error in parsing \"", command, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                char type = command.charAt(0);
                arrayList.add(new r4.PathCommand(type, values));
            }
            start = end;
        }
        // When the last letter is the final character, the loop exits before handling it, so it is
        // added here without values; a trailing Z is such a case, and so is a one-character
        // string.
        if (end - start == 1 && start < str.length()) {
            char type = str.charAt(start);
            float[] values = new float[0];
            arrayList.add(new r4.PathCommand(type, values));
        }
        return (r4.PathCommand[]) arrayList.toArray(new r4.PathCommand[0]);
    }

    /**
     * Same zero-size and boundary steps as readBundle, with the body built by the given creator.
     */
    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(readSize + dataPosition);
        return parcelable;
    }

    /**
     * Only errors raised while applying commands to the Path are wrapped with the full string;
     * parsePathData runs before the try, so its exceptions pass through unwrapped.
     */
    public static Path createPathFromData(String str) {
        Path path = new Path();
        r4.PathCommand[] parsePathData = parsePathData(str);
        try {
            r4.PathCommand.applyToPath(parsePathData, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing ".concat(str), e);
        }
    }

    public static String readString(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(readSize + dataPosition);
        return readString;
    }

    /**
     * Zero size gives null rather than an empty array; a present field ends at its recorded
     * boundary.
     */
    public static String[] readStringArray(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(readSize + dataPosition);
        return createStringArray;
    }

    public static ArrayList readStringArrayList(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(readSize + dataPosition);
        return createStringArrayList;
    }

    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(readSize + dataPosition);
        return createTypedArray;
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(readSize + dataPosition);
        return createTypedArrayList;
    }

    /**
     * Throws unless the position equals end offset i, such as one returned by readObjectHeader, so
     * reading more or fewer bytes than the body fails.
     */
    public static void enforceNoOverread(Parcel parcel, int i) {
        if (parcel.dataPosition() != i) {
            throw new db.ParcelException(je.ComponentRegistry.format("Overread allowed size end=", i), parcel);
        }
    }

    /**
     * Walks the sequence generated from the view, maps each element, and returns the first
     * non-null result as a LifecycleOwner, or null when none yields one.
     */
    public static final androidx.lifecycle.LifecycleOwner findViewTreeLifecycleOwner(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        return (androidx.lifecycle.LifecycleOwner) tp.SequenceOps.firstOrNull(tp.SequenceOps.mapNotNull(
                tp.SequenceBuilders.generateSequence(androidx.lifecycle.f1_2.Y, view), androidx.lifecycle.f1_2.Z));
    }

    /**
     * Scans the current tag's attributes in order and returns the value of the first whose name
     * equals str exactly, or null if none matches.
     */
    public static String getAttributeValueByName(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * A null context throws NullPointerException with message null reference; otherwise the client
     * gets the context and a new DefaultClock.
     */
    public static sb.Client createClient(Context context) {
        if (context != null) {
            return new sb.Client(context, new va.DefaultClock());
        }
        throw new NullPointerException("null reference");
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG; the name is compared only when the event is an end
     * tag.
     */
    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    /**
     * The SDK check comes first because Bitmap.Config.HARDWARE exists only from API 26, so older
     * devices never read that field.
     */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG.
     */
    public static boolean isStartTag(XmlPullParser xmlPullParser) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 2;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        if (!isStartTag(xmlPullParser)) {
            return false;
        }
        return xmlPullParser.getName().equals(str);
    }

    /**
     * A boolean field must have size 4, and any nonzero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Like validateSize, but decodes the size from header i first, which may consume a following
     * size int.
     */
    public static void enforceSize(Parcel parcel, int i, int i2) {
        int readSize = readSize(parcel, i);
        if (readSize != i2) {
            String hexString = Integer.toHexString(readSize);
            throw new db.ParcelException(app.state2.ComposeHelper.concat(app.text.StringBuilderUtils.concat("Expected size ", i2, " got ", readSize, " (0x"), hexString, ")"), parcel);
        }
    }

    /**
     * Fixed-width readers enforce the exact byte size before reading: 8 for double and long, 4 for
     * int and boolean.
     */
    public static double readDouble(Parcel parcel, int i) {
        enforceSize(parcel, i, 8);
        return parcel.readDouble();
    }

    public static IBinder readIBinder(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(readSize + dataPosition);
        return readStrongBinder;
    }

    public static int readInt(Parcel parcel, int i) {
        enforceSize(parcel, i, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int i) {
        enforceSize(parcel, i, 8);
        return parcel.readLong();
    }

    /**
     * Zero size means null, and any other size must be exactly 8. Unlike the variable-length
     * readers, the position is not reset afterward.
     */
    public static Long readNullableLong(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        if (readSize == 0) {
            return null;
        }
        validateSize(parcel, readSize, 8);
        return Long.valueOf(parcel.readLong());
    }
}
