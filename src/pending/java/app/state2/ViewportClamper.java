/*
 * Maps pointer positions onto laid-out text using two coordinate references, startPoint and
 * endPoint, which are assigned after construction. clampToBounds keeps a position inside the
 * bounds of the start coordinates as seen from the end coordinates. adjustForStart and
 * adjustForEnd convert a position between the two spaces. toIndex and isInside combine those steps
 * with the text projection to find a character offset or to test whether a point lies within a
 * line's horizontal extent.
 */
package app.state2;

import app.geometry.Bounds;
import app.geometry.Point;
import app.layout.Coordinates;
import app.text.LaidOutText;
import app.ui.Gestures;

public final class ViewportClamper {
    public Coordinates startPoint;
    public Coordinates endPoint;
    public final LaidOutText projection;

    public ViewportClamper(LaidOutText projection) {
        this.projection = projection;
    }

    /**
     * When startPoint is null or detached, the clamp uses Bounds.ZERO. When startPoint is attached
     * but endPoint is null, boundsOf is skipped and Bounds.ZERO is used as well.
     */
    public final long clampToBounds(long position) {
        Bounds fallback = Bounds.ZERO;
        Coordinates start = this.startPoint;
        if (start != null) {
            Bounds bounds;
            if (start.isAttached()) {
                Coordinates end = this.endPoint;
                bounds = end != null ? end.boundsOf(start, true) : null;
            } else {
                bounds = fallback;
            }
            if (bounds != null) {
                fallback = bounds;
            }
        }
        // Each axis is clamped on its own. With left 0 and right 100, x 120 becomes 100 and x -5
        // becomes 0, while a y already between top and bottom is left alone.
        float clampedX = Point.x(position) < fallback.left ? fallback.left : Point.x(position) > fallback.right ? fallback.right : Point.x(position);
        float clampedY = Point.y(position) < fallback.top ? fallback.top : Point.y(position) > fallback.bottom ? fallback.bottom : Point.y(position);
        return Gestures.offsetOf(clampedX, clampedY);
    }

    /**
     * clamp decides whether the position is first pulled inside the bounds. Either way it then
     * passes through adjustForStart before offsetAt turns it into a character offset.
     */
    public final int toIndex(boolean clamp, long position) {
        long adjusted;
        if (clamp) {
            position = clampToBounds(position);
        }
        adjusted = adjustForStart(position);
        return this.projection.offsetAt(adjusted);
    }

    /**
     * Always clamps first, then converts. The line is chosen from y alone, and the point counts as
     * inside only if x lies between that line's left and right edges, ends included.
     */
    public final boolean isInside(long position) {
        long adjusted;
        adjusted = adjustForStart(clampToBounds(position));
        float y = Point.y(adjusted);
        LaidOutText layout = this.projection;
        int line = layout.lineAtY(y);
        float x = Point.x(adjusted);
        return x >= layout.lineLeft(line) && Point.x(adjusted) <= layout.lineRight(line);
    }

    /**
     * Converts only when both references exist and are attached, using start.positionIn(end,
     * position); otherwise the position comes back unchanged.
     */
    public final long adjustForStart(long position) {
        Coordinates start = this.startPoint;
        if (start != null) {
            Coordinates attachedStart = start.isAttached() ? start : null;
            if (attachedStart != null) {
                Coordinates end = this.endPoint;
                if (end != null) {
                    Coordinates attachedEnd = end.isAttached() ? end : null;
                    if (attachedEnd != null) {
                        return attachedStart.positionIn(attachedEnd, position);
                    }
                }
            }
        }
        return position;
    }

    /**
     * Makes the opposite call, end.positionIn(start, position), with the same checks, so a missing
     * or detached reference leaves the position as given.
     */
    public final long adjustForEnd(long position) {
        Coordinates start = this.startPoint;
        if (start != null) {
            Coordinates attachedStart = start.isAttached() ? start : null;
            if (attachedStart != null) {
                Coordinates end = this.endPoint;
                if (end != null) {
                    Coordinates attachedEnd = end.isAttached() ? end : null;
                    if (attachedEnd != null) {
                        return attachedEnd.positionIn(attachedStart, position);
                    }
                }
            }
        }
        return position;
    }
}
