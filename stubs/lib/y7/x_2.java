// Stand-in for CameraView 1.x's Size, under the R8 name the code imports (y7.x_2; g and h are its width and
// height); the library is not served and a camera is a device: no camera here.
package y7;

public final class x_2 {
    public final int g;
    public final int h;

    public x_2(int width, int height) { this.g = width; this.h = height; }
}
