/*
 * Holds one untyped delegate, and each interface method casts it to its own type: a crash-report
 * provider, a descriptor resolver, a key function, a video renderer, a swipe behavior, a
 * breadcrumb handler, an analytics core, a window manager, a keyset builder or an error-correction
 * decoder. An instance therefore works only for the methods that match what its delegate holds.
 * The largest routine decodes a Data Matrix module grid in three stages: it reads codewords in
 * placement order, regroups and corrects them block by block, and then turns the data codewords
 * into text through several encodation modes. The key methods pick an unused random id, build a
 * key entry and append it to the keyset.
 */
package app.dispatch3;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import analytics.AnalyticsReceiver;

import bits.BitReader;
import bits.DecodeResult;
import bits.ModuleGrid;

import app.media2.ArrayBuffer;

import breadcrumbs.BreadcrumbSource;

import codewords.DataBlock;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.crypto.tink.shaded.protobuf.i1_2;

import common.PhenotypeState;
import common.ResultCallback;
import common.ViewModelHelper;
import common.WithdrawUseCase;

import compat.EccBlock;

import datamatrix.SymbolVersion;
import datamatrix.TextDecoding;

import descriptors.ClassDescriptor;
import descriptors.Descriptor;

import display.DisplayInfo;

import enums.EnumOrdinals;

import errors.ChecksumError;
import errors.FormatError;

import app.functional.Function;
import app.functional.ObjectBiConsumer;
import app.functional.ObjectPredicate;

import graph.NeighborSource;

import handles.KeyHandle;

import io.ResolvedClass;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import keys.EncodingContext;
import keys.FifthRecord;
import keys.KeyEntry;
import keys.KeysetMessage;
import keys.LongBytesRecord;
import keys.OutputPrefix;

import logging.Logger;

import app.media.AnalyticsCore;
import app.media.BreadcrumbSink;

import org.json.JSONException;
import org.json.JSONObject;

import providers.ProviderHolder;

import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonError;

import registry.KeyRegistry;

import reports.BreadcrumbHandler;
import reports.BreadcrumbWriteTask;
import reports.CrashReporter;
import reports.SessionLogger;

import resolution.DescriptorResolver;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;

import app.text.StringBuilderUtils;

import support.ContextCache;
import support.FrameRenderTask;

import tasks.Task;
import tasks.TaskContinuation;

import types.KotlinTypeRef;

import v4.Checks;

import video.PlaybackCallback;
import video.StateListener;
import video.VideoEventDispatcher;
import video.VideoRenderer;

public final class RoutingState implements BreadcrumbSink, HostCallback, BreadcrumbSource, AnalyticsReceiver, TaskContinuation, ObjectPredicate, ObjectBiConsumer, NeighborSource, PlaybackCallback, StateListener, ResultCallback {

    /**
     * The only state of the object. It is set by a constructor or by setBreadcrumbReceiver, and a
     * call whose cast does not match what it holds fails with a ClassCastException.
     */
    public Object delegate;

    // Variant 11 holds an error-correction decoder, variant 18 a list; other ids leave the delegate unset.
    public RoutingState(int variant) {
        if (variant != 11) {
            if (variant != 18) {
                return;
            }
            this.delegate = new ArrayList<>();
            return;
        }
        this.delegate = new i1_2(5, GaloisField.dataMatrix);
    }

    /**
     * Takes whatever object the chosen interface methods will later cast the delegate to.
     */
    public RoutingState(Object delegate) {
        this.delegate = delegate;
    }

    public RoutingState() {
    }

    // Random positive int, never zero.
    public static int nextNonZeroInt() {
        // A new SecureRandom is created on every call. Each attempt uses four fresh bytes.
        final SecureRandom secureRandom = new SecureRandom();
        while (true) {
            final byte[] bytes = new byte[4];
            secureRandom.nextBytes(bytes);
            // Masking the top byte with 0x7F clears the sign bit, so the result lies from 0 to
            // 2^31-1. For example, bytes FF 00 00 01 give 0x7F000001.
            int result = (bytes[0] & 0x7F) << 24 |
                    (bytes[1] & 0xFF) << 16 |
                    (bytes[2] & 0xFF) << 8  |
                    (bytes[3] & 0xFF);
            // Only a zero result causes another attempt, so the loop almost always ends after one
            // pass.
            if (result != 0) {
                return result;
            }
        }
    }

