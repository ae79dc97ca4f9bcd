/*
 * Ranks candidate aspect ratios by how well each fits a reference ratio, measured inside a box
 * whose sides are the target ratio's numerator and denominator, with 4:3 used when no target is
 * given. toCropRect turns any ratio into the largest rectangle of that shape that fits the box,
 * anchored at the origin. The constructor stores the reference ratio's rectangle, and compare
 * measures each candidate's rectangle against it. Candidates that contain the reference rectangle
 * come first, smallest area first, and the rest follow, most overlap first.
 */
package app.camera.util;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

/** Compares aspect ratios according to a target one */
public final class AspectRatioComparator implements Comparator {

    public final Rational targetRatio;
    public final RectF cropRect;

    /**
     * targetRatio must be assigned before toCropRect runs on the next statement, because
     * toCropRect reads it.
     */
    public AspectRatioComparator(Rational ratioToCompare, Rational targetRatio) {
        this.targetRatio = (targetRatio == null)
                ? new Rational(4, 3)
                : targetRatio;
        this.cropRect = toCropRect(ratioToCompare);
    }

    @Override
    public int compare(Object o1, Object o2) {
        Rational rational1 = (Rational) o1;
        Rational rational2 = (Rational) o2;

        if (rational1.equals(rational2)) return 0;

        RectF cropRect1 = toCropRect(rational1);
        RectF cropRect2 = toCropRect(rational2);

        // Rank preferably ratios that can cover the size of the target without any crop
        boolean ableToCover1 = cropRect1.width() >= this.cropRect.width()
                && cropRect1.height() >= this.cropRect.height();
        boolean ableToCover2 = cropRect2.width() >= this.cropRect.width()
                && cropRect2.height() >= this.cropRect.height();
        // Example with target 4:3 and reference 16:9, whose rectangle is 4 x 2.25: 4:3 gives 4 x 3
        // with area 12, and 16:9 gives 4 x 2.25 with area 9. Both cover, so 16:9 ranks first. 1:1
        // gives 3 x 3, which is too narrow, so it ranks after both.
        if (ableToCover1 && ableToCover2) {
            // Among those ratios, rank preferably the ones with less crop area
            return (int) Math.signum(
                    cropRect1.width() * cropRect1.height()
                            - cropRect2.width() * cropRect2.height()
            );
        } else if (ableToCover1) {
            return -1; // cropRect1 is better
        } else if (ableToCover2) {
            return 1; // cropRect2 is better
        } else {
            // Among those ratios, rank preferably the ones with more common area
            return -(int) Math.signum(
                    intersectionArea(cropRect1, this.cropRect)
                            - intersectionArea(cropRect2, this.cropRect)
            );
        }
    }

    /**
     * Both rectangles start at the origin, so their overlap is the smaller width times the smaller
     * height.
     */
    public static float intersectionArea(RectF cropRect1, RectF cropRect2) {
        float width =
                (cropRect1.width() < cropRect2.width())
                        ? cropRect1.width()
                        : cropRect2.width();
        float height =
                (cropRect1.height() < cropRect2.height())
                        ? cropRect1.height()
                        : cropRect2.height();

        return width * height;
    }

    public RectF toCropRect(Rational rational) {
        if (rational.floatValue() == targetRatio.floatValue()) {
            return new RectF(
                    /*left=*/ 0,
                    /*top=*/ 0,
                    /*right=*/ targetRatio.getNumerator(),
                    /*bottom=*/ targetRatio.getDenominator()
            );
        } else if (rational.floatValue() > targetRatio.floatValue()) {
            // A ratio wider than the target keeps the full box width and scales the height down,
            // e.g. 16:9 in a 4:3 box gives 9 * 4 / 16 = 2.25.
            float cropWidth = (float) rational.getDenominator() * targetRatio.getNumerator() / rational.getNumerator();
            return new RectF(
                    /*left=*/ 0,
                    /*top=*/ 0,
                    /*right=*/ targetRatio.getNumerator(),
                    /*bottom=*/ cropWidth
            );
        } else {
            // A ratio narrower than the target keeps the full box height and scales the width
            // down, e.g. 1:1 in a 4:3 box gives 1 * 3 / 1 = 3.
            float cropHeight = (float) rational.getNumerator() * targetRatio.getDenominator() / rational.getDenominator();
            return new RectF(
                    /*left=*/ 0,
                    /*top=*/ 0,
                    /*right=*/ cropHeight,
                    /*bottom=*/ targetRatio.getDenominator()
            );
        }
    }
}
