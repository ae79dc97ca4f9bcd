// Stand-in for CameraView 1.x's CameraView (com.otaliastudios:cameraview 1.x is not served, and a camera is a
// device: no camera here). Only the members ui/camera/CameraActivity calls. Nothing is captured by itself:
// deliverPicture/deliverVideo hand the listeners what a camera would have given.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import y7.e_2;
import y7.k_2;
import y7.w_2;
import y7.x_2;

public class CameraView extends FrameLayout {
    private final List<e_2> listeners = new ArrayList<>();
    private w_2 sessionType = w_2.PICTURE;
    private k_2 facing = k_2.BACK;
    private int videoMaxDuration;
    private File videoFile;

    public CameraView(Context context) { this(context, null); }

    public CameraView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setLifecycleOwner(LifecycleOwner owner) { }

    public void addCameraListener(e_2 listener) { listeners.add(listener); }

    public w_2 getSessionType() { return sessionType; }

    public void setSessionType(w_2 sessionType) { this.sessionType = sessionType; }

    public k_2 getFacing() { return facing; }

    public void setFacing(k_2 facing) { this.facing = facing; }

    public void setVideoMaxDuration(int videoMaxDurationMillis) { this.videoMaxDuration = videoMaxDurationMillis; }

    public int getVideoMaxDuration() { return videoMaxDuration; }

    /** No picture size without a camera. */
    public x_2 getPictureSize() { return null; }

    /** Asks for a picture; without a camera none comes until deliverPicture. */
    public void capturePicture() { }

    /** Starts recording into file; without a camera nothing is written until deliverVideo. */
    public void startCapturingVideo(File file) { videoFile = file; }

    /** Stops recording: the listeners get the file recording was started with. */
    public void stopCapturingVideo() {
        // Listeners run inside this call in this stub. In the library, onVideoTaken comes later on
        // the main thread.
        if (videoFile != null) deliverVideo(videoFile);
        videoFile = null;
    }

    /** What a camera would hand on after capturePicture. */
    public void deliverPicture(byte[] jpeg) {
        for (e_2 l : new ArrayList<>(listeners)) l.onPictureTaken(jpeg);
    }

    /** What a camera would hand on when a recording ends. */
    public void deliverVideo(File video) {
        for (e_2 l : new ArrayList<>(listeners)) l.onVideoTaken(video);
    }
}
