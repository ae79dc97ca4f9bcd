/*
 * Decides whether a size matches a maximum custom aspect ratio, allowing 16 pixels of slack when
 * dimensions are multiples of 16. An exact ratio match passes at once. Otherwise the size must
 * reach the minimum area, and one dimension, scaled by the ratio or its flip, must land within 16
 * of the other.
 */
package app.camera.util;

import android.util.Rational;
import android.util.Size;

import app.core.CompatUtils;

import sizes.SizeConstants;

public abstract class AspectRatios {

    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    public static boolean isSupportedResolution(Size size, Rational maxCustomAspectRatio, Size minResolution) {
        if (maxCustomAspectRatio == null) return false;

        if (!maxCustomAspectRatio.equals(new Rational(size.getWidth(), size.getHeight()))) {
            // loads the size constants class
            Size zeroSize = SizeConstants.ZERO;
            if (size.getHeight() * size.getWidth() < minResolution.getHeight() * minResolution.getWidth()) return false;

            var flippedAspectRatio = new Rational(
                    maxCustomAspectRatio.getDenominator(),
                    maxCustomAspectRatio.getNumerator()
            );

            var width = size.getWidth();
            var height = size.getHeight();
            // When both sides are multiples of 16, 16 is taken off one side before the check.
            // Example: 1920x1088 at 16:9 gives 16 * 1072 / 9 = 1905.8, which lies inside (1904,
            // 1936), so the size passes.
            if (width % 16 == 0) {
                if (height % 16 == 0) {
                    int alignedHeight = Math.max(0, height - 16);
                    if (!isCloseToRatio(alignedHeight, width, maxCustomAspectRatio)) {
                        int alignedWidth = Math.max(0, width - 16);
                        if (!isCloseToRatio(alignedWidth, height, flippedAspectRatio))
                            return false;
                    }
                }
                else if (!isCloseToRatio(height, width, maxCustomAspectRatio)) {
                    return false;
                }
            } else if (height % 16 != 0 || !isCloseToRatio(width, height, flippedAspectRatio)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts when the ratio applied to width lands strictly within 16 of height. Height must be a
     * multiple of 16, and every call in isSupportedResolution passes a value already checked for
     * that.
     */
    public static boolean isCloseToRatio(int width, int height, Rational ratio) {
        CompatUtils.checkArgument(height % 16 == 0);
        double surfaceToRatio = ((double) (ratio.getNumerator() * width) / ratio.getDenominator());

        return surfaceToRatio > (Math.max(0, height - 16))
                && surfaceToRatio < height + 16;
    }
}
