/*
 * Rebuilds objects read from an Android Parcel for one of thirty record types, chosen by the
 * integer kind a ParcelCreator is built with. Kinds 0, 12 and 16 read a single string or int and
 * pass it to a factory. Every other kind first reads an end position, then loops over tagged
 * fields until the parcel's data position reaches it, keeping known tags in local variables and
 * sending unknown ones to ParcelFieldReader.skipField. After the loop it calls
 * ParcelFieldReader.checkAtEnd and builds the record through a constructor or by setting public
 * fields. newArray switches on the same kind, so both switches must change together when a kind is
 * added or renumbered.
 */
package app.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import bytes.ByteArrays;

import core.DoubleRecord;
import app.core.IntBoolRecord;
import core.IntStringArrayRecord;
import core.IntStringPairRecord;
import app.core.IntsLongRecord;
import app.core.ModelInfo;
import app.core.ModelInfoParcel;
import core.MultiFieldRecord;
import core.NestedRecord;
import core.ParcelFieldReader;
import app.core.StringArrayParcel;
import app.core.StringFieldsParcel;
import core.StringIntRecord;
import core.StringPairRecord;
import core.StringPairRecordB;
import app.core.TextRecord;

/**
 * One instance serves exactly one record type. Kinds 0 through 28 have their own branches; any
 * other value, including negative ones, falls to the default branch, which builds a
 * MultiFieldRecord in both createFromParcel and newArray.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both createFromParcel and newArray, so a given
     * creator always yields the same type from each.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Each tag-framed branch has the same shape. A field starts with a header int whose low 16
     * bits, taken by the (char) cast, choose the case, while the whole int is passed on to the
     * ParcelFieldReader call. Fields may arrive in any order. If a tag repeats, the later value
     * overwrites the earlier one. A tag that never appears leaves its local at 0, 0L, false, 0.0
     * or null, and that default reaches the built record.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A value such as 29 or -1 has no case here and reaches default instead of failing, so a
        // wrong kind shows up as a MultiFieldRecord rather than as an error.
        switch (kind) {
            case 0: {
                // Kind 0 has no tagged framing. It reads one string directly from the current
                // position and hands it to StringEnumParser.fromString.
                String value = parcel.readString();
                try {
                    return StringEnumParser.fromString(value);
                } catch (UnsupportedValueException e) {
                    // A string the parser rejects surfaces as an unchecked RuntimeException that
                    // wraps UnsupportedValueException, because createFromParcel in
                    // Parcelable.Creator declares no checked exceptions.
                    throw new RuntimeException(e);
                }
            }
            case 1: {
                // The returned int is used only as the loop bound and as the checkAtEnd argument.
                // If it is not above the current data position, the loop runs zero times and every
                // field keeps its default.
                int header = ParcelFieldReader.readObjectEnd(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header. For example, a header of
                    // 65537 (0x10001) casts to 1, so it is treated as the list tag even though its
                    // upper half is nonzero.
                    switch ((char) field) {
                        case 1:
                            // Each list element is built by IntShortPair.CREATOR, the same type
                            // kind 2 returns. If tag 1 occurs twice, only the second list
                            // survives.
                            entries = ParcelFieldReader.readTypedList(parcel, field, IntShortPair.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // When no tag 1 is present, ParcelableList receives null rather than an empty
                // list, so code that uses the result must allow for a null entries value.
                return new ParcelableList(entries);
            }
            case 2: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int result = 0;
                short value1 = 0;
                short value2 = 0;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Tag 1 is read as a full int and goes straight into the first
                            // constructor argument. It is not narrowed like tags 2 and 3.
                            result = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 2:
                            ParcelFieldReader.checkFieldSize(parcel, field, 4);
                            // checkFieldSize is given 4 before the raw readInt, and the int is
                            // then narrowed to short, which keeps its low 16 bits. For example,
                            // 70000 becomes 4464 (70000 minus 65536) and 40000 becomes -25536, so
                            // a writer must keep values within -32768 to 32767 for them to survive
                            // unchanged.
                            value1 = (short) parcel.readInt();
                            break;
                        case 3:
                            ParcelFieldReader.checkFieldSize(parcel, field, 4);
                            // Tag 3 is narrowed in the same way as tag 2 and fills the third
                            // constructor argument.
                            value2 = (short) parcel.readInt();
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Absent tags give 0 for the int and both shorts.
                return new IntShortPair(result, value1, value2);
            }
            case 3: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                ParcelableList parcelableList = null;
                ByteBlockPair byteBlockPair = null;
                BooleanFlag booleanFlag = null;
                BoolBytes boolBytes = null;
                String str = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Tags 1 to 5 fill the five constructor arguments in order. Each
                            // nested object is read with the CREATOR of its own class, so its
                            // layout is defined by that class and not by this branch.
                            parcelableList = (ParcelableList) ParcelFieldReader.readParcelable(parcel, field, ParcelableList.CREATOR);
                            break;
                        case 2:
                            byteBlockPair = (ByteBlockPair) ParcelFieldReader.readParcelable(parcel, field, ByteBlockPair.CREATOR);
                            break;
                        case 3:
                            booleanFlag = (BooleanFlag) ParcelFieldReader.readParcelable(parcel, field, BooleanFlag.CREATOR);
                            break;
                        case 4:
                            boolBytes = (BoolBytes) ParcelFieldReader.readParcelable(parcel, field, BoolBytes.CREATOR);
                            break;
                        case 5:
                            // Tag 5 is the only plain value in this record. The other four tags
                            // carry nested objects.
                            str = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Any nested record that never appeared is passed to the constructor as null.
                return new CompositeRecord(parcelableList, byteBlockPair, booleanFlag, boolBytes, str);
            }
            case 4: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                SingleStringRecord singleString = null;
                ListRecord list = null;
                FourthRecord fourth = null;
                FifthRecord fifth = null;
                SixthRecord sixth = null;
                SeventhRecord seventh = null;
                EmptyRecord empty = null;
                EighthRecord eighth = null;
                ThirdRecord third = null;
                EleventhRecord eleventh = null;
                TwelfthRecord twelfth = null;
                TenthRecord tenth = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // This branch has no tag 1, so a tag-1 field goes to skipField. Tags 2
                        // through 13 supply constructor arguments one to twelve in tag order,
                        // whatever the local names suggest. For example, tag 10 fills third, the
                        // ninth argument, and tag 13 fills tenth, the twelfth.
                        case 2:
                            singleString = (SingleStringRecord) ParcelFieldReader.readParcelable(parcel, field, SingleStringRecord.CREATOR);
                            break;
                        case 3:
                            list = (ListRecord) ParcelFieldReader.readParcelable(parcel, field, ListRecord.CREATOR);
                            break;
                        case 4:
                            fourth = (FourthRecord) ParcelFieldReader.readParcelable(parcel, field, FourthRecord.CREATOR);
                            break;
                        case 5:
                            fifth = (FifthRecord) ParcelFieldReader.readParcelable(parcel, field, FifthRecord.CREATOR);
                            break;
                        case 6:
                            sixth = (SixthRecord) ParcelFieldReader.readParcelable(parcel, field, SixthRecord.CREATOR);
                            break;
                        case 7:
                            seventh = (SeventhRecord) ParcelFieldReader.readParcelable(parcel, field, SeventhRecord.CREATOR);
                            break;
                        case 8:
                            empty = (EmptyRecord) ParcelFieldReader.readParcelable(parcel, field, EmptyRecord.CREATOR);
                            break;
                        case 9:
                            eighth = (EighthRecord) ParcelFieldReader.readParcelable(parcel, field, EighthRecord.CREATOR);
                            break;
                        case 10:
                            third = (ThirdRecord) ParcelFieldReader.readParcelable(parcel, field, ThirdRecord.CREATOR);
                            break;
                        case 11:
                            eleventh = (EleventhRecord) ParcelFieldReader.readParcelable(parcel, field, EleventhRecord.CREATOR);
                            break;
                        case 12:
                            twelfth = (TwelfthRecord) ParcelFieldReader.readParcelable(parcel, field, TwelfthRecord.CREATOR);
                            break;
                        case 13:
                            tenth = (TenthRecord) ParcelFieldReader.readParcelable(parcel, field, TenthRecord.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Each of the twelve arguments is null when its tag was absent. The order here
                // mirrors the tag numbers 2 to 13, so moving an argument means moving the matching
                // tag case as well.
                return new TwelveFieldRecord(singleString, list, fourth, fifth, sixth, seventh, empty, eighth, third, eleventh, twelfth, tenth);
            }
            case 5: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                boolean value = false;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // A single boolean at tag 1. Without it the flag stays false, which
                            // cannot be told apart from an explicit false.
                            value = ParcelFieldReader.readBoolean(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                return new BooleanFlag(value);
            }
            case 6: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Tags 1 and 2 are byte arrays that stay null when absent.
                            first = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 2:
                            second = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Each present array is handed to ByteArrays.wrap with its full length, so a
                // 16-byte array is wrapped as 16 bytes. An absent field skips wrapping and is
                // passed as null.
                return new ByteBlockPair(first == null ? null : ByteArrays.wrap(first, first.length),
                        second != null ? ByteArrays.wrap(second, second.length) : null);
            }
            case 7: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                boolean b = false;
                byte[] bytes = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            b = ParcelFieldReader.readBoolean(parcel, field);
                            break;
                        case 2:
                            bytes = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // The same wrapping rule covers the single byte field at tag 2, while the boolean
                // at tag 1 defaults to false.
                return new BoolBytes(b, bytes != null ? ByteArrays.wrap(bytes, bytes.length) : null);
            }
            case 8: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Tags start at 2 here, so tag 1 is skipped. Unlike kinds 6 and 7, the
                        // five byte arrays go to the constructor as raw byte[] values without
                        // ByteArrays.wrap.
                        case 2:
                            first = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 4:
                            third = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 5:
                            fourth = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 6:
                            fifth = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Each of the five arrays is null when its tag was absent.
                return new BytesQuintet(first, second, third, fourth, fifth);
            }
            case 9: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] strings = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // Tags 2 to 4 are byte arrays and tag 5 is a string array. As in kind
                            // 8, tag 1 has no case and is skipped.
                            first = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 4:
                            third = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 5:
                            // readStringArray receives the whole header int, as every reader call
                            // does, and its result replaces any earlier tag-5 value.
                            strings = ParcelFieldReader.readStringArray(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                return new ByteStringsRecord(first, second, third, strings);
            }
            case 10: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int version = 0;
                int value = 0;
                String text = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Tag order and constructor order differ. Tag 2 is version, tag 3 is text
                        // and tag 4 is value, but the constructor takes (version, value, text), so
                        // the text read at tag 3 becomes the last argument.
                        case 2:
                            version = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 3:
                            text = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 4:
                            value = ParcelFieldReader.readInt(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Both ints default to 0 and text defaults to null when absent.
                return new IntStringRecord(version, value, text);
            }
            case 11: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                String text = null;
                Boolean flag = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            text = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 3:
                            // Tag 3 is a nullable Boolean. readSize takes the header and gives the
                            // payload size, and a size of zero means null rather than false.
                            int size = ParcelFieldReader.readSize(parcel, field);
                            if (size == 0) {
                                flag = null;
                            } else {
                                // A nonzero size is checked against 4 before one int is read, and
                                // any nonzero int maps to TRUE. For example, size 4 with int 2
                                // gives TRUE, size 4 with int 0 gives FALSE, and size 0 gives
                                // null. These three states are what readBoolean elsewhere cannot
                                // express.
                                ParcelFieldReader.checkSize(parcel, size, 4);
                                flag = parcel.readInt() != 0;
                            }
                            break;
                        case 4:
                            secondText = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 5:
                            thirdText = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // If tag 3 never appears, flag is also null, the same as an explicit size-zero
                // field.
                return new NullableBoolRecord(text, flag, secondText, thirdText);
            }
            case 12: {
                // Kind 12 reads a bare int with no end position or tags, and boxes it with
                // Integer.valueOf because IntegerWrapper.fromCode is given an Integer.
                int x = parcel.readInt();
                try {
                    return IntegerWrapper.fromCode(Integer.valueOf(x));
                } catch (ValueException e) {
                    // A rejected code is rethrown as a RuntimeException that wraps ValueException,
                    // which matches kind 0's handling.
                    throw new RuntimeException(e);
                }
            }
            case 13: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                long timestamp = 0L;
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Tag 1 is a long that defaults to 0L. Tags 2 to 4 are byte arrays
                            // passed unwrapped.
                            timestamp = ParcelFieldReader.readLong(parcel, field);
                            break;
                        case 2:
                            first = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 4:
                            third = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Any byte array whose tag never appeared reaches the constructor as null.
                return new LongBytesRecord(timestamp, first, second, third);
            }
            case 14: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Each list element is built by LongBytesRecord.CREATOR, the type kind
                            // 13 returns, so list entries share that record's field layout.
                            entries = ParcelFieldReader.readTypedList(parcel, field, LongBytesRecord.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // With no tag 1 present, ListRecord receives null instead of an empty list.
                return new ListRecord(entries);
            }
            case 15: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // the value is read but not kept
                            ParcelFieldReader.readBoolean(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // The loop still walks every field before checkAtEnd runs, but the record is built
                // with no arguments, so nothing from the parcel reaches it.
                return new EmptyRecord();
            }
            case 16: {
                // Like kind 12, this reads a bare int with no framing, but it passes the primitive
                // int to IntEnumValue.fromInt without boxing.
                int x = parcel.readInt();
                try {
                    return IntEnumValue.fromInt(x);
                } catch (IllegalValueException e) {
                    // Unlike kinds 0 and 12, a rejected value becomes an IllegalArgumentException.
                    // A catch for IllegalArgumentException sees kind 16 failures but not those
                    // from kinds 0 and 12, while a catch for RuntimeException sees all three.
                    throw new IllegalArgumentException(e);
                }
            }
            case 17: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                String text = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Only tag 2 is kept, and the single string stays null when absent. Tag 1
                        // and any others go to skipField.
                        case 2:
                            text = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // The record wraps just that one string.
                return new SingleStringRecord(text);
            }
            case 18: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int version = 0;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Tag 2 is an int and tags 3 to 5 are strings, all with zero or null
                        // defaults.
                        case 2:
                            version = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 3:
                            first = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 4:
                            second = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 5:
                            third = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // The record is built with its no-argument constructor and then filled through
                // public fields. Tags 3, 4 and 5 go to stringField3, stringField4 and
                // stringField5, and tag 2 goes to version.
                ModelInfoParcel parcel2 = new ModelInfoParcel();
                parcel2.version = version;
                parcel2.stringField3 = first;
                parcel2.stringField4 = second;
                parcel2.stringField5 = third;
                return parcel2;
            }
            case 19: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                double first = 0.0;
                double second = 0.0;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // Two doubles read by readDouble at tags 2 and 3, each defaulting to
                            // 0.0.
                            first = ParcelFieldReader.readDouble(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readDouble(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // The doubles are assigned in tag order to first and second after a no-argument
                // construction.
                DoubleRecord parcel2 = new DoubleRecord();
                parcel2.first = first;
                parcel2.second = second;
                return parcel2;
            }
            case 20: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Seven strings at tags 2 through 8 go in order to firstValue through
                        // seventhValue. Tag 1 is skipped.
                        case 2:
                            first = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 4:
                            third = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 5:
                            fourth = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 6:
                            fifth = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 7:
                            sixth = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 8:
                            seventh = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Each of the seven fields stays null when its tag was absent.
                TextRecord parcel2 = new TextRecord();
                parcel2.firstValue = first;
                parcel2.secondValue = second;
                parcel2.thirdValue = third;
                parcel2.fourthValue = fourth;
                parcel2.fifthValue = fifth;
                parcel2.sixthValue = sixth;
                parcel2.seventhValue = seventh;
                return parcel2;
            }
            case 21: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int number = 0;
                String text = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // Tag 2 is an int and tag 3 a string, assigned after construction.
                            number = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 3:
                            text = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // number defaults to 0 and text to null when absent.
                IntStringPairRecord parcel2 = new IntStringPairRecord();
                parcel2.number = number;
                parcel2.text = text;
                return parcel2;
            }
            case 22: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // This layout, two strings at tags 2 and 3, is identical to kind 23.
                            // Only the kind tells whether a StringPairRecord or a
                            // StringPairRecordB is built.
                            first = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Tag 2 goes to first and tag 3 to second.
                StringPairRecord parcel2 = new StringPairRecord();
                parcel2.first = first;
                parcel2.second = second;
                return parcel2;
            }
            case 23: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            first = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readString(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Built the same way as kind 22 but as a StringPairRecordB, so the two types
                // cannot be told apart on the wire.
                StringPairRecordB parcel2 = new StringPairRecordB();
                parcel2.first = first;
                parcel2.second = second;
                return parcel2;
            }
            case 24: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int number = 0;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // Tag 2 fills text, tag 3 fills label and tag 4 fills number. The
                            // number travels last on the wire even though its local is declared
                            // first.
                            first = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 3:
                            second = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 4:
                            number = ParcelFieldReader.readInt(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // A missing tag 4 leaves number at 0 rather than failing.
                StringIntRecord parcel2 = new StringIntRecord();
                parcel2.text = first;
                parcel2.label = second;
                parcel2.number = number;
                return parcel2;
            }
            case 25: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // An int at tag 2 and a boolean at tag 3, defaulting to 0 and false.
                            number = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 3:
                            flag = ParcelFieldReader.readBoolean(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Both are assigned as public fields after a no-argument construction.
                IntBoolRecord parcel2 = new IntBoolRecord();
                parcel2.number = number;
                parcel2.flag = flag;
                return parcel2;
            }
            case 26: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                long timestamp = 0L;
                int a = 0;
                int b = 0;
                int c = 0;
                int d = 0;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // Tags 2, 3, 4 and 6 are ints a, b, c and d, and tag 5 is the long
                            // timestamp. The constructor takes (a, b, c, d, timestamp), so d from
                            // tag 6 comes before timestamp from tag 5.
                            a = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 3:
                            b = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 4:
                            c = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 5:
                            timestamp = ParcelFieldReader.readLong(parcel, field);
                            break;
                        case 6:
                            d = ParcelFieldReader.readInt(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // Each absent int is 0 and an absent timestamp is 0L.
                return new IntsLongRecord(a, b, c, d, timestamp);
            }
            case 27: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int number = 0;
                String[] strings = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            // Kind 27 carries an int at tag 2 and a string array at tag 3.
                            number = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 3:
                            strings = ParcelFieldReader.readStringArray(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // The string array is stored as values and stays null when tag 3 was absent.
                IntStringArrayRecord parcel2 = new IntStringArrayRecord();
                parcel2.number = number;
                parcel2.values = strings;
                return parcel2;
            }
            case 28: {
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int count = 0;
                String[] strings = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Kind 28 carries the same int-plus-string-array shape as kind 27 but
                            // at tags 1 and 2. A writer that uses tags 2 and 3 here would have its
                            // string array read as the count and its tag 3 skipped.
                            count = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 2:
                            strings = ParcelFieldReader.readStringArray(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // count is whatever int tag 1 carried. It is not compared with the length of
                // strings.
                return new StringArrayParcel(count, strings);
            }
            default: {
                // The catch-all branch reads seventeen tags, 2 through 18, mixing primitives,
                // strings, a Point array and nine nested records. Tag 1 and any tag above 18 are
                // skipped.
                int header = ParcelFieldReader.readObjectEnd(parcel);
                int code = 0;
                String text = null;
                String label = null;
                int count = 0;
                boolean enabled = false;
                byte[] bytes = null;
                double ratio = 0.0;
                Point[] points = null;
                ModelInfoParcel infoParcel = null;
                IntStringPairRecord intStringPair = null;
                StringPairRecord stringPair = null;
                StringIntRecord stringIntRecord = null;
                ModelInfo modelInfo = null;
                NestedRecord nestedRecord = null;
                StringFieldsParcel stringFields = null;
                DoubleRecord doubleRecord = null;
                StringPairRecordB stringPairB = null;
                while (parcel.dataPosition() < header) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            code = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 3:
                            text = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 4:
                            label = ParcelFieldReader.readString(parcel, field);
                            break;
                        case 5:
                            count = ParcelFieldReader.readInt(parcel, field);
                            break;
                        case 6:
                            // readTypedArray is given Point.CREATOR and its result is cast to
                            // Point[], so each element is built by the platform's Point creator.
                            points = (Point[]) ParcelFieldReader.readTypedArray(parcel, field, Point.CREATOR);
                            break;
                        case 7:
                            infoParcel = (ModelInfoParcel) ParcelFieldReader.readParcelable(parcel, field, ModelInfoParcel.CREATOR);
                            break;
                        case 8:
                            intStringPair = (IntStringPairRecord) ParcelFieldReader.readParcelable(parcel, field, IntStringPairRecord.CREATOR);
                            break;
                        case 9:
                            stringPair = (StringPairRecord) ParcelFieldReader.readParcelable(parcel, field, StringPairRecord.CREATOR);
                            break;
                        case 10:
                            stringIntRecord = (StringIntRecord) ParcelFieldReader.readParcelable(parcel, field, StringIntRecord.CREATOR);
                            break;
                        case 11:
                            // Tag 11 fills stringPairB and tag 12 fills doubleRecord. Their locals
                            // are declared in a different order from the tags, but only the tag
                            // numbers decide what is read.
                            stringPairB = (StringPairRecordB) ParcelFieldReader.readParcelable(parcel, field, StringPairRecordB.CREATOR);
                            break;
                        case 12:
                            doubleRecord = (DoubleRecord) ParcelFieldReader.readParcelable(parcel, field, DoubleRecord.CREATOR);
                            break;
                        case 13:
                            modelInfo = (ModelInfo) ParcelFieldReader.readParcelable(parcel, field, ModelInfo.CREATOR);
                            break;
                        case 14:
                            nestedRecord = (NestedRecord) ParcelFieldReader.readParcelable(parcel, field, NestedRecord.CREATOR);
                            break;
                        case 15:
                            stringFields = (StringFieldsParcel) ParcelFieldReader.readParcelable(parcel, field, StringFieldsParcel.CREATOR);
                            break;
                        case 16:
                            // The three primitive fields come last, at tags 16 to 18, after every
                            // nested record.
                            bytes = ParcelFieldReader.readByteArray(parcel, field);
                            break;
                        case 17:
                            enabled = ParcelFieldReader.readBoolean(parcel, field);
                            break;
                        case 18:
                            ratio = ParcelFieldReader.readDouble(parcel, field);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, field);
                    }
                }
                ParcelFieldReader.checkAtEnd(parcel, header);
                // The local code becomes the number field. Every other field keeps its local's
                // name, and any absent tag leaves its default.
                MultiFieldRecord parcel2 = new MultiFieldRecord();
                parcel2.number = code;
                parcel2.text = text;
                parcel2.bytes = bytes;
                parcel2.label = label;
                parcel2.count = count;
                parcel2.points = points;
                parcel2.enabled = enabled;
                parcel2.ratio = ratio;
                parcel2.infoParcel = infoParcel;
                parcel2.intStringPair = intStringPair;
                parcel2.stringPair = stringPair;
                parcel2.stringIntRecord = stringIntRecord;
                parcel2.stringPairB = stringPairB;
                parcel2.doubleRecord = doubleRecord;
                parcel2.modelInfo = modelInfo;
                parcel2.nestedRecord = nestedRecord;
                parcel2.stringFields = stringFields;
                return parcel2;
            }
        }
    }

    /**
     * Returns an empty array of length i whose element type matches what createFromParcel builds
     * for the same kind, so callers can store results without casts failing. A negative i throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each case must name the same class that the matching createFromParcel branch returns.
        // For example, kind 18 returns ModelInfoParcel in both switches.
        switch (this.kind) {
            case 0: return new StringEnumParser[i];
            case 1: return new ParcelableList[i];
            case 2: return new IntShortPair[i];
            case 3: return new CompositeRecord[i];
            case 4: return new TwelveFieldRecord[i];
            case 5: return new BooleanFlag[i];
            case 6: return new ByteBlockPair[i];
            case 7: return new BoolBytes[i];
            case 8: return new BytesQuintet[i];
            case 9: return new ByteStringsRecord[i];
            case 10: return new IntStringRecord[i];
            case 11: return new NullableBoolRecord[i];
            case 12: return new IntegerWrapper[i];
            case 13: return new LongBytesRecord[i];
            case 14: return new ListRecord[i];
            case 15: return new EmptyRecord[i];
            case 16: return new IntEnumValue[i];
            case 17: return new SingleStringRecord[i];
            case 18: return new ModelInfoParcel[i];
            case 19: return new DoubleRecord[i];
            case 20: return new TextRecord[i];
            case 21: return new IntStringPairRecord[i];
            case 22: return new StringPairRecord[i];
            case 23: return new StringPairRecordB[i];
            case 24: return new StringIntRecord[i];
            case 25: return new IntBoolRecord[i];
            case 26: return new IntsLongRecord[i];
            case 27: return new IntStringArrayRecord[i];
            case 28: return new StringArrayParcel[i];
            // The default case matches createFromParcel's default, so any unlisted kind gives
            // MultiFieldRecord arrays.
            default: return new MultiFieldRecord[i];
        }
    }
}
