/*
 * Keeps an int count and one untyped storage object whose type is fixed by the constructor used.
 * Each method casts storage to the type it needs, so a caller must pair methods with the matching
 * setup. The setups are a growable long list, an int array used as a list of triples or quads with
 * a quicksort over triples, and a byte buffer for reading length-prefixed integers, where size
 * counts the bytes consumed. Other methods load the device codec list on first use, pass size to a
 * bottom sheet behavior, or wrap size and a default record into a result.
 */
package app.media2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.Arrays;

import app.core.BoolBytes;
import app.core.EmptyRecord;

public final class ArrayBuffer implements d7.x_2, a5.x_2 {
    /**
     * The meaning follows storage: used slots in the int or long array, bytes consumed by
     * readVarLong, the codec list kind for g and p, or the value passed on in d.
     */
    public int size;
    public Object storage;

    public ArrayBuffer(int i, Object obj) {
        this.storage = obj;
        this.size = i;
    }

    public static ArrayBuffer create() {
        return new ArrayBuffer(9);
    }

    @Override
    public final boolean C() {
        return true;
    }

    public final void add(long value) {
        long[] jArr = (long[]) this.storage;
        int i = this.size;
        // Doubles capacity when full; from the default long[32], the 33rd add grows the array to
        // 64.
        if (i == jArr.length) {
            this.storage = Arrays.copyOf(jArr, i * 2);
        }
        long[] jArr2 = (long[]) this.storage;
        int i2 = this.size;
        this.size = i2 + 1;
        jArr2[i2] = value;
    }

    public final ye.a_2 build() {
        return new ye.a_2(this.size, (ye.c_2) this.storage);
    }

    @Override
    public final boolean d(View view) {
        ((BottomSheetBehavior) this.storage).B(this.size);
        return true;
    }

