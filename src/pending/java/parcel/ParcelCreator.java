/*
 * Builds Parcelable records from Android Parcels, with one creator instance per type code and
 * newArray and createFromParcel dispatching on that same code. Most codes read a block of tagged
 * fields. ParcelReader.validateHeader gives the block's end, and a loop reads each int header,
 * takes its low 16 bits as the field number, and stores known fields in locals. Unknown fields are
 * skipped, and ParcelReader.ensureAtEnd runs before the record is constructed, so any field absent
 * from the parcel keeps its initial default. Codes 8, 9, 22, 24, 26 and 28 instead read one bare
 * string and convert it with a factory, turning its checked exception into a RuntimeException. Any
 * code outside 0 to 28 falls to BooleanState in both methods.
 */
package parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import bytes.ByteArrays;

import common.BinderRecord;
import common.IntentStatus;
import common.NamedVersion;
import common.SingleStringRecord;
import common.StatusMessage;

import core.ParcelReader;

import fido.BooleanFlag;
import fido.BooleanOption;
import fido.BooleanSetting;
import fido.BooleanState;
import fido.ByteArraysRecord;
import fido.ByteStringsRecord;
import fido.BytesQuintet;
import fido.CompositeRecord;
import fido.IntStringRecord;
import fido.LabeledBytes;
import fido.LongValue;
import fido.NullableBoolRecord;
import fido.ParameterEntry;
import fido.RequestOptions;
import fido.ResultRecord;
import fido.StringCode;
import fido.StringCodeException;
import fido.StringKind;
import fido.StringKindException;
import fido.StringLevel;
import fido.StringLevelException;
import fido.StringMode;
import fido.StringModeException;
import fido.StringPair;
import fido.StringStatus;
import fido.StringStatusException;
import fido.StringValue;
import fido.TextValue;
import fido.TransportDescriptor;
import fido.TripleBytesRecord;
import fido.TripleStringRecord;
import fido.TwelveFieldRecord;

import transport.TransportParseException;

