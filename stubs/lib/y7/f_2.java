// Stand-in for CameraView 1.x's CameraLogger, under the R8 name the code imports (y7.f_2; c_4 is its log
// level, 0 = verbose); the library is not served and a camera is a device: no camera here.
package y7;

public final class f_2 {
    public static int c_4 = 3;
}
