// Stand-in for CameraView 1.x's Facing, under the R8 name the code imports (y7.k_2); the library is not
// served and a camera is a device: no camera here.
package y7;

public enum k_2 { BACK, FRONT }
