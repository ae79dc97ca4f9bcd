/*
 * Maps a layout node's local bounds through its coordinates into a new Bounds.
 */
package app.core;

import geometry.Bounds;
import geometry.OffsetValues;
import layout.Coordinates;
import mathutils.OffsetMath;

public abstract class LayoutBounds
{
    public static final Bounds measureBounds(Coordinates coordinates) {
        Bounds bounds = androidx.compose.ui.layout.a_2.c(coordinates);
        // Each corner is packed into a long for transformOffset, then unpacked with OffsetValues.x
        // and y.
        long topLeft = coordinates.transformOffset(OffsetMath.pack(bounds.left, bounds.top));
        long bottomRight = coordinates.transformOffset(OffsetMath.pack(bounds.right, bounds.bottom));
        return new Bounds(OffsetValues.x(topLeft), OffsetValues.y(topLeft), OffsetValues.x(bottomRight), OffsetValues.y(bottomRight));
    }
}
