/*
 * Abstract drawing step given an x, y position and a ShapePath to act on.
 */
package app.core;

public abstract class DrawOp {
    public abstract void draw(float x, float y, yc.ShapePath path);
}