    public final long getLong(int i) {
        // Checked against size, not capacity, so slots that growth left unused are rejected.
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(app.text.StringBuilderUtils.j("Invalid index ", i, ", size is ").append(this.size).toString());
        }
        return ((long[]) this.storage)[i];
    }

    /**
     * Takes the top of an int stack; the value stays in the array until a later write replaces it.
     */
    public final int pop() {
        int[] iArr = (int[]) this.storage;
        int i = this.size - 1;
        this.size = i;
        return iArr[i];
    }

    @Override
    public final MediaCodecInfo g(int i) {
        // Loaded only while storage is null; size is passed as the MediaCodecList kind, and p then
        // uses the same array.
        if (((MediaCodecInfo[]) this.storage) == null) {
            this.storage = new MediaCodecList(this.size).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.storage)[i];
    }

    public final void addTriple(int first, int second, int offset) {
        int newSize = this.size + 3;
        int[] iArr = (int[]) this.storage;
        // Grows by one doubling when size plus three reaches the length; for example, size 29 in a
        // length-32 array grows it to 64 before writing.
        if (newSize >= iArr.length) {
            int[] iArrCopyOf = Arrays.copyOf(iArr, iArr.length * 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iArrCopyOf, "copyOf(this, newSize)");
            this.storage = iArrCopyOf;
        }
        int[] iArr2 = (int[]) this.storage;
        int start = this.size;
        iArr2[start] = first + offset;
        iArr2[start + 1] = second + offset;
        iArr2[start + 2] = offset;
        this.size = start + 3;
    }

    public final void addQuad(int first, int second, int third, int fourth) {
        int newSize = this.size + 4;
        int[] iArr = (int[]) this.storage;
        if (newSize >= iArr.length) {
            int[] iArrCopyOf = Arrays.copyOf(iArr, iArr.length * 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iArrCopyOf, "copyOf(this, newSize)");
            this.storage = iArrCopyOf;
        }
        int[] iArr2 = (int[]) this.storage;
        int start = this.size;
        iArr2[start] = first;
        iArr2[start + 1] = second;
        iArr2[start + 2] = third;
        iArr2[start + 3] = fourth;
        this.size = newSize;
    }

    /**
     * Quicksorts the triples whose starts run from from to to inclusive, with the triple at to as
     * pivot, ordering by first int and then by second. For first ints 5, 1, 3 at 0, 3, 6, only 1
     * is below pivot 3, so last becomes 0, and then the pivot is swapped to 3, giving 1, 3, 5.
     */
    public final void sort(int from, int to) {
        if (from >= to) {
            return;
        }
        // last is the start of the final triple placed at or below the pivot; one triple before
        // from means none yet.
        int last = from - 3;
        for (int index = from; index < to; index += 3) {
            int[] iArr = (int[]) this.storage;
            int current = iArr[index];
            int pivot = iArr[to];
            if (current < pivot || (current == pivot && iArr[index + 1] <= iArr[to + 1])) {
                last += 3;
                swap(last, index);
            }
        }
        swap(last + 3, to);
        sort(from, last);
        // The pivot sits at last + 3, so neither half includes it.
        sort(last + 6, to);
    }

    public final long readVarLong(o7.s_2 input) throws IOException {
        q6.v_2 buffer = (q6.v_2) this.storage;
        int index = 0;
        input.n(buffer.a, 0, 1);
        int firstByte = ((q6.v_2) this.storage).a[0] & 255;
        // A zero first byte returns Long.MIN_VALUE without reading further bytes or changing size.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Each leading zero bit adds one byte to read. For 0x41 the loop stops at mask 64 with one
        // extra byte, the value starts as 1, and a next byte of 0x02 gives 258.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clears the length marker bit and keeps the value bits below it. The value is built in a
        // long, so encodings up to eight bytes fit.
        long value = firstByte & (mask ^ (-1));
        input.n(((q6.v_2) this.storage).a, 1, extraBytes);
        while (index < extraBytes) {
            byte[] bArr = ((q6.v_2) this.storage).a;
            index++;
            value = (value << 8) + (bArr[index] & 255);
        }
        // Adds this encoding's length to the running total of bytes consumed.
        this.size = (extraBytes + 1) + this.size;
        return value;
    }

    public final void swap(int first, int second) {
        int[] iArr = (int[]) this.storage;
        int temp = iArr[first];
        iArr[first] = iArr[second];
        iArr[second] = temp;
        int temp2 = iArr[first + 1];
        iArr[first + 1] = iArr[second + 1];
        iArr[second + 1] = temp2;
        int temp3 = iArr[first + 2];
        iArr[first + 2] = iArr[second + 2];
        iArr[second + 2] = temp3;
    }

    public final BoolBytes buildIndex() {
        return new BoolBytes(this.size, (EmptyRecord) this.storage);
    }

    @Override
    public final boolean n(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    public final zb.a_2 buildSnapshot() {
        return new zb.a_2(this.size, (zb.c_2) this.storage);
    }

    @Override
    public final int p() {
        if (((MediaCodecInfo[]) this.storage) == null) {
            this.storage = new MediaCodecList(this.size).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.storage).length;
    }

    @Override
    public final boolean y(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    public ArrayBuffer(int i, Object[] objArr) {
        this.size = i;
        this.storage = objArr;
    }

    public ArrayBuffer(int i) {
        initFromKind(i);
    }

    public ArrayBuffer(int capacity, int kind) {
        initArrays(capacity, kind);
    }

    public ArrayBuffer(int i, z4.q_2 entry) {
        this.size = i;
        this.storage = new z4.q_2[]{entry};
    }

    /**
     * Leaves storage null and size 0, the state in which g and p load the regular codec list.
     */
    public ArrayBuffer() {
    }

    /**
     * Kind 3 gives a long array for add and getLong; any other kind gives an int array for the
     * triple, quad and pop methods.
     */
    private void initArrays(int capacity, int kind) {
        if (kind != 3) {
            this.storage = new int[capacity];
        } else {
            this.storage = new long[capacity];
        }
    }

    /**
     * Kind 5 gives a byte buffer for readVarLong; 6, 7 and 9 give the default records that
     * buildIndex, buildSnapshot and build wrap; 11 gives NUMERIC; any other kind gives a long
     * array of 32. size stays 0 in every case.
     */
    private void initFromKind(int i) {
        if (i == 5) {
            this.storage = new q6.v_2(8);
            return;
        }
        if (i == 6) {
            this.storage = EmptyRecord.DEFAULT;
            return;
        }
        if (i != 7) {
            if (i == 9) {
                this.storage = ye.c_2.DEFAULT;
                return;
            } else if (i != 11) {
                initArrays(32, 3);
                return;
            } else {
                this.size = 0;
                this.storage = ah.h_2.NUMERIC;
                return;
            }
        }
        this.storage = zb.c_2.DEFAULT;
    }
}
