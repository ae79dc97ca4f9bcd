// Stand-in for CameraView 1.x's CameraListener, under the R8 name the code imports (y7.e_2); the library is
// not served and a camera is a device: no camera here. Only the callbacks ui/camera/CameraActivity overrides.
package y7;

import java.io.File;

public abstract class e_2 {
    public void onPictureTaken(byte[] jpeg) { }

    public void onVideoTaken(File video) { }
}
