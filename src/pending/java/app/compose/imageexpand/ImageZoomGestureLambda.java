/*
 * Updates three gesture values held for ImageExpandActivity. invoke multiplies the scale by the
 * gesture's zoom and bounds it by the activity's minScale and maxScale. It then multiplies each
 * pan component by the resulting scale and adds it to the matching offset. Centroid and rotation
 * are read but change no value.
 */
package app.compose.imageexpand;

import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import z1.b1_2;
import z1.p2_2;

/** Applies a transform gesture: scales within the activity's bounds and pans by the scaled offset. */
public final class ImageZoomGestureLambda extends Lambda implements Function4 {

    public final ImageExpandActivity activity;
    public final b1_2 offsetX;
    public final b1_2 offsetY;
    public final b1_2 scale;

    public ImageZoomGestureLambda(ImageExpandActivity activity, b1_2 scale, b1_2 offsetX, b1_2 offsetY) {
        super(4);
        this.activity = activity;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        long centroid = ((q2.c_2) centroidArg).a;
        long pan = ((q2.c_2) panArg).a;
        float zoom = ((Number) zoomArg).floatValue();
        float rotation = ((Number) rotationArg).floatValue();
        int zeroValue = ImageExpandActivity.ZERO_VALUE;
        p2_2 scaleState = (p2_2) scale;
        // Example: if f() reads 2.0 and zoom is 1.5, h receives 3.0; with a maxScale of 2.5, the
        // check below then passes 2.5 to h.
        scaleState.h(scaleState.f() * zoom);
        float current = scaleState.f();
        ImageExpandActivity activity = this.activity;
        float minScale = activity.minScale;
        // The lower bound is checked first and the upper bound after it, so if minScale were above
        // maxScale the value would end at maxScale.
        if (current < minScale) {
            scaleState.h(minScale);
        }
        float clamped = scaleState.f();
        float maxScale = activity.maxScale;
        if (clamped > maxScale) {
            scaleState.h(maxScale);
        }
        // Pan is multiplied by the scale after bounding, so the same pan moves the offsets twice
        // as far at scale 2.0 as at 1.0.
        float dx = q2.c_2.d(pan);
        dx *= scaleState.f();
        float dy = q2.c_2.e(pan);
        dy *= scaleState.f();
        p2_2 odx = (p2_2) offsetX;
        odx.h(odx.f() + dx);
        p2_2 ody = (p2_2) offsetY;
        ody.h(ody.f() + dy);
        return Unit.INSTANCE;
    }
}
