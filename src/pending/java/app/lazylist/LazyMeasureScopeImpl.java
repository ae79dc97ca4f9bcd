/*
 * Wraps a j1_2 measure scope for a lazy layout. Every density and layout call goes straight to
 * delegate, and a adds measurement by index with a cache. The item provider is fetched once, in
 * the constructor, from parent.itemProvider. A provider that changes later is not seen by this
 * instance.
 */
package app.lazylist;

import a4.LayoutDirection;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import e3.j0_2;
import e3.j1_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyMeasureScopeImpl implements LazyMeasureScope, MeasureScope {
    public final j1_2 delegate;
    /**
     * Keyed by boxed item index. It holds the list already built for each index that has been
     * requested.
     */
    public final HashMap placeableCache;
    public final LazyItemProvider itemProvider;
    public final LazyItemSource parent;

    public LazyMeasureScopeImpl(LazyItemSource parent, j1_2 delegate) {
        this.parent = parent;
        this.delegate = delegate;
        this.itemProvider = (LazyItemProvider) parent.itemProvider.a();
        this.placeableCache = new HashMap();
    }

    @Override
    public final long D(float size) {
        return this.delegate.D(size);
    }

    @Override
    public final long F(long size) {
        return this.delegate.F(size);
    }

    @Override
    public final float H(float size) {
        return this.delegate.H(size);
    }

    @Override
    public final float T(long size) {
        return this.delegate.T(size);
    }

    @Override
    public final int W(float size) {
        return this.delegate.W(size);
    }

    /**
     * On a cache miss it takes the key and content type for index and gets the content lambda from
     * parent. It passes key and content to delegate.v0, calls e(constraints) on each returned
     * element in order, and stores the results. On a hit, the stored list is returned even when
     * constraints differ from the first call.
     */
    public final List a(long constraints, int index) {
        HashMap placeableCache = this.placeableCache;
        List list = (List) placeableCache.get(index);
        if (list == null) {
            LazyItemProvider itemProvider = this.itemProvider;
            Object key = itemProvider.getKey(index);
            Object contentType = itemProvider.getContentType(index);
            Function2 content = this.parent.getContent(key, index, contentType);
            List measurables = this.delegate.v0(key, content);
            ArrayList placeables = new ArrayList(measurables.size());
            int size = measurables.size();
            for (int i = 0; i < size; i++) {
                placeables.add(((j0_2) measurables.get(i)).e(constraints));
            }
            // An empty list is cached as well, so that index is not measured again.
            placeableCache.put(index, placeables);
            list = placeables;
        }
        return list;
    }

    @Override
    public final float b() {
        return this.delegate.b();
    }

    @Override
    public final MeasureResult b0(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.delegate.b0(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final long g0(long size) {
        return this.delegate.g0(size);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final float j0(long size) {
        return this.delegate.j0(size);
    }

    @Override
    public final long p0(float size) {
        return this.delegate.p0(size);
    }

    @Override
    public final float t() {
        return this.delegate.t();
    }

    @Override
    public final float t0(int size) {
        return this.delegate.t0(size);
    }

    @Override
    public final float u0(float size) {
        return this.delegate.u0(size);
    }

    @Override
    public final boolean y() {
        return this.delegate.y();
    }
}
