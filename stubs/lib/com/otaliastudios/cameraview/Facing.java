// Stand-in for CameraView 1.x's Facing; the library is not served and a camera is a device: no camera here.
package com.otaliastudios.cameraview;

public enum Facing { BACK, FRONT }
