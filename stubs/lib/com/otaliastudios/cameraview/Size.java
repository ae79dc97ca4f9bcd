// Stand-in for CameraView 1.x's Size; the library is not served and a camera is a device: no camera here.
package com.otaliastudios.cameraview;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
