/*
 * Static helpers for several separate jobs: drawing an image model in Compose, building Opus setup
 * data and packet timing, reflective lookup of a media rotation builder, wrapping a callback-style
 * resolver in a future, saved-state owner lookup on view trees, parsing font-family XML, and
 * registering navigation destinations. AsyncImage resolves its defaults and an image request, then
 * hands a painter to drawPainter, which emits the layout node. parseFontFamily relies on
 * skipSubtree to step over unwanted elements and on readBase64Arrays for provider certificates.
 * The three reflection fields are shared static state that initReflection fills lazily.
 */
package app.core;

import coil.ImageLoader;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;
import android.view.View;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ComposeHelpers {

    /**
     * Each bit of defaultMask from 8 up to 1024 marks one optional argument as omitted so its
     * default is used: modifier, transform, onStateChange, alignment, contentScale, alpha (1.0),
     * colorFilter (null) and filterQuality, in that order. For example a mask of 8 | 256 keeps
     * every caller value except for an empty modifier and full alpha.
     */
    public static final void AsyncImage(Object model, String contentDescription, ImageLoader imageLoader, l2.Modifier2 modifier, Function1 transform, Function1 onStateChange, Alignment alignment, e3.ContentScale contentScale, float alpha, r2.ColorFilter colorFilter, int filterQuality, Composer composer, int changed, int changed1, int defaultMask) {
        int requestChanged;
        l2.Modifier2 effectiveModifier;
        Function1 effectiveTransform;
        Alignment effectiveAlignment;
        e3.ContentScale effectiveContentScale;
        float effectiveAlpha;
        r2.ColorFilter effectiveColorFilter;
        int effectiveFilterQuality;
        Composer compose = (Composer) composer;
        // This restart group is closed by endRestartGroup at the end; every replaceable group
        // opened in between must be ended first, or the composer's group stack is left unbalanced.
        compose.startRestartGroup(-2030202961);
        if ((defaultMask & 8) != 0) {
            effectiveModifier = l2.ModifierDefaults.EMPTY;
            requestChanged = changed;
        } else {
            requestChanged = changed;
            effectiveModifier = modifier;
        }
        if ((defaultMask & 16) != 0) {
            effectiveTransform = p9.PainterTransforms.DEFAULT;
        } else {
            effectiveTransform = transform;
        }
        Function1 effectiveOnStateChange = (defaultMask & 32) != 0 ? null : onStateChange;
        if ((defaultMask & 64) != 0) {
            effectiveAlignment = l2.Alignments.DEFAULT;
        } else {
            effectiveAlignment = alignment;
        }
        if ((defaultMask & 128) != 0) {
            effectiveContentScale = e3.ContentScales.DEFAULT;
        } else {
            effectiveContentScale = contentScale;
        }
        if ((defaultMask & 256) != 0) {
            effectiveAlpha = 1.0f;
        } else {
            effectiveAlpha = alpha;
        }
        if ((defaultMask & 512) != 0) {
            effectiveColorFilter = null;
        } else {
            effectiveColorFilter = colorFilter;
        }
        if ((defaultMask & 1024) != 0) {
            t2.DrawScope.COMPANION.getClass();
            effectiveFilterQuality = t2.DrawScopeCompanion.DEFAULT_FILTER_QUALITY;
        } else {
            effectiveFilterQuality = filterQuality;
        }
        int defaultValue = p9.AsyncImageConstants.DEFAULT_VALUE;
        z9.ImageRequest request;
        // A ready ImageRequest is used as is; any other model becomes the data of a new request
        // built with the Context taken from the composition.
        if (model instanceof z9.ImageRequest) {
            request = (z9.ImageRequest) model;
        } else {
            z9.ImageRequestBuilder requestBuilder = new z9.ImageRequestBuilder((Context) compose.consume(h3.CompositionLocals.LOCAL_CONTEXT));
            requestBuilder.data = model;
            request = requestBuilder.build();
        }
        compose.startReplaceableGroup(402368983);
        // Only requests with no explicitly defined size resolver get one here, so a caller-set
        // resolver is never replaced.
        if (request.defined.sizeResolver == null) {
            aa.SizeResolver sizeResolver;
            // Unscaled content is sized to the image's original size rather than to the layout.
            if (kotlin.jvm.internal.Intrinsics.areEqual(effectiveContentScale, e3.ContentScales.UNSCALED)) {
                aa.Size originalSize = aa.Size.ORIGINAL;
                sizeResolver = new aa.OriginalSizeResolver();
            } else {
                // The ModifierSizeResolver is remembered so the same instance survives
                // recomposition; the empty-slot check creates it only on first composition.
                compose.startReplaceableGroup(-492369756);
                Object remembered = compose.rememberedValue();
                if (remembered == z1.EmptySlot.VALUE) {
                    remembered = new p9.ModifierSizeResolver();
                    compose.updateRememberedValue(remembered);
                }
                compose.endReplaceGroup();
                sizeResolver = (aa.SizeResolver) remembered;
            }
            // Rebuilding from the original request keeps its other settings; the three resolved
            // fields are nulled so nothing resolved against the old request carries over with the
            // new resolver.
            z9.ImageRequestBuilder rebuilder = z9.ImageRequest.newBuilder(request);
            rebuilder.sizeResolver = sizeResolver;
            rebuilder.resolvedLifecycle = null;
            rebuilder.resolvedSizeResolver = null;
            rebuilder.resolvedScale = null;
            request = rebuilder.build();
        }
        compose.endReplaceGroup();
        int changedComposition = changed >> 9;
        // The painter is built from the final request, so it sees any size resolver added above.
        p9.AsyncImagePainter painter = p9.AsyncImagePainters.rememberPainter(request, imageLoader, effectiveTransform, effectiveOnStateChange, effectiveContentScale, effectiveFilterQuality, compose, 0);
        aa.SizeResolver sizeResolver2 = request.sizeResolver;
        // When the resolver is the remembered ModifierSizeResolver it is also chained onto the
        // modifier so it becomes part of the drawn node's modifier chain; the changed flags are
        // shifted and masked to line up with drawPainter's own parameter positions.
        drawPainter(sizeResolver2 instanceof p9.ModifierSizeResolver ? effectiveModifier.then((l2.Modifier2) sizeResolver2) : effectiveModifier, painter, contentDescription, effectiveAlignment, effectiveContentScale, effectiveAlpha, effectiveColorFilter, compose, (57344 & changedComposition) | 0 | ((changed << 3) & 896) | (458752 & changedComposition) | (3670016 & changedComposition) | (changedComposition & 7168));
        z1.RecomposeScope endRestartGroup = compose.endRestartGroup();
        // The restart block captures the resolved values together with the original masks, so a
        // recomposition replays the call with the same settings.
        if (endRestartGroup != null) {
            endRestartGroup.block = new p9.AsyncImageRestarter(model, contentDescription, imageLoader, effectiveModifier, effectiveTransform, effectiveOnStateChange, effectiveAlignment, effectiveContentScale, effectiveAlpha, effectiveColorFilter, effectiveFilterQuality, requestChanged, changed1, defaultMask);
        }
    }

    /**
     * Emits one layout node whose modifier chain, after optional semantics, ends with a
     * ContentPainterElement that draws painter with the given alignment, scale, alpha and filter,
     * measured by ContentMeasurePolicy.
     */
    public static final void drawPainter(l2.Modifier2 modifier, u2.Painter painter, String contentDescription, Alignment alignment, e3.ContentScale contentScale, float alpha, r2.ColorFilter colorFilter, Composer composer, int changed) {
        l2.Modifier2 modifier2;
        Composer compose = (Composer) composer;
        compose.startRestartGroup(10290533);
        // Semantics are added only when a description is given, so an image with a null
        // description exposes none.
        if (contentDescription != null) {
            modifier2 = m3.Semantics.semantics(modifier, false, new app.task2.StringCapturingLambda(contentDescription, 3));
        } else {
            modifier2 = modifier;
        }
        l2.Modifier2 modifier3 = androidx.compose.ui.draw.a_2.c(modifier2).then(new p9.ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter));
        p9.ContentMeasurePolicy measurePolicy = p9.ContentMeasurePolicy.INSTANCE;
        compose.startReplaceableGroup(544976794);
        int compositeKeyHash = compose.getCompoundKeyHash();
        l2.Modifier2 materializedModifier = nn.StringResources.materialize(compose, modifier3);
        CompositionLocalMap currentCompositionLocalMap = compose.currentCompositionLocalMap();
        g3.ComposeUiNode.COMPANION.getClass();
        g3.NodeConstructor nodeConstructor = g3.NodeOps.CONSTRUCTOR;
        compose.startReplaceableGroup(1405779621);
        // Emitting a node needs a compatible applier; otherwise invalidApplier reports the error
        // before any node is started.
        if (!(compose.getApplier() instanceof Applier)) {
            zb.ComposeChecks.invalidApplier();
            throw null;
        }
        compose.startNode();
        // On first insertion a new node is created from the constructor; on recomposition the
        // existing node is reused and only its properties are updated below.
        if (compose.getInserting()) {
            compose.createNode(new app.task2.NodeFactoryLambda(nodeConstructor, 10));
        } else {
            compose.useNode();
        }
        app.camera.util.NodeUpdater.set(compose, measurePolicy, g3.NodeOps.SET_MEASURE_POLICY);
        app.camera.util.NodeUpdater.set(compose, currentCompositionLocalMap, g3.NodeOps.SET_LOCAL_MAP);
        app.camera.util.NodeUpdater.set(compose, materializedModifier, g3.NodeOps.SET_MODIFIER);
        g3.NodeSetter setCompositeKeyHash = g3.NodeOps.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only when inserting or when it differs from the remembered
        // value, avoiding a redundant update on unchanged recompositions.
        if (compose.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(compose.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            app.state2.ComposeHelper.updateCompositeKeyHash(compositeKeyHash, compose, compositeKeyHash, setCompositeKeyHash);
        }
        // endNode and the two endReplaceGroup calls close, in reverse order, the node and the two
        // replaceable groups opened above.
        compose.endNode();
        compose.endReplaceGroup();
        compose.endReplaceGroup();
        z1.RecomposeScope endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new p9.PainterRestarter(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, changed);
        }
    }

    /**
     * Reflective handles for the media3 ScaleAndRotateTransformation builder, null until
     * initReflection fills them and then reused.
     */
    public static Constructor builderConstructor;
    public static Method setRotationMethod;
    public static Method buildMethod;

    /**
     * Returns three byte arrays in fixed order: the input header unchanged, its pre-skip in
     * nanoseconds, and a constant 80 ms delay, both longs in native byte order. The input must be
     * at least 12 bytes long, or reading byte 11 throws. Example: bytes 0x38, 0x01 give 312
     * samples, and 312 * 1e9 / 48000 = 6,500,000 ns.
     */
    public static ArrayList packageAudioFrame(byte[] opusFrame) {
        // Pre-skip sample count from bytes 10-11, little-endian
        int preSkip = ((opusFrame[11] & 0xFF) << 8) | (opusFrame[10] & 0xFF);

        // Convert from samples at 48000 Hz to nanoseconds
        long preSkipNs = (preSkip * 1000000000L) / 48000L;

        ArrayList audioData = new ArrayList<>(3);
        audioData.add(opusFrame);

        // Pre-skip in nanoseconds as 8-byte array
        audioData.add(ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(preSkipNs)
                .array());

        // 80 ms expressed in nanoseconds, 80,000,000, written the same way as the pre-skip value.
        long codecDelay = 80 * 1000000L;
        audioData.add(ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(codecDelay)
                .array());

        return audioData;
    }

    /**
     * Resolves all three handles again whenever any one is still null; a missing class or method
     * surfaces through rethrow as the original reflective exception rather than a wrapped one.
     */
    public static void initReflection() {
        try {
            if (builderConstructor == null || setRotationMethod == null || buildMethod == null) {
                // The builder is resolved by name at runtime instead of being linked directly
                Class<?> builderClazz = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
                builderConstructor = builderClazz.getConstructor();
                setRotationMethod = builderClazz.getMethod("setRotationDegrees", float.class);
                buildMethod = builderClazz.getMethod("build");
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a completer wired to a new future and passes it to the resolver; the completer's tag
     * defaults to the resolver's class and is replaced by any non-null value attachCompleter
     * returns. An exception from attachCompleter does not escape: it is set on the future's
     * delegate, so the caller always gets the future back.
     */
    public static e4.CompletableResult get(e4.FutureResolver resolver) {
        e4.Completer completer = new e4.Completer();
        completer.cancellationFuture = new e4.CancellationFuture();
        e4.CompletableResult future = new e4.CompletableResult(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object result = resolver.attachCompleter(completer);
            if (result != null) {
                completer.tag = result;
            }
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Starts from view itself, steps with PARENT_OF, maps each element through OWNER_OF while
     * dropping nulls, and returns the first owner found, or null when the sequence ends without
     * one.
     */
    public static final e9.SavedStateRegistryOwner findSavedStateRegistryOwner(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        return (e9.SavedStateRegistryOwner) tp.Sequences.firstOrNull(tp.Sequences.mapNotNull(tp.SequenceBuilders.generate(e9.SavedStateViewTree.PARENT_OF, view), e9.SavedStateViewTree.OWNER_OF));
    }

    /**
     * Returns a list of lists of decoded byte arrays; a zero id or an empty typed array gives an
     * empty list.
     */
    public static List readBase64Arrays(int resId, Resources resources) {
        if (resId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(resId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List result = new ArrayList();
            // Type 1 is a reference: the array then holds ids of several string arrays, each
            // decoded into its own inner list, with zero ids skipped. Otherwise resId itself names
            // one string array, giving a single inner list.
            if (q4.TypedArrays.getType(typedArray, 0) == 1) {
                for (int index = 0; index < typedArray.length(); index++) {
                    int arrayId = typedArray.getResourceId(index, 0);
                    if (arrayId != 0) {
                        String[] stringArray = resources.getStringArray(arrayId);
                        ArrayList inner = new ArrayList();
                        for (String encoded : stringArray) {
                            // Flag 0 selects default Base64 decoding; malformed input throws
                            // IllegalArgumentException.
                            inner.add(Base64.decode(encoded, 0));
                        }
                        result.add(inner);
                    }
                }
            } else {
                String[] singleArray = resources.getStringArray(resId);
                ArrayList singleInner = new ArrayList();
                for (String encoded : singleArray) {
                    singleInner.add(Base64.decode(encoded, 0));
                }
                result.add(singleInner);
            }
            return result;
        } finally {
            // Recycled in finally so the typed array is released on the early empty return and on
            // a decode failure alike.
            typedArray.recycle();
        }
    }

    /**
     * Stores owner as the view's tag under the saved-state id; passing null leaves no owner under
     * that key.
     */
    public static final void setSavedStateRegistryOwner(View view, e9.SavedStateRegistryOwner owner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Expects the parser to sit on a start tag and consumes up to its matching end tag, counting
     * start tags (2) up and end tags (3) down. For <a><b/></a> entered at a, depth goes 1, 2, 1, 0
     * and stops after </a>.
     */
    public static void skipSubtree(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int eventType = xmlResourceParser.next();
            if (eventType != 2) {
                if (eventType == 3) {
                    depth--;
                }
            } else {
                depth++;
            }
        }
    }

    /**
     * Reads one font-family resource into either a provider-backed entry or a family of font
     * files. Returns null when the root is not font-family or no font children are found, and
     * throws when the document has no start tag.
     */
    public static q4.FontFamilyEntry parseFontFamily(XmlResourceParser xmlResourceParser, Resources resources) throws IOException, XmlPullParserException {
        int fontIndex;
        int eventType;
        do {
            eventType = xmlResourceParser.next();
        } while (eventType != 2 && eventType != 1);
        if (eventType != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws XmlPullParserException unless the current event is a start tag named
        // font-family.
        xmlResourceParser.require(2, null, "font-family");
        if (!xmlResourceParser.getName().equals("font-family")) {
            skipSubtree(xmlResourceParser);
            return null;
        }
        TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), n4.Styleables.FONT_FAMILY);
        String providerAuthority = familyAttributes.getString(0);
        String providerPackage = familyAttributes.getString(4);
        String query = familyAttributes.getString(5);
        int certificatesResId = familyAttributes.getResourceId(1, 0);
        // Fetch strategy defaults to 1 and the timeout to 500 when the attributes are absent.
        int fetchStrategy = familyAttributes.getInteger(2, 1);
        int fetchTimeout = familyAttributes.getInteger(3, 500);
        String systemFontFamilyName = familyAttributes.getString(6);
        familyAttributes.recycle();
        // A family counts as provider-backed only when authority, package and query are all
        // present; missing any one makes it a list of inline font elements instead.
        if (providerAuthority == null || providerPackage == null || query == null) {
            ArrayList fonts = new ArrayList();
            // Loops over direct children until the family's end tag; text events are ignored and
            // non-font elements are skipped whole.
            while (xmlResourceParser.next() != 3) {
                if (xmlResourceParser.getEventType() == 2) {
                    if (xmlResourceParser.getName().equals("font")) {
                        TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), n4.Styleables.FONT);
                        // Each attribute is looked up at one index and, if unset there, at a
                        // fallback: weight 8 then 1 (default 400), italic 6 then 2 (true only for
                        // value 1), ttc index 9 then 3 (default 0), variation settings 7 then 4,
                        // and the font itself 5 then 0.
                        int weightIndex = 8;
                        if (!fontAttributes.hasValue(8)) {
                            weightIndex = 1;
                        }
                        int weight = fontAttributes.getInt(weightIndex, 400);
                        int italicIndex = 6;
                        if (!fontAttributes.hasValue(6)) {
                            italicIndex = 2;
                        }
                        boolean italic = 1 == fontAttributes.getInt(italicIndex, 0);
                        int ttcIndexIndex = 9;
                        if (!fontAttributes.hasValue(9)) {
                            ttcIndexIndex = 3;
                        }
                        int variationIndex = 7;
                        if (!fontAttributes.hasValue(7)) {
                            variationIndex = 4;
                        }
                        String variationSettings = fontAttributes.getString(variationIndex);
                        int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                        if (!fontAttributes.hasValue(5)) {
                            fontIndex = 0;
                        } else {
                            fontIndex = 5;
                        }
                        int fontResId = fontAttributes.getResourceId(fontIndex, 0);
                        String fontName = fontAttributes.getString(fontIndex);
                        fontAttributes.recycle();
                        // Any content nested inside a font element is skipped so the outer loop
                        // resumes at the next sibling.
                        while (xmlResourceParser.next() != 3) {
                            skipSubtree(xmlResourceParser);
                        }
                        fonts.add(new q4.FontFileEntry(weight, ttcIndex, fontResId, fontName, variationSettings, italic));
                    } else {
                        skipSubtree(xmlResourceParser);
                    }
                }
            }
            // An empty list yields null rather than an empty family.
            if (!fonts.isEmpty()) {
                return new q4.FontFileFamilyEntry((q4.FontFileEntry[]) fonts.toArray(new q4.FontFileEntry[0]));
            }
            return null;
        }
        // Child elements of a provider family are skipped, not read.
        while (xmlResourceParser.next() != 3) {
            skipSubtree(xmlResourceParser);
        }
        List certificates = readBase64Arrays(certificatesResId, resources);
        return new q4.ProviderFontFamilyEntry(new dispatch.FontRequest(providerAuthority, providerPackage, query, certificates), fetchStrategy, fetchTimeout, systemFontFamilyName);
    }

    /**
     * Throws any Throwable unchecked: the cast to T is erased, so checked exceptions pass through
     * unwrapped, and the declared return type lets callers write throw rethrow(t) so their flow
     * visibly ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Registers a composable destination for route on the graph: the navigator is fetched from the
     * builder's provider by class, the destination gets content and route, no deep links, and all
     * four transitions set to null before it is appended to destinations.
     */
    public static void addRequest(v8.GraphBuilder graphBuilder, String route, h2.ComposableLambda content) {
        Iterable deepLinks = tm.EmptyList.INSTANCE;
        v8.NavigatorRegistry registry = graphBuilder.provider;
        app.handlers.ComposeNavigator navigator = (app.handlers.ComposeNavigator) registry.getNavigator(m7.Reflection.kotlinClass(app.handlers.ComposeNavigator.class));
        app.handlers.ComposeDestination destination = new app.handlers.ComposeDestination(navigator, content);
        destination.setRoute(route);
        Iterator iterator = deepLinks.iterator();
        if (iterator.hasNext()) {
            a0.Checks.checkUnreachable(iterator.next());
            throw null;
        }
        for (v8.DeepLink deepLink : (Iterable<v8.DeepLink>) deepLinks) {
            destination.addDeepLink(deepLink);
        }
        destination.enterTransition = null;
        destination.exitTransition = null;
        destination.popEnterTransition = null;
        destination.popExitTransition = null;
        graphBuilder.destinations.add(destination);
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3 by matching value against candidate - 1; any other value,
     * negatives included, also yields 1.
     */
    public static int mapValue(int value) {
        for (int candidate = 1; candidate < 4; candidate++) {
            int ordinal = candidate - 1;
            int compared = 0;
            if (candidate != 0) {
                compared = ordinal;
            } else {
                throw null;
            }
            if (compared == value) {
                return candidate;
            }
        }
        return 1;
    }

    /**
     * Statuses whose Z field is non-null become a ResolvableStatusException; all others become a
     * plain StatusException.
     */
    public static ab.StatusException statusToResult(Status status) {
        if (status.Z != null) {
            return new ab.ResolvableStatusException(status);
        }
        return new ab.StatusException(status);
    }

    /**
     * Returns a packet's duration in microseconds from its Opus TOC byte and, for code-3 packets,
     * the frame-count byte. The low two bits give the frame count: 0 means one frame, 1 or 2 mean
     * two, and 3 takes the low six bits of countByte.
     */
    public static long opusPacketDuration(byte toc, byte countByte) {
        int tocBits = toc & 255;
        int frameCountCode = toc & 3;
        int frameCount = 1;
        if (frameCountCode != 0) {
            frameCount = 2;
            if (frameCountCode != 1 && frameCountCode != 2) {
                frameCount = countByte & 63;
            }
        }
        // The top five bits select the per-frame length: configs 16 and up use 2500 << (config &
        // 3), 12 to 15 use 10000 or 20000, and below 12 use 10000 << (config & 3) except that the
        // fourth size gives 60000. Example: toc 0xFC has config 31 and code 0, so one frame of
        // 2500 << 3 = 20000.
        int config = tocBits >> 3;
        int configLow = config & 3;
        return ((long) frameCount) * (config >= 16 ? 2500 << configLow : config >= 12 ? 10000 << (config & 1) : configLow == 3 ? 60000L : 10000 << configLow);
    }
}