/**
 * Each instance serves exactly one record class, picked by the code passed to the constructor.
 * Android calls newArray when it needs a typed array and createFromParcel for each element, so
 * both must agree on the class for a given code.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the record class for both methods; codes 0 to 28 each name one class and every other
     * value, negatives included, selects BooleanState. It is final, so an instance never changes
     * type after construction.
     */
    public final int type;

    /**
     * No range check is made here; an out-of-range code is accepted and silently behaves as the
     * BooleanState creator.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns an array of length i whose element class matches what createFromParcel builds for
     * the same code; the elements all start null. A negative i makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each case here must stay paired with the case of the same number in createFromParcel. If
        // a code were mapped to a different class in one switch only, filling the returned array
        // with created objects would throw ArrayStoreException.
        switch (type) {
            case 0 -> { return new PendingIntentRecord[i]; }
            case 1 -> { return new IntFlagRecord[i]; }
            case 2 -> { return new IntLongsRecord[i]; }
            case 3 -> { return new IntentStatus[i]; }
            case 4 -> { return new NamedVersion[i]; }
            case 5 -> { return new SingleStringRecord[i]; }
            case 6 -> { return new StatusMessage[i]; }
            case 7 -> { return new BinderRecord[i]; }
            case 8 -> { return new Transport[i]; }
            case 9 -> { return new StringCode[i]; }
            case 10 -> { return new BooleanFlag[i]; }
            case 11 -> { return new LongValue[i]; }
            case 12 -> { return new BooleanSetting[i]; }
            case 13 -> { return new BooleanOption[i]; }
            case 14 -> { return new StringValue[i]; }
            case 15 -> { return new TripleBytesRecord[i]; }
            case 16 -> { return new ByteArraysRecord[i]; }
            case 17 -> { return new RequestOptions[i]; }
            case 18 -> { return new ResultRecord[i]; }
            case 19 -> { return new TransportDescriptor[i]; }
            case 20 -> { return new ParameterEntry[i]; }
            case 21 -> { return new TripleStringRecord[i]; }
            case 22 -> { return new StringKind[i]; }
            case 23 -> { return new LabeledBytes[i]; }
            case 24 -> { return new StringLevel[i]; }
            case 25 -> { return new TextValue[i]; }
            case 26 -> { return new StringStatus[i]; }
            case 27 -> { return new StringPair[i]; }
            case 28 -> { return new StringMode[i]; }
            // Covers code 29 and every unlisted value, matching the default branch of
            // createFromParcel.
            default -> { return new BooleanState[i]; }
        }
    }

    /**
     * Decodes one object of this creator's type starting at the parcel's current position and
     * leaves the position after it. Tagged-field cases rely on ParcelReader to bound the block,
     * read typed values and skip unknown fields. If a field number appears twice, the later value
     * overwrites the earlier one.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // validateHeader returns the absolute position where this object's block ends; the
                // loop below reads fields only while the position is below it.
                int end = ParcelReader.validateHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field number, so a
                    // header of 0x00080001 selects field 1 whatever its upper half holds. The
                    // whole header is still passed to the reader calls.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // The nested PendingIntent is decoded by its own CREATOR; if field 1 is
                        // missing, the record gets null.
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                // Checked after the loop so a field that read past the block end is detected
                // before any record is built.
                ParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentRecord(pendingIntent);
            }
            case 1: {
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 holds the int and field 2 the boolean; missing fields default to 0
                    // and false.
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor order matches field order here: number from field 1, then flag from
                // field 2.
                return new IntFlagRecord(number, flag);
            }
            case 2: {
                int end = ParcelReader.validateHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int lastInt = 0;
                // The two longs are boxed and stay null when their fields are absent, while the
                // three ints fall back to 0.
                Long firstLong = null;
                Long secondLong = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipField(parcel, header);
                                    } else {
                                        lastInt = ParcelReader.readInt(parcel, header);
                                    }
                                } else {
                                    // readLongObject, unlike readLong, yields a boxed Long, which
                                    // is what lets an absent field remain null.
                                    secondLong = ParcelReader.readLongObject(parcel, header);
                                }
                            } else {
                                firstLong = ParcelReader.readLongObject(parcel, header);
                            }
                        } else {
                            secondInt = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Argument order differs from field order: fields 1 and 2 go first, the longs from
                // fields 3 and 4 next, and field 5 last.
                return new IntLongsRecord(firstInt, secondInt, firstLong, secondLong, lastInt);
            }
            case 3: {
                int end = ParcelReader.validateHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 3 is a nested PendingIntent read through its CREATOR; field 4 is a
                    // string.
                    if (field == 1) {
                        firstInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        secondInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        message = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 1 to 4; absent ints are 0 and absent references
                // null.
                return new IntentStatus(firstInt, secondInt, pendingIntent, message);
            }
            case 4: {
                int end = ParcelReader.validateHeader(parcel);
                // Unlike the other numeric defaults, the version starts at -1, so a parcel without
                // field 3 yields -1 rather than 0.
                long version = -1;
                String name = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = ParcelReader.readString(parcel, header);
                    } else if (field == 2) {
                        number = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        version = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Argument order is not field order: field 2's int comes first, then field 3's
                // long, then field 1's name.
                return new NamedVersion(number, version, name);
            }
            case 5: {
                int end = ParcelReader.validateHeader(parcel);
                boolean first = false;
                boolean second = false;
                boolean third = false;
                boolean fourth = false;
                String text = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching on the char gives the same low-16-bit field number as the if
                    // chains in the other cases.
                    switch ((char) header) {
                        case 1:
                            text = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            first = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            second = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 5:
                            third = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            fourth = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 1 to 6, so the binder from field 4 sits between the
                // second and third booleans.
                return new SingleStringRecord(text, first, second, binder, third, fourth);
            }
            case 6: {
                int end = ParcelReader.validateHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                String text = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 1 is the boolean, 2 the string, 3 and 4 the ints.
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 2) {
                        if (field == 3) {
                            firstInt = ParcelReader.readInt(parcel, header);
                        } else if (field != 4) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            secondInt = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The ints from fields 3 and 4 are passed first, then the string from field 2,
                // then the boolean from field 1.
                return new StatusMessage(firstInt, secondInt, text, flag);
            }
            case 7: {
                int end = ParcelReader.validateHeader(parcel);
                String text = null;
                IBinder binder = null;
                boolean first = false;
                boolean second = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 2 carries a raw IBinder read with readBinder, not a Parcelable.
                    if (field == 1) {
                        text = ParcelReader.readString(parcel, header);
                    } else if (field == 2) {
                        binder = ParcelReader.readBinder(parcel, header);
                    } else if (field == 3) {
                        first = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        second = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 1 to 4; missing booleans are false.
                return new BinderRecord(text, binder, first, second);
            }
            case 8:
                try {
                    if (false) {
                        // keeps the catch below reachable for the compiler
                        throw (TransportParseException) null;
                    }
                    // One bare string is read with no header, so there is no block end and
                    // ensureAtEnd does not apply; the string is passed to Transport.a, and a
                    // TransportParseException from that call surfaces as a RuntimeException.
                    return Transport.a(parcel.readString());
                } catch (TransportParseException e) {
                    throw new RuntimeException(e);
                }
            case 9:
                try {
                    // Same bare-string layout as code 8; a StringCodeException from fromString is
                    // rethrown wrapped in a RuntimeException.
                    return StringCode.fromString(parcel.readString());
                } catch (StringCodeException e) {
                    throw new RuntimeException(e);
                }
            case 10: {
                // A one-field record: field 1 is a boolean, false when absent, and any other field
                // is skipped.
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BooleanFlag(flag);
            }
            case 11: {
                int end = ParcelReader.validateHeader(parcel);
                // Field 1 is read with readLong into a primitive, so an absent field yields 0
                // rather than null.
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        value = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LongValue(value);
            }
            case 12: {
                // Same layout as code 10 but builds BooleanSetting.
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BooleanSetting(flag);
            }
            case 13: {
                // Same layout as code 10 but builds BooleanOption.
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BooleanOption(flag);
            }
            case 14: {
                // Field 1 is a string that stays null when absent.
                int end = ParcelReader.validateHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StringValue(text);
            }
            case 15: {
                int end = ParcelReader.validateHeader(parcel);
                int number = 0;
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Fields 1 to 3 are byte arrays and field 4 the int; the int defaults to 0
                    // when missing.
                    if (field == 1) {
                        bytes1 = ParcelReader.readByteArray(parcel, header);
                    } else if (field == 2) {
                        bytes2 = ParcelReader.readByteArray(parcel, header);
                    } else if (field == 3) {
                        bytes3 = ParcelReader.readByteArray(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Each non-null array is passed through ByteArrays.copyOf with its own length
                // before reaching the record; null arrays stay null instead of being copied.
                return new TripleBytesRecord(
                        bytes1 == null ? null : ByteArrays.copyOf(bytes1, bytes1.length),
                        bytes2 == null ? null : ByteArrays.copyOf(bytes2, bytes2.length),
                        bytes3 == null ? null : ByteArrays.copyOf(bytes3, bytes3.length),
                        number);
            }
            case 16: {
                int end = ParcelReader.validateHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // This field is decoded inline rather than through a ParcelReader helper;
                        // its size is read first and its start position saved so the end can be
                        // found afterwards.
                        int size = ParcelReader.readSize(parcel, header);
                        int start = parcel.dataPosition();
                        // A size of zero means the field was written as null, so arrays becomes
                        // null and nothing more is read.
                        if (size == 0) {
                            arrays = null;
                        } else {
                            // a count followed by that many byte arrays
                            int count = parcel.readInt();
                            // The count comes from the parcel itself; a negative count makes this
                            // allocation throw NegativeArraySizeException.
                            byte[][] readArrays = new byte[count][];
                            for (int index = 0; index < count; index++) {
                                // createByteArray reads one length-prefixed array per slot,
                                // advancing the position each time.
                                readArrays[index] = parcel.createByteArray();
                            }
                            // Jumps to start plus size regardless of how many bytes the loop
                            // consumed, so with a size of 20 read at start 100 the next header is
                            // read at 120.
                            parcel.setDataPosition(start + size);
                            arrays = readArrays;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ByteArraysRecord(arrays);
            }
            case 17: {
                int end = ParcelReader.validateHeader(parcel);
                TripleStringRecord tripleStringRecord = null;
                LabeledBytes labeledBytes = null;
                byte[] bytes = null;
                // The two lists are filled by readTypedList with the ParameterEntry and
                // TransportDescriptor creators, which are codes 20 and 19 of this same class.
                ArrayList parameters = null;
                Double d = null;
                ArrayList descriptors = null;
                NullableBoolRecord nullableBoolRecord = null;
                Integer num = null;
                StringPair stringPair = null;
                String firstText = null;
                TwelveFieldRecord twelveFieldRecord = null;
                String secondText = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field numbers here run from 2 to 14; field 1 has no case and is skipped like
                    // any unknown field.
                    switch ((char) header) {
                        case 2:
                            tripleStringRecord = (TripleStringRecord) ParcelReader.readParcelable(parcel, header, TripleStringRecord.CREATOR);
                            break;
                        case 3:
                            labeledBytes = (LabeledBytes) ParcelReader.readParcelable(parcel, header, LabeledBytes.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 5:
                            parameters = ParcelReader.readTypedList(parcel, header, ParameterEntry.CREATOR);
                            break;
                        case 6: {
                            // A boxed Double is encoded as a sized field: size zero means null.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                d = null;
                            } else {
                                // The 8 passed to checkSize is the byte width of a double, read by
                                // readDouble right after.
                                ParcelReader.checkSize(parcel, size, 8);
                                d = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        }
                        case 7:
                            descriptors = ParcelReader.readTypedList(parcel, header, TransportDescriptor.CREATOR);
                            break;
                        // The char literals '\b', '\t', '\n', '\f' and '\r' are the numbers 8, 9,
                        // 10, 12 and 13, so this switch runs over consecutive field numbers.
                        case '\b':
                            nullableBoolRecord = (NullableBoolRecord) ParcelReader.readParcelable(parcel, header, NullableBoolRecord.CREATOR);
                            break;
                        case '\t': {
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                num = null;
                            } else {
                                // As with the Double above, zero size means null, and 4 is the
                                // byte width of the int read next.
                                ParcelReader.checkSize(parcel, size, 4);
                                num = Integer.valueOf(parcel.readInt());
                            }
                            break;
                        }
                        case '\n':
                            stringPair = (StringPair) ParcelReader.readParcelable(parcel, header, StringPair.CREATOR);
                            break;
                        case 11:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case '\f':
                            twelveFieldRecord = (TwelveFieldRecord) ParcelReader.readParcelable(parcel, header, TwelveFieldRecord.CREATOR);
                            break;
                        case '\r':
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            resultReceiver = (ResultReceiver) ParcelReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 2 to 14; every one is a reference, so any absent
                // field reaches the record as null.
                return new RequestOptions(tripleStringRecord, labeledBytes, bytes, parameters, d, descriptors, nullableBoolRecord, num, stringPair, firstText, twelveFieldRecord, secondText, resultReceiver);
            }
            case 18: {
                int end = ParcelReader.validateHeader(parcel);
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                ByteStringsRecord byteStringsRecord = null;
                BytesQuintet bytesQuintet = null;
                IntStringRecord intStringRecord = null;
                CompositeRecord compositeRecord = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Fields 1 to 8 each map to one constructor argument in the same order; nested
                    // records use their own CREATOR.
                    switch ((char) header) {
                        case 1:
                            firstText = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            secondText = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            bytes = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 4:
                            byteStringsRecord = (ByteStringsRecord) ParcelReader.readParcelable(parcel, header, ByteStringsRecord.CREATOR);
                            break;
                        case 5:
                            bytesQuintet = (BytesQuintet) ParcelReader.readParcelable(parcel, header, BytesQuintet.CREATOR);
                            break;
                        case 6:
                            intStringRecord = (IntStringRecord) ParcelReader.readParcelable(parcel, header, IntStringRecord.CREATOR);
                            break;
                        case 7:
                            compositeRecord = (CompositeRecord) ParcelReader.readParcelable(parcel, header, CompositeRecord.CREATOR);
                            break;
                        case '\b':
                            thirdText = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field order 1 to 8.
                return new ResultRecord(firstText, secondText, bytes, byteStringsRecord, bytesQuintet, intStringRecord, compositeRecord, thirdText);
            }
            case 19: {
                int end = ParcelReader.validateHeader(parcel);
                String text = null;
                byte[] bytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Numbering starts at 2; field 1 is skipped.
                    if (field == 2) {
                        text = ParcelReader.readString(parcel, header);
                    } else if (field == 3) {
                        bytes = ParcelReader.readByteArray(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // Field 4 is a typed list of Transport values read through
                        // Transport.CREATOR.
                        transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The string from field 2, the bytes from field 3 and the list from field 4 are
                // passed in that order, with null for any field that is absent.
                return new TransportDescriptor(text, bytes, transports);
            }
            case 20: {
                int end = ParcelReader.validateHeader(parcel);
                String text = null;
                Integer num = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 2 is a string and field 3 a nullable Integer; field 1 and others are
                    // skipped.
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            // Zero size gives a null Integer; otherwise checkSize is called with 4
                            // before the int is read, as in code 17.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                num = null;
                            } else {
                                ParcelReader.checkSize(parcel, size, 4);
                                num = Integer.valueOf(parcel.readInt());
                            }
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParameterEntry(text, num);
            }
            case 21: {
                int end = ParcelReader.validateHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Fields 2, 3 and 4 fill the three strings in order; anything else, field 1
                    // included, is skipped.
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                thirdText = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            secondText = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        firstText = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Absent strings reach the record as null.
                return new TripleStringRecord(firstText, secondText, thirdText);
            }
            case 22:
                try {
                    // A bare string read like code 9; a StringKindException becomes a
                    // RuntimeException.
                    return StringKind.fromString(parcel.readString());
                } catch (StringKindException e) {
                    throw new RuntimeException(e);
                }
            case 23: {
                int end = ParcelReader.validateHeader(parcel);
                byte[] bytes = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 2 is the byte array and fields 3 to 5 are strings.
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    thirdText = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                secondText = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            firstText = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        bytes = ParcelReader.readByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The byte array from field 2 is passed last, after the three strings from fields
                // 3, 4 and 5; unlike code 15, the array is passed without a copy.
                return new LabeledBytes(firstText, secondText, thirdText, bytes);
            }
            case 24:
                try {
                    String text = parcel.readString();
                    // A null string is replaced by an empty one, so StringLevel.fromString is
                    // never handed null from this path.
                    if (text == null) {
                        text = "";
                    }
                    // A StringLevelException from the conversion is rethrown wrapped in a
                    // RuntimeException.
                    return StringLevel.fromString(text);
                } catch (StringLevelException e) {
                    throw new RuntimeException(e);
                }
            case 25: {
                int end = ParcelReader.validateHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TextValue(text);
            }
            case 26:
                try {
                    // A bare string read as in code 9; a StringStatusException becomes a
                    // RuntimeException.
                    return StringStatus.fromString(parcel.readString());
                } catch (StringStatusException e) {
                    throw new RuntimeException(e);
                }
            case 27: {
                int end = ParcelReader.validateHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Field 2 gives the first string and field 3 the second; field 1 and others
                    // are skipped.
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            secondText = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        firstText = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StringPair(firstText, secondText);
            }
            case 28:
                try {
                    // A bare string read as in code 9; a StringModeException becomes a
                    // RuntimeException.
                    return StringMode.fromString(parcel.readString());
                } catch (StringModeException e) {
                    throw new RuntimeException(e);
                }
            // Reached for code 29 and any value outside 0 to 28; it reads one boolean in field 1,
            // false when absent, to match the BooleanState array made by newArray.
            default: {
                int end = ParcelReader.validateHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BooleanState(flag);
            }
        }
    }
}
