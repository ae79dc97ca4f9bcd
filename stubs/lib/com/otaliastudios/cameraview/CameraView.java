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

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private SessionType sessionType = SessionType.PICTURE;
    private Facing facing = Facing.BACK;
    private int videoMaxDuration;
    private File videoFile;

    public CameraView(Context context) { this(context, null); }

    public CameraView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * The body is empty, so no camera opens or closes with the owner's lifecycle, unlike
     * CameraView, which ties its camera to it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) { }

    public void addCameraListener(CameraListener listener) { listeners.add(listener); }

    public SessionType getSessionType() { return sessionType; }

    public void setSessionType(SessionType sessionType) { this.sessionType = sessionType; }

    public Facing getFacing() { return facing; }

    public void setFacing(Facing facing) { this.facing = facing; }

    public void setVideoMaxDuration(int videoMaxDurationMillis) { this.videoMaxDuration = videoMaxDurationMillis; }

    public int getVideoMaxDuration() { return videoMaxDuration; }

    /** No picture size without a camera. */
    public Size getPictureSize() { return null; }

    /** Asks for a picture; without a camera none comes until deliverPicture. */
    public void capturePicture() { }

    /** Starts recording into file; without a camera nothing is written until deliverVideo. */
    public void startCapturingVideo(File file) { videoFile = file; }

    /** Stops recording: the listeners get the file recording was started with. */
    public void stopCapturingVideo() {
        // The listeners are called at once on the calling thread, unlike CameraView, which hands
        // the video on later when recording ends.
        if (videoFile != null) deliverVideo(videoFile);
        videoFile = null;
    }

    /** What a camera would hand on after capturePicture. */
    public void deliverPicture(byte[] jpeg) {
        for (CameraListener l : new ArrayList<>(listeners)) l.onPictureTaken(jpeg);
    }

    /** What a camera would hand on when a recording ends. */
    public void deliverVideo(File video) {
        for (CameraListener l : new ArrayList<>(listeners)) l.onVideoTaken(video);
    }
}
