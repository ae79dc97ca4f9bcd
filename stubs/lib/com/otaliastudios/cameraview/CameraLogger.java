// Stand-in for CameraView 1.x's CameraLogger (the level starts at errors only); the library is not served and a
// camera is a device: no camera here.
package com.otaliastudios.cameraview;

public final class CameraLogger {
    public static final int LEVEL_VERBOSE = 0;
    static int level = 3;

    /**
     * Only stores the level here; nothing in this stub logs, while CameraView's logger drops
     * messages below this level.
     */
    public static void setLogLevel(int logLevel) { level = logLevel; }
}
