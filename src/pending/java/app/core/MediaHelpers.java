/*
 * Groups static helpers that share no fields. Two Compose functions make a ViewModelStoreOwner
 * available to content and render content with a ViewModelHolder kept in that owner's store. WAV
 * helpers peek and skip chunk headers on an ExtractorInput, and readSeekTable decodes fixed-size
 * entries from a byte buffer. Three measurement helpers derive counts or pixel sizes from the
 * first and last visible views of a list layout; the rest cover bitmap sizing and configs, two SDK
 * 34 linkage errors and a theme attribute lookup, with DrawableBitmaps relying on
 * isHardwareConfig.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import app.handlers.ViewModelContentFunction;
import app.handlers.ViewModelHolder;
import kotlin.jvm.internal.Intrinsics;
import extractor.ExtractorInput;
import extras.CreationExtras;
import extras.EmptyCreationExtras;
import factories.DefaultViewModelFactory;
import kotlin.jvm.functions.Function2;
import kotlinreflect.KClass;
import lambdas.FontFamilyResolver;
import localproviders.LocalProviders;
import mediautil.Log;
import mediautil.ParsableByteArray;
import mediautil.Util;
import navblocks.ProvideViewModelBlock;
import navigation.StoreOwner;
import parsing.ParserException;
import recycler.LayoutManager;
import recycler.OrientationHelper;
import recycler.RecyclerState;
import registry.ComponentRegistry;
import androidx.compose.runtime.Composer;
import runtime.ProvidedValue;
import runtime.RecomposeScopeImpl;
import saveable.ComposableContent;
import viewmodelcompose.LocalViewModelStoreOwner;
import wav.ChunkHeader;
import windowsize.WindowSizeUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public abstract
class MediaHelpers {
    public static final void provideViewModelOwner(StoreOwner storeOwner, ComposableContent composableContent, Function2 function2, Composer composer, int i) {
        Composer composerImpl = ( Composer ) composer;
        composerImpl.startRestartGroup( - 1579360880);
        // Throws for a null owner, after the restart group has already been opened.
        Intrinsics.checkNotNullParameter(storeOwner, "viewModelStoreOwner");
        // The same owner is provided as the view model store owner, the saved state owner and the
        // lifecycle owner, so it must serve all three roles. The content lambda is remembered
        // under a fixed key and wraps ViewModelContentFunction in mode 0.
        WindowSizeUtils.provideLocals( new ProvidedValue[] { LocalViewModelStoreOwner.current.provides( storeOwner ), LocalProviders.savedStateOwner.provides( storeOwner ), LocalProviders.lifecycleOwner.provides( storeOwner )},
                FontFamilyResolver.rememberComposableLambda( composerImpl, - 52928304, new ViewModelContentFunction(composableContent, function2, i, 0) ), composerImpl, 56);
        // When a restart scope is returned, it gets a block built from the same arguments, so the
        // call can be repeated with them.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ProvideViewModelBlock(storeOwner, composableContent, function2, i, 7);
        }
    }

    public static final void renderWithViewModel(ComposableContent composableContent, final Function2 function2, Composer composer, int i) {
        Composer composerImpl = ( Composer ) composer;
        composerImpl.startRestartGroup( 1211832233);
        composerImpl.startReplaceableGroup( 1729797275);
        // Reading the owner from the composition local fails fast with IllegalStateException when
        // no ancestor provided one.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.currentOwner(composerImpl);
        if (owner == null) {
            throw new IllegalStateException( "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" .toString());
        }
        // Owners that expose defaults supply both the factory and the creation extras; every other
        // owner gets DefaultViewModelFactory with EmptyCreationExtras.
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras;
        if (hasDefaults) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = EmptyCreationExtras.INSTANCE;
        }
        composerImpl.startReplaceableGroup( - 1566358618);
        KClass modelClass = KClassFactory.create(ViewModelHolder.class);
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        ViewModelProvider viewModelProvider;
        if (hasDefaults) {
            ViewModelStore store = owner.getViewModelStore();
            ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            viewModelProvider = new ViewModelProvider(store, factory, extras);
        } else {
            ViewModelProvider.Factory factory;
            if (hasDefaults) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            } else {
                factory = DefaultViewModelFactory.INSTANCE;
            }
            CreationExtras fallbackExtras;
            if (hasDefaults) {
                fallbackExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                fallbackExtras = EmptyCreationExtras.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(fallbackExtras, "extras");
            viewModelProvider = new ViewModelProvider(owner.getViewModelStore(), factory, fallbackExtras);
        }

        // ViewModelProvider.get returns the instance already held in the owner's store for this
        // class when there is one, so the same ViewModelHolder is reused across recompositions.
        final ViewModel viewModel = viewModelProvider.get(modelClass);
        // These two calls close the two replaceable groups opened before the owner lookup and
        // before the provider was built; they must stay balanced with those starts.
        composerImpl.end( false );
        composerImpl.end( false );
        final ViewModelHolder viewModelHolder = (ViewModelHolder) viewModel;
        // The holder keeps only a weak reference to the content, so the store-scoped holder does
        // not by itself keep the content reachable.
        viewModelHolder.contentRef = new WeakReference<>( composableContent );
        // The flags keep only the 0x70 bits of i and add 0x208 before rendering with the holder's
        // key.
        composableContent.Render( viewModelHolder.key, function2, composerImpl, i & 0x70 | 0x208);

        // As in provideViewModelOwner, a returned restart scope gets a block built from the same
        // arguments, here ViewModelContentFunction in mode 1.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ViewModelContentFunction(composableContent, function2, i, 1);
        }
    }

    /**
     * Peeks the first chunk id. Only when it matches does it peek 4 more bytes and require the form
     * type, so a false return may leave the peek position advanced.
     */
    public static boolean isWavFile(ExtractorInput extractorInput) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray( 8 );
        int chunkId = ChunkHeader.peek(extractorInput, scratch).id;
        // Only two chunk ids are accepted; any other id returns false with nothing more peeked.
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            return false;
        }
        // The peek filled scratch without consuming the header. This peeks the following 4 bytes
        // into the start of scratch, overwriting it.
        extractorInput.peekFully( scratch.data, 0, 4 );
        // Rewinding scratch makes readInt see the four bytes just peeked rather than the old
        // header contents.
        scratch.setPosition( 0 );
        int formType = scratch.readInt();
        if (formType != 1463899717) {
            Log.warn("WavHeaderReader", "Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    public static int getVisibleItemCount(RecyclerState state, OrientationHelper helper, View firstVisibleItem, View lastVisibleItem, LayoutManager layoutManager, boolean isVertical) {
        // Empty adapters or missing edge views yield 0 instead of a measurement.
        if (layoutManager.getItemCount() == 0 || state.getItemCount() == 0 || firstVisibleItem == null || lastVisibleItem == null) {
            return 0;
        }
        if (!isVertical) {
            // Without the flag the result counts positions: first at 3 and last at 7 give 5, in
            // either order because of abs.
            return (Math.abs(LayoutManager.getPosition(firstVisibleItem) - LayoutManager.getPosition(lastVisibleItem)) + 1);
        }
        // With the flag the result is the pixel span from the first view's decorated start to the
        // last view's decorated end, capped at the helper's total space.
        return Math.min(helper.getTotalSpace(), helper.getDecoratedEnd(lastVisibleItem) - helper.getDecoratedStart(firstVisibleItem));
    }

    public static int getScrolledItemCount(RecyclerState state, OrientationHelper helper, View firstVisibleItem, View lastVisibleItem, LayoutManager layoutManager, boolean isVertical, boolean isReverseLayout) {
        if (layoutManager.getItemCount() == 0 || state.getItemCount() == 0 || firstVisibleItem == null || lastVisibleItem == null) {
            return 0;
        }
        // min and max make the result independent of which edge view has the lower position.
        int min = Math.min(LayoutManager.getPosition(firstVisibleItem), LayoutManager.getPosition(lastVisibleItem));
        int max = Math.max(LayoutManager.getPosition(firstVisibleItem), LayoutManager.getPosition(lastVisibleItem));

        // Items before the visible range are counted from the start, or from the end in a reverse
        // layout: with 50 items and max 44 that is 50 - 44 - 1 = 5. Both forms are floored at 0.
        int itemsBefore = isReverseLayout ? Math.max(0, state.getItemCount() - max - 1) : Math.max(0, min);
        if (!isVertical) {
            return itemsBefore;
        }
        // The pixel form multiplies those items by the average visible item size and adds how far
        // the first view sits past the start padding: 10 items, a 300-pixel span over 3 items,
        // padding 0 and first start -20 give 10 * 100 + 20 = 1020.
        return Math.round(itemsBefore * ((float) Math.abs(helper.getDecoratedEnd(lastVisibleItem) - helper.getDecoratedStart(firstVisibleItem)) / (Math.abs(LayoutManager.getPosition(firstVisibleItem) - LayoutManager.getPosition(lastVisibleItem)) + 1)) + (helper.getStartAfterPadding() - helper.getDecoratedStart(firstVisibleItem)));
    }

    public static int getItemCountForRange(RecyclerState state, OrientationHelper helper, View firstVisibleItem, View lastVisibleItem, LayoutManager layoutManager, boolean isVertical) {
        if (layoutManager.getItemCount() == 0 || state.getItemCount() == 0 || firstVisibleItem == null || lastVisibleItem == null) {
            return 0;
        }
        if (!isVertical) {
            // Without the flag the whole item count is returned.
            return state.getItemCount();
        }
        // With the flag the average visible item size is scaled by the item count and truncated: a
        // 300-pixel span over 3 items with 50 items gives 5000.
        return (int) ((float) (helper.getDecoratedEnd(lastVisibleItem) - helper.getDecoratedStart(firstVisibleItem)) / (Math.abs(LayoutManager.getPosition(firstVisibleItem) - LayoutManager.getPosition(lastVisibleItem)) + 1) * state.getItemCount());
    }

    public static final int getBitmapAllocationSize(Bitmap bitmap) {
        int allocationByteCount;
        // A recycled bitmap is rejected before any size call, with its size and config in the
        // message.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException( ("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString() );
        }
        try {
            allocationByteCount = bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // If getAllocationByteCount throws, the size is estimated as pixel count times bytes
            // per pixel.
            int width = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            int i = 1;
            // Bytes per pixel are 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 on
            // API 26 and above, and 4 for every other config including null; a 100 x 50 RGB_565
            // bitmap gives 10000. The SDK test short-circuits, so RGBA_F16, added in API 26, is
            // not read on older levels.
            if (config != Bitmap.Config.ALPHA_8) {
                if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                    i = 2;
                } else if (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.RGBA_F16) {
                    i = 4;
                } else {
                    i = 8;
                }
            }
            allocationByteCount = width * i;
        }
        return allocationByteCount;
    }

    public static boolean isNotProvisionedError(Throwable th) {
        // True only on SDK level 34 for a NoSuchMethodError whose message names a constructor of
        // android.media.NotProvisionedException; a null message returns false before contains is
        // called.
        return Util.SDK_INT == 34 && (th instanceof NoSuchMethodError) && th.getMessage() != null && th.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    public static boolean isResourceBusyError(Throwable th) {
        // Same test as isNotProvisionedError, applied to constructors of
        // android.media.ResourceBusyException.
        return Util.SDK_INT == 34 && (th instanceof NoSuchMethodError) && th.getMessage() != null && th.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The SDK test comes first, so Bitmap.Config.HARDWARE, which exists from API 26, is only
        // read there.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static com.google.android.gms.internal.measurement.b5_2 readSeekTable(ParsableByteArray parsableByteArray) {
        // Skips one leading byte, then reads the table's byte length as a little-endian int.
        parsableByteArray.skipBytes(1);
        int readLittleEndianInt = parsableByteArray.readLittleEndianInt();
        // The end position is recorded now so the buffer can be moved past the whole table however
        // many entries are read.
        long position = (long) parsableByteArray.position + readLittleEndianInt;
        // Each entry takes 18 bytes, two longs and two skipped bytes, so a length of 36 gives 2
        // slots; any remainder is left for the final skip.
        int i = readLittleEndianInt / 18;
        long[] jArr = new long[i];
        long[] jArr2 = new long[i];

        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                break;
            }
            long readLittleEndianLong = parsableByteArray.readLittleEndianLong();
            // A first long of -1 ends the table early, and both arrays are truncated to the
            // entries read so far.
            if (readLittleEndianLong == -1) {
                jArr = Arrays.copyOf(jArr, i2);
                jArr2 = Arrays.copyOf(jArr2, i2);
                break;
            }
            jArr[i2] = readLittleEndianLong;

            jArr2[i2] = parsableByteArray.readLittleEndianLong();
            parsableByteArray.skipBytes(2);
            i2++;
        }
        // Skips whatever remains up to the recorded end, covering unread entries and any
        // remainder.
        parsableByteArray.skipBytes((int) (position - parsableByteArray.position));
        // The returned object gets both arrays and the 18-byte entry size.
        return new com.google.android.gms.internal.measurement.b5_2(jArr, 18, jArr2);
    }

    /**
     * Returns the first chunk header whose id is i, still only peeked; every other chunk is logged
     * and skipped whole.
     */
    public static ChunkHeader findChunk(int i, ExtractorInput extractorInput, ParsableByteArray parsableByteArray) throws IOException {
        ChunkHeader chunkHeader = ChunkHeader.peek(extractorInput, parsableByteArray);
        while (true) {
            int chunkId = chunkHeader.id;
            if (chunkId == i) {
                return chunkHeader;
            }
            ComponentRegistry.log("Ignoring unknown WAV chunk: ", chunkId, "WavHeaderReader");
            long size = chunkHeader.size;
            // The 8 covers the peeked header, which was not consumed, plus the body: a size of 5
            // with its padding byte skips 14.
            long bytesToSkip = 8L + size;
            // Odd-sized chunks are followed by one padding byte.
            if (size % 2L != 0L) {
                bytesToSkip = 9L + size;
            }

            // skipFully takes an int, so any skip above Integer.MAX_VALUE throws ParserException
            // instead of overflowing the cast.
            if (bytesToSkip > 2147483647L) {
                throw ParserException.create("Chunk is too large (~2GB+) to skip; id: " + chunkId);
            }
            extractorInput.skipFully((int) bytesToSkip);
            chunkHeader = ChunkHeader.peek(extractorInput, parsableByteArray);
        }
    }

    public static int getResourceIdFromAttr(Context context, int i) {
        // The single attribute i is resolved against the platform style Animation_Activity;
        // getResourceId returns -1 when it has no resource value.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        // The TypedArray is recycled only after the id has been read, as Android requires once its
        // values are no longer needed.
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
