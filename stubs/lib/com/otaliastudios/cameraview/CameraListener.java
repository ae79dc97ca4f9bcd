// Stand-in for CameraView 1.x's CameraListener; the library is not served and a camera is a device: no camera
// here. Only the callbacks ui/camera/CameraActivity overrides.
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {
    public void onPictureTaken(byte[] jpeg) { }

    public void onVideoTaken(File video) { }
}
