/*
 * Turns a Surface into a result. It first calls d() on the output config and returns a failed
 * g0.h_2 when that throws IntShortPair. Otherwise it builds a SurfaceOutputHandle from the stored
 * format, size, crop, rotation, mirroring, range and record.g.a. It then registers a listener on
 * the executor from StringResources.s(), stores the handle in record.j and returns it wrapped by
 * g0.g_2.e.
 */
package app.media2;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import b0.IntShortPair;
import b0.SixthRecord;
import b0.z_2;

import nn.StringResources;

public final class SurfaceMapper implements g0.a_2 {
    public final SingleStringRecord owner;
    public final IntEnumValue outputConfig;
    public final int format;
    public final Size resolution;
    public final Rect cropRect;
    public final int rotation;
    public final boolean mirrored;
    public final z_2 dynamicRange;

    public SurfaceMapper(SingleStringRecord owner, IntEnumValue outputConfig, int i, Size size, Rect rect, int rotation, boolean mirrored, z_2 dynamicRange) {
        this.owner = owner;
        this.outputConfig = outputConfig;
        this.format = i;
        this.resolution = size;
        this.cropRect = rect;
        this.rotation = rotation;
        this.mirrored = mirrored;
        this.dynamicRange = dynamicRange;
    }

    @Override
    public final ld.c_2 apply(Object obj) {
        SixthRecord config = this.outputConfig;
        int i = this.format;
        Size size = this.resolution;
        Rect rect = this.cropRect;
        int rotation = this.rotation;
        boolean mirrored = this.mirrored;
        z_2 range = this.dynamicRange;
        Surface surface = (Surface) obj;
        SingleStringRecord record = this.owner;
        // These calls fail early if the record or the surface is null.
        record.getClass();
        surface.getClass();
        try {
            // On failure, no handle is built and record.j keeps its earlier value.
            config.d();
        } catch (IntShortPair e) {
            return new g0.h_2(e);
        }
        SurfaceOutputHandle output = new SurfaceOutputHandle(surface, i, record.g.a, size, rect, rotation, mirrored, range);
        b.l_2 listener = new b.l_2(18, config);
        f0.b_2 executor = StringResources.s();
        // The listener is attached before the handle is published into record.j.
        output.w0.Y.a(listener, executor);
        record.j = output;
        return g0.g_2.e(output);
    }
}