    /**
     * Builds a JSON object with a "name" field holding str and a "parameters" object holding one
     * entry per bundle key. For example, name "open" with a bundle holding a=1 gives name "open"
     * and parameters {"a":1}. A JSONException from any put is passed to the caller.
     */
    public static String bundleToJson(String str, Bundle bundle) throws JSONException {
        final JSONObject jSONObject = new JSONObject();
        final JSONObject jSONObject2 = new JSONObject();
        for (String next : bundle.keySet()) {
            jSONObject2.put(next, bundle.get(next));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    @Override
    public Task sendCachedReports(Object settings) {
        final AppSettings appSettings = (AppSettings) settings;
        if ((appSettings == null)) {
            Logger.instance.warn("Received null app settings at app startup. Cannot send cached reports", null);
            return ViewModelHelper.completedTask(null);
        } else {
            CrashReporter.prepare((CrashReporter) ((ProviderHolder) delegate).target);
            CrashReporter reporter = (CrashReporter) ((ProviderHolder) delegate).target;
            reporter.reportUploader.upload(null, reporter.options.current);
            CrashReporter reporter2 = ((CrashReporter) ((ProviderHolder) delegate).target);
            reporter2.pendingTask.resolve(null);
            return ViewModelHelper.completedTask(null);
        }
    }

    @Override
    public Iterable collectSupertypeDescriptors(Object descriptor) {
        final DescriptorResolver resolver = (DescriptorResolver) delegate;
        final Descriptor current = (ClassDescriptor) descriptor;
        Intrinsics.checkNotNullParameter(resolver, "");
        final Collection supertypes = current.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
        Iterable iterable = (Iterable) supertypes;
        final ArrayList<ResolvedClass> list = new ArrayList<>();
        for (final Object next : iterable) {
            Descriptor declared = ((KotlinTypeRef) next).getConstructor().getDeclarationDescriptor();
            Descriptor original = null;
            if (declared != null) {
                original = declared.getOriginal();
            }
            ClassDescriptor classDescriptor = null;
            if ((original instanceof ClassDescriptor)) {
                classDescriptor = (ClassDescriptor) original;
            }
            ResolvedClass resolved;
            if (classDescriptor != null) {
                resolved = resolver.resolve(classDescriptor);
            } else {
                resolved = null;
            }
            if (resolved != null) {
                list.add(resolved);
            }
        }
        return list;
    }


    @Override
    public void accept(final Object o, final Object o2) {
        Map map = (Map) o;
        map.put(((Function) delegate).apply(o2), o2);
    }

    // VideoRenderer callbacks
    @Override
    public void onSurfaceReady() {
        final VideoRenderer videoRenderer = (VideoRenderer) delegate;
        Checks.checkNotNull(videoRenderer.surface);
        final Surface surface = videoRenderer.surface;
        final VideoEventDispatcher dispatcher = videoRenderer.eventDispatcher;
        final Handler handler = dispatcher.handler;
        if (handler != null) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final FrameRenderTask frameRenderTask = new FrameRenderTask(dispatcher, surface, elapsedRealtime, 1);
            final Handler handler2 = handler;
            handler2.post(frameRenderTask);
        }
        videoRenderer.firstFrameReported = true;
    }

    @Override
    public void resetPlayback() {
        final VideoRenderer videoRenderer = (VideoRenderer) delegate;
        videoRenderer.recordDroppedFrames(0, 1);
    }

    // SwipeDismissBehavior
    @Override
    public boolean slideOffView(final View view) {
        final SwipeDismissBehavior behavior = (SwipeDismissBehavior) delegate;
        if (behavior.canSwipeDismissView(view)) {
            final boolean isRtl = view.getLayoutDirection() == 1;
            final int direction = behavior.swipeDirection;
            view.offsetLeftAndRight(direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public void setBreadcrumbReceiver(final BreadcrumbHandler receiver) {
        this.delegate = receiver;
        Logger.instance.debug("Registered Firebase Analytics event receiver for breadcrumbs", null);
    }

    @Override
    public void onHostPaused() {
    }

    @Override
    public void writeLog(String msg, int t, Throwable throwable, byte[] bytes, Map map) {
        final AnalyticsCore analyticsCore = (AnalyticsCore) delegate;
        analyticsCore.writeLog(msg, t, throwable, bytes, map);
    }

    @Override
    public void applyDisplayInfo(final DisplayInfo displayInfo) {
        Display display = ((WindowManager) delegate).getDefaultDisplay();
        displayInfo.setDisplay(display);
    }

    @Override
    public void logBreadcrumb(String name, Bundle bundle) {
        final BreadcrumbHandler receiver = (BreadcrumbHandler) delegate;
        if (receiver != null) {
            try {
                String str = "" + bundleToJson(name, bundle);
                SessionLogger sessionLogger = receiver.logger;
                long currentTimeMillis = System.currentTimeMillis() - sessionLogger.startTime;
                sessionLogger.worker.executor.submit(new BreadcrumbWriteTask(sessionLogger, currentTimeMillis, str, 0));
            } catch (JSONException unused) {
                Logger.instance.warn("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }

        return;
    }

    @Override
    public void onIdle() {
    }

    /**
     * Holds this object's lock for the whole step. createKey also locks this object, and the
     * re-entry is allowed because Java monitors are reentrant, so the new id cannot be taken by
     * another addKey between the check and the append.
     */
    public synchronized void addKey(FifthRecord keyTemplate) throws GeneralSecurityException {
        final KeyEntry createKey = this.createKey(keyTemplate);
        final EncodingContext builder = (EncodingContext) delegate;
        builder.c();
        KeysetMessage.appendKey((KeysetMessage) builder.Y, createKey);
    }



    /**
     * Decodes a Data Matrix symbol. Codewords are read in the symbol's diagonal placement order,
     * their count is checked against the version, the blocks are regrouped and corrected with
     * error correction, and the data codewords are then decoded into text. A layout mismatch
     * raises FormatError, uncorrectable blocks raise ChecksumError, and bad encodation values
     * raise FormatError.
     */
    public DecodeResult decodeMatrix(ModuleGrid omatrix) throws ChecksumError, FormatError {
        WithdrawUseCase earlyThreeHours =
                new WithdrawUseCase(omatrix);
        SymbolVersion version = (SymbolVersion) earlyThreeHours.version;
        // One byte for each codeword the version declares, filled in placement order.
        byte[] codewordBytes = new byte[version.totalCodewords];
        int symbolSizeRows = ((ModuleGrid) earlyThreeHours.grid).height;
        int symbolSizeColumns = ((ModuleGrid) earlyThreeHours.grid).width;
        int totalBytes = 0;
        // Placement reading starts at row 4, column 0, and moves in alternating diagonal sweeps.
        int row = 4;
        int column = 0;
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        do {
            // Check the four corner cases
            if (row == symbolSizeRows && column == 0 && !corner1Read) {
                // The eight module reads are shifted in with the most significant bit first, so
                // the first read becomes bit 7 of the codeword.
                int currentByte = earlyThreeHours.readModule(symbolSizeRows - 1, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0;
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(symbolSizeRows - 1, 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(symbolSizeRows - 1, 2, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 2, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(1, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(2, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(3, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                codewordBytes[totalBytes++] = (byte) currentByte;
                // After a corner, the position moves one diagonal step, just as in a normal sweep.
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == symbolSizeRows - 2 && column == 0 && (symbolSizeColumns & 0x03) != 0 && !corner2Read) {
                int currentByte = earlyThreeHours.readModule(symbolSizeRows - 3, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0;
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(symbolSizeRows - 2, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(symbolSizeRows - 1, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 4, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 3, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 2, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(1, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                codewordBytes[totalBytes++] = (byte) currentByte;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == symbolSizeRows + 4 && column == 2 && (symbolSizeColumns & 0x07) == 0 && !corner3Read) {
                int currentByte = earlyThreeHours.readModule(symbolSizeRows - 1, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0;
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(symbolSizeRows - 1, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 3, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 2, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(1, symbolSizeColumns - 3, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(1, symbolSizeColumns - 2, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(1, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                codewordBytes[totalBytes++] = (byte) currentByte;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == symbolSizeRows - 2 && column == 0 && (symbolSizeColumns & 0x07) == 4 && !corner4Read) {
                int currentByte = earlyThreeHours.readModule(symbolSizeRows - 3, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0;
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(symbolSizeRows - 2, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(symbolSizeRows - 1, 0, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 2, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(0, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(1, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(2, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                currentByte = (currentByte << 1) | (earlyThreeHours.readModule(3, symbolSizeColumns - 1, symbolSizeRows, symbolSizeColumns) ? 1 : 0);
                codewordBytes[totalBytes++] = (byte) currentByte;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Sweep upward diagonally to the right:
                do {
                    // The bounds check is needed because a sweep can step past the grid edge.
                    // Modules already marked in the read mask are skipped, so no module is used in
                    // two codewords.
                    if (row < symbolSizeRows && column >= 0 && !((ModuleGrid) (earlyThreeHours.readMask)).isSet(column, row)) {
                        codewordBytes[totalBytes++] = (byte) earlyThreeHours.readUtah(row, column, symbolSizeRows, symbolSizeColumns);
                    }
                    row -= 2;
                    column += 2;
                } while (row >= 0 && column < symbolSizeColumns);
                // These offsets move the cursor from the end of the upward sweep to the start of
                // the downward one.
                row += 1;
                column += 3;

                // and then sweep downward diagonally to the left
                do {
                    if (row >= 0 && column < symbolSizeColumns && !((ModuleGrid) (earlyThreeHours.readMask)).isSet(column, row)) {
                        codewordBytes[totalBytes++] = (byte) earlyThreeHours.readUtah(row, column, symbolSizeRows, symbolSizeColumns);
                    }
                    row += 2;
                    column -= 2;
                } while (row < symbolSizeRows && column >= 0);
                // These offsets set up the next upward sweep two rows below where the previous one
                // began.
                row += 3;
                column += 1;

            }
        } while (row < symbolSizeRows || column < symbolSizeColumns);

        // A mismatch means the grid does not fit the version's layout, so decoding stops before
        // any error correction.
        if (totalBytes != ((SymbolVersion) earlyThreeHours.version).totalCodewords) {
            throw FormatError.instance();
        }

        // Total number of blocks in each of the ECC block sets in the ArrayBuffer
        ArrayBuffer eccBlocks = version.eccBlocks;
        int totalBlocks = 0;
        // Sums the block counts of all groups so that one array can hold every block.
        for (final EccBlock group : (EccBlock[]) eccBlocks.groups) {
            totalBlocks += group.count();
        }
        DataBlock[] blocks = new DataBlock[totalBlocks];
        int blockIndex = 0;
        for (final EccBlock group : (EccBlock[]) eccBlocks.groups) {
            for (int i = 0; i < group.count(); ++i) {
                int dataCodewords;
                switch (group.type) {
                    case 6: {
                        dataCodewords = group.dataCodewords;
                        break;
                    }
                    default: {
                        dataCodewords = group.dataCodewords;
                        break;
                    }
                }
                // Every block has the version's shared number of error-correction codewords plus
                // its group's number of data codewords.
                int blockSize = eccBlocks.ecCodewords + dataCodewords;
                blocks[blockIndex] = new DataBlock(new byte[blockSize], dataCodewords, 1);
                ++blockIndex;
            }
        }
        // Uses the first block's data length for all blocks. The last data position, sharedLength,
        // is filled separately below.
        int dataLength = blocks[0].codewords.length - eccBlocks.ecCodewords;
        int sharedLength = dataLength - 1;
        int rawOffset = 0;
        // Codewords are interleaved across blocks: raw bytes 0, 1 and 2 go to position 0 of blocks
        // 0, 1 and 2 when there are three blocks, then position 1, and so on.
        for (int i = 0; i < sharedLength; ++i) {
            for (int j = 0; j < totalBlocks; ++j) {
                blocks[j].codewords[i] = codewordBytes[rawOffset++];
            }
        }
        // In version 24, only the first 8 blocks carry the last data codeword, so the rest are one
        // codeword shorter. Their error-correction bytes are then shifted one position back, and
        // the error-correction pass starts at block 8. For example, with 10 blocks, j = 0 fills
        // block 8 at position i-1.
        boolean specialVersion = version.versionNumber == 24;
        int blocksWithExtra = specialVersion ? 8 : totalBlocks;
        for (int j = 0; j < blocksWithExtra; ++j) {
            blocks[j].codewords[sharedLength] = codewordBytes[rawOffset++];
        }
        int blockLength = blocks[0].codewords.length;
        for (int i = dataLength; i < blockLength; ++i) {
            for (int j = 0; j < totalBlocks; ++j) {
                final int target = specialVersion ? ((j + 8) % totalBlocks) : j;
                final int position = (!specialVersion || target <= 7) ? i : (i - 1);
                blocks[target].codewords[position] = codewordBytes[rawOffset++];
            }
        }
        // Checks that the regrouping used every codeword exactly once.
        if (rawOffset != version.totalCodewords) {
            throw new IllegalArgumentException();
        }
        int dataTotal = 0;
        for (int j = 0; j < totalBlocks; ++j) {
            dataTotal += blocks[j].dataCodewords;
        }
        final byte[] resultBytes = new byte[dataTotal];
        // Each block is widened to unsigned ints, corrected in place using its count of
        // error-correction codewords, and its corrected data codewords are copied back into the
        // block's bytes.
        for (int j = 0; j < totalBlocks; ++j) {
            final DataBlock block = blocks[j];
            final int dataCount = block.dataCodewords;
            final byte[] codewords = block.codewords;
            final int length = codewords.length;
            final int[] codewordInts = new int[length];
            for (int i = 0; i < length; ++i) {
                codewordInts[i] = (codewords[i] & 0xFF);
            }
            try {
                ((i1_2) delegate).e(codewordInts, codewords.length - dataCount);
                for (int i = 0; i < dataCount; ++i) {
                    codewords[i] = (byte) codewordInts[i];
                }
            }
            catch (final ReedSolomonError error) {
                // A correction failure is reported as a checksum error, so callers see only the
                // decoder's own error types.
                throw ChecksumError.instance();
            }
            // Undoes the interleaving of data. With two blocks holding [a,b] and [c,d], the result
            // reads a, c, b, d.
            for (int i = 0; i < dataCount; ++i) {
                resultBytes[i * totalBlocks + j] = codewords[i];
            }
        }
        // The text is built into result. trailer collects text added at the end, and byteSegments
        // keeps the raw bytes of each byte-mode segment.
        final BitReader bits = new BitReader(resultBytes);
        final StringBuilder result = new StringBuilder(100);
        final StringBuilder trailer = new StringBuilder(0);
        final ArrayList byteSegments = new ArrayList<>(1);
        // Mode 1 stops decoding; every other mode decodes one segment and returns to ASCII (2).
        int mode = 2;
        // Runs one segment per pass until the end mode is seen or no bits remain.
        do {
            if (mode == 2) {
                int nextMode = 6;
                boolean upperShift = false;
                asciiLoop:
                while (true) {
                    // In ASCII, 0 is invalid and 1..128 give the character one lower. For example,
                    // 66 gives 'A', and after an upper shift 128 is added first. 129 ends
                    // decoding. 130..229 give a two-digit number, so 135 gives "05".
                    int oneByte = bits.readBits(8);
                    if (oneByte == 0) {
                        throw FormatError.instance();
                    }
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        // A single character ends the pass, which resets the upper shift. Digit
                        // pairs and most control values keep the loop reading.
                        result.append((char) (oneByte - 1));
                        nextMode = 2;
                        break;
                    }
                    if (oneByte == 129) {
                        nextMode = 1;
                        break;
                    }
                    if (oneByte <= 229) {
                        final int value = oneByte - 130;
                        if (value < 10) {
                            result.append('0');
                        }
                        result.append(value);
                    } else {
                        switch (oneByte) {
                            case 230: {
                                nextMode = 3;
                                break asciiLoop;
                            }
                            case 231: {
                                nextMode = 7;
                                break asciiLoop;
                            }
                            case 232: {
                                // Appends the group separator character, 0x1D.
                                result.append('\u001d');
                                break;
                            }
                            case 233:
                            case 234:
                            case 241: {
                                break;
                            }
                            case 235: {
                                // The shift applies only to the next character, because that
                                // character ends this pass.
                                upperShift = true;
                                break;
                            }
                            case 236: {
                                result.append("");
                                trailer.insert(0, "");
                                break;
                            }
                            case 237: {
                                result.append("");
                                trailer.insert(0, "");
                                break;
                            }
                            case 238: {
                                nextMode = 5;
                                break asciiLoop;
                            }
                            case 239: {
                                nextMode = 4;
                                break asciiLoop;
                            }
                            case 240: {
                                break asciiLoop;
                            }
                            default: {
                                // A pad byte is accepted only at the very end of the data
                                if (oneByte != 254 || bits.available() != 0) {
                                    throw FormatError.instance();
                                }
                                break;
                            }
                        }
                    }
                    // When the data runs out inside ASCII, the next mode is ASCII, and the outer
                    // loop ends because no bits remain.
                    if (bits.available() <= 0) {
                        nextMode = 2;
                        break;
                    }
                }
                mode = nextMode;
            } else {
                // The branch is chosen by the ordinal that EnumOrdinals gives for mode, not by
                // mode itself. Ordinals other than 2 to 6 raise FormatError.
                final int encodation = EnumOrdinals.ordinalOf(mode);
                if (encodation == 2) {
                    // Each byte pair gives three values through parseTwoBytes. At shift 0, values
                    // 0 to 2 select shift sets 1 to 3, and 3 to 39 index the basic table. Shift 1
                    // appends the value itself, and shift 3 adds 96, so value 1 gives 'a'. At
                    // shift 2, 27 appends 0x1D, 30 sets the upper shift for the next character,
                    // and other values above 26 are errors.
                    final int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        // When exactly 8 bits remain, a whole pair cannot be formed, so the lone
                        // byte is left for the ASCII pass. The byte 254 also ends this segment.
                        if (bits.available() == 8) {
                            break;
                        }
                        final int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        TextDecoding.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int i = 0; i < 3; ++i) {
                            final int cValue = cValues[i];
                            if (shift == 0) {
                                if (cValue < 3) {
                                    shift = cValue + 1;
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatError.instance();
                                    }
                                    final int c40char = TextDecoding.c40BasicChars[cValue];
                                    if (upperShift) {
                                        result.append((char) (c40char + 128));
                                        upperShift = false;
                                    } else {
                                        result.append((char) c40char);
                                    }
                                }
                            } else if (shift == 1) {
                                if (upperShift) {
                                    result.append((char) (cValue + 128));
                                    upperShift = false;
                                }
                                else {
                                    result.append((char) cValue);
                                }
                                shift = 0;
                            } else if (shift == 2) {
                                if (cValue < 27) {
                                    final int c40char = TextDecoding.c40Shift2Chars[cValue];
                                    if (upperShift) {
                                        result.append((char) (c40char + 128));
                                        upperShift = false;
                                    }
                                    else {
                                        result.append((char) c40char);
                                    }
                                }
                                else if (cValue == 27) {
                                    result.append('\u001d');
                                } else {
                                    if (cValue != 30) {
                                        throw FormatError.instance();
                                    }
                                    upperShift = true;
                                }
                                shift = 0;
                            } else if (shift == 3) {
                                if (upperShift) {
                                    result.append((char) (cValue + 224));
                                    upperShift = false;
                                } else {
                                    result.append((char) (cValue + 96));
                                }
                                shift = 0;
                            } else {
                                throw FormatError.instance();
                            }
                        }
                    } while (bits.available() > 0);
                } else if (encodation == 3) {
                    // Same pair-and-shift scheme as the previous branch, but with the text tables.
                    // Shift 3 is limited to values below 32 because it indexes a table instead of
                    // adding an offset.
                    final int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        if (bits.available() == 8) {
                            break;
                        }
                        final int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        TextDecoding.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int i = 0; i < 3; ++i) {
                            final int cValue = cValues[i];
                            if (shift == 0) {
                                if (cValue < 3) {
                                    shift = cValue + 1;
                                } else {
                                    if (cValue >= 40) {
                                        throw FormatError.instance();
                                    }
                                    final int textChar = TextDecoding.textBasicChars[cValue];
                                    if (upperShift) {
                                        result.append((char) (textChar + 128));
                                        upperShift = false;
                                    } else {
                                        result.append((char) textChar);
                                    }
                                }
                            } else if (shift == 1) {
                                if (upperShift) {
                                    result.append((char) (cValue + 128));
                                    upperShift = false;
                                }
                                else {
                                    result.append((char) cValue);
                                }
                                shift = 0;
                            } else if (shift == 2) {
                                if (cValue < 27) {
                                    final int textChar = TextDecoding.textShift2Chars[cValue];
                                    if (upperShift) {
                                        result.append((char) (textChar + 128));
                                        upperShift = false;
                                    }
                                    else {
                                        result.append((char) textChar);
                                    }
                                }
                                else if (cValue == 27) {
                                    result.append('\u001d');
                                }
                                else {
                                    if (cValue != 30) {
                                        throw FormatError.instance();
                                    }
                                    upperShift = true;
                                }
                                shift = 0;
                            } else {
                                if (shift != 3) {
                                    throw FormatError.instance();
                                }
                                if (cValue >= 32) {
                                    throw FormatError.instance();
                                }
                                final int textChar = TextDecoding.textShift3Chars[cValue];
                                if (upperShift) {
                                    result.append((char) (textChar + 128));
                                    upperShift = false;
                                } else {
                                    result.append((char) textChar);
                                }
                                shift = 0;
                            }
                        }
                    } while (bits.available() > 0);
                } else if (encodation == 4) {
                    // Maps each value directly: 0 to 3 give carriage return, '*', '>' and space, 4
                    // to 13 plus 44 give '0' to '9', and 14 to 39 plus 51 give 'A' to 'Z'. For
                    // example, 14 gives 65, 'A'.
                    final int[] cValues = new int[3];
                    do {
                        if (bits.available() == 8) {
                            break;
                        }
                        final int firstByte = bits.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        TextDecoding.parseTwoBytes(firstByte, bits.readBits(8), cValues);
                        for (int i = 0; i < 3; ++i) {
                            final int cValue = cValues[i];
                            if (cValue == 0) {
                                result.append('\r');
                            } else if (cValue == 1) {
                                result.append('*');
                            } else if (cValue == 2) {
                                result.append('>');
                            } else if (cValue == 3) {
                                result.append(' ');
                            } else if (cValue < 14) {
                                result.append((char) (cValue + 44));
                            } else {
                                if (cValue >= 40) {
                                    throw FormatError.instance();
                                }
                                result.append((char) (cValue + 51));
                            }
                        }
                    } while (bits.available() > 0);
                } else if (encodation == 5) {
                    edifactLoop:
                    while (bits.available() > 16) {
                        for (int i = 0; i < 4; ++i) {
                            int edifactValue = bits.readBits(6);
                            // Value 31 ends the segment. Any leftover bits in the current byte are
                            // consumed so the next segment starts on a byte boundary.
                            if (edifactValue == 31) {
                                // Skip to the next byte boundary
                                final int bitsLeft = 8 - bits.bitOffset;
                                if (bitsLeft != 8) {
                                    bits.readBits(bitsLeft);
                                }
                                break edifactLoop;
                            }
                            if ((edifactValue & 0x20) == 0x0) {
                                edifactValue |= 0x40;
                            }
                            result.append((char) edifactValue);
                        }
                        if (bits.available() <= 0) {
                            break;
                        }
                    }
                } else {
                    if (encodation != 6) {
                        throw FormatError.instance();
                    }
                    // The length byte is unrandomized using its 1-based position. A length of 0
                    // means the rest of the data. A value of 250 or more starts a two-byte length:
                    // for example, a first value of 251 gives 2 * 250 plus the second value.
                    int codewordPosition = bits.byteOffset;
                    final int lengthByte = bits.readBits(8);
                    int randomizePosition = codewordPosition + 2;
                    int count = TextDecoding.unrandomize255(lengthByte, codewordPosition + 1);
                    if (count == 0) {
                        count = bits.available() / 8;
                    } else if (count >= 250) {
                        count -= 249;
                        final int secondLengthByte = bits.readBits(8);
                        codewordPosition += 3;
                        count = count * 250 + TextDecoding.unrandomize255(secondLengthByte, randomizePosition);
                        randomizePosition = codewordPosition;
                    }
                    if (count < 0) {
                        throw FormatError.instance();
                    }
                    final byte[] segment = new byte[count];
                    // Each data byte is unrandomized with its own position, counting up from the
                    // first byte after the length. Running out of bits partway raises FormatError.
                    for (int i = 0; i < count; ++i) {
                        if (bits.available() < 8) {
                            throw FormatError.instance();
                        }
                        segment[i] = (byte) TextDecoding.unrandomize255(bits.readBits(8), randomizePosition);
                        randomizePosition++;
                    }
                    byteSegments.add(segment);
                    try {
                        // The bytes are added to the text as ISO-8859-1, one character per byte,
                        // and are also kept raw in byteSegments.
                        result.append(new String(segment, "ISO8859_1"));
                    }
                    catch (final UnsupportedEncodingException ex) {
                        throw new IllegalStateException("Platform does not support required encoding: " + ex);
                    }
                }
                // Every non-ASCII segment is followed by ASCII again.
                mode = 2;
            }
        } while (mode != 1 && bits.available() > 0);
        // Any text gathered in the trailer goes after all the decoded text.
        if (trailer.length() > 0) {
            result.append(trailer);
        }
        // The byte segments are reported as null, not as an empty list, when no byte-mode segment
        // was present.
        return new DecodeResult(resultBytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments, null);
    }

    /**
     * A keyset with no keys is refused. The checked GeneralSecurityException is passed out through
     * sneakyThrow, even though the method does not declare it.
     */
    public synchronized KeyHandle getKeysetHandle() {
        try {
            final KeysetMessage keyset = (KeysetMessage) ((EncodingContext) delegate).a();
            if (keyset.keyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            return new KeyHandle(29, keyset);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does a linear scan of the keyset's current key entries, comparing only ids.
     */
    public synchronized boolean containsKeyId(final int keyId) {
        final Iterator iterator = Collections.unmodifiableList(((KeysetMessage) ((EncodingContext) delegate).Y).keys()).iterator();
        while (iterator.hasNext()) {
            if (((KeyEntry) iterator.next()).getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new enabled key entry but does not add it; addKey does that. Random non-zero ids
     * are drawn until one is not already in the keyset. A template with an unknown output prefix
     * gets the TINK prefix instead.
     */
    public KeyEntry createKey(final FifthRecord keyTemplate) throws GeneralSecurityException {
        synchronized (this) {
            final LongBytesRecord keyData = KeyRegistry.newKeyData(keyTemplate);
            int keyId;
            synchronized (this) {
                for (keyId = nextNonZeroInt(); this.containsKeyId(keyId); keyId = nextNonZeroInt()) {}
            }
            OutputPrefix prefix = keyTemplate.getOutputPrefix();
            if (prefix == OutputPrefix.UNKNOWN_PREFIX) {
                prefix = OutputPrefix.TINK;
            }
            final com.google.crypto.tink.shaded.protobuf.x_2 builder = KeyEntry.newBuilder();
            builder.c();
            KeyEntry.setKeyData((KeyEntry) builder.Y, keyData);
            builder.c();
            KeyEntry.setKeyId((KeyEntry) builder.Y, keyId);
            builder.c();
            KeyEntry.setEnabledStatus((KeyEntry) builder.Y);
            builder.c();
            KeyEntry.setOutputPrefix((KeyEntry) builder.Y, prefix);
            return (KeyEntry) builder.a();
        }
    }

    public Object getPhenotypeContext() {
        if (PhenotypeState.cache == null) {
            PhenotypeState.cache = new ContextCache();
        }
        synchronized (PhenotypeState.lock) {}
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    // Never returns normally.
    @Override
    public boolean test(Object o) {
        StringBuilderUtils.check(delegate);
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
