// Stand-in for CameraView 1.x's SessionType, under the R8 name the code imports (y7.w_2); the library is not
// served and a camera is a device: no camera here.
package y7;

public enum w_2 { PICTURE, VIDEO }
