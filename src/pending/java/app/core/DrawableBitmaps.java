/*
 * Converts a Drawable into a Bitmap of a requested config and size. A BitmapDrawable whose bitmap
 * already has the wanted config is returned as is when z is true or when ScaleCalculator reports a
 * multiplier of exactly 1.0. Any other drawable is drawn into a new bitmap sized by that
 * multiplier. Null or hardware configs are replaced by ARGB_8888, checked with
 * MediaHelpers.isHardwareConfig.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import dimensions.DimensionResolver;
import scaling.ScaleCalculator;
import sizing.Scale;
import sizing.Size;

public abstract
class DrawableBitmaps {
    public static Bitmap toBitmap(Drawable drawable, Bitmap.Config config, Size size, Scale scale, boolean z) {
        double multiplier;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap2 = bitmapDrawable.getBitmap();
            // The wanted config is config itself, or ARGB_8888 when config is null or a hardware
            // config, so a hardware request matches an existing ARGB_8888 bitmap.
            if (bitmap2.getConfig() == (config != null && !MediaHelpers.isHardwareConfig(config) ? config : Bitmap.Config.ARGB_8888)) {
                if (z) {
                    return bitmap2;
                }
                // With Size.ORIGINAL the target equals the bitmap's own dimensions; otherwise each
                // side is resolved through DimensionResolver with the given scale.
                multiplier = ScaleCalculator.computeMultiplier(bitmap2.getWidth(), bitmap2.getHeight(), Intrinsics.areEqual(size, Size.ORIGINAL) ? bitmap2.getWidth() : DimensionResolver.resolve(size.width, scale), Intrinsics.areEqual(size, Size.ORIGINAL) ? bitmap2.getHeight() : DimensionResolver.resolve(size.height, scale), scale);
                if (multiplier == 1.0d) {
                    return bitmap2;
                }
            }
        }
        Drawable mutated = drawable.mutate();
        Bitmap.Config[] configArr = DimensionResolver.CONFIGS;
        BitmapDrawable bitmapDrawable2 = mutated instanceof BitmapDrawable ? ( BitmapDrawable ) mutated :null;
        // Drawing uses the mutated drawable; for a BitmapDrawable with a bitmap, that bitmap's
        // size takes priority over the intrinsic size.
        int intrinsicWidth = ( bitmapDrawable2 == null || ( bitmap = bitmapDrawable2.getBitmap() ) == null) ? mutated.getIntrinsicWidth() : bitmap.getWidth();
        // Drawables without an intrinsic size report a non-positive value such as -1, and 512 is
        // used for that side instead.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 512;
        }
        BitmapDrawable bitmapDrawable3 = mutated instanceof BitmapDrawable ? ( BitmapDrawable ) mutated :null;
        Bitmap bitmap3 = bitmapDrawable3 != null ? bitmapDrawable3.getBitmap() : null;
        int intrinsicHeight = bitmap3 != null ? bitmap3.getHeight() : mutated.getIntrinsicHeight();
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 512;
        }
        multiplier = ScaleCalculator.computeMultiplier(intrinsicWidth, intrinsicHeight, Intrinsics.areEqual(size, Size.ORIGINAL) ? intrinsicWidth : DimensionResolver.resolve(size.width, scale), Intrinsics.areEqual(size, Size.ORIGINAL) ? intrinsicHeight : DimensionResolver.resolve(size.height, scale), scale);
        // Example: a 100 x 50 drawable with multiplier 2.0 gives a 200 x 100 bitmap.
        int roundToInt = BelteNixComposablesKt.roundToInt(intrinsicWidth * multiplier);
        int roundToInt2 = BelteNixComposablesKt.roundToInt(multiplier * intrinsicHeight);
        Bitmap createBitmap = Bitmap.createBitmap(roundToInt, roundToInt2, config == null || MediaHelpers.isHardwareConfig(config) ? Bitmap.Config.ARGB_8888 : config);
        // The current bounds are saved and restored after drawing so the caller's drawable keeps
        // its own layout after being stretched to fill the new bitmap.
        Rect bounds = mutated.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        mutated.setBounds(0, 0, roundToInt, roundToInt2);
        mutated.draw(new Canvas(createBitmap));
        mutated.setBounds(left, top, right, bottom);
        return createBitmap;
    }
}
