// Stand-in for Control of CameraView 1.x's demo app (not in this commit, not served); only the members
// ui/camera/CameraActivity calls. No camera here.
package jp.co.jaldalin.android.beltenix.ui.camera;

import android.view.ViewGroup;

import com.otaliastudios.cameraview.CameraView;

public enum Control {
    WIDTH("Width"), HEIGHT("Height");

    private final String ctrlName;

    Control(String ctrlName) { this.ctrlName = ctrlName; }

    public String getCtrlName() { return ctrlName; }

    /** Sets the camera view's width or height (pixels) to value. */
    public void applyValue(CameraView camera, Object value) {
        ViewGroup.LayoutParams params = camera.getLayoutParams();
        if (this == WIDTH) params.width = (Integer) value; else params.height = (Integer) value;
        camera.setLayoutParams(params);
    }
}
