// Stand-in for ControlView of CameraView 1.x's demo app (not in this commit, not served); only the callback
// type ui/camera/CameraActivity implements. No camera here.
package jp.co.jaldalin.android.beltenix.ui.camera;

public class ControlView {
    public interface Callback {
        boolean onValueChanged(Control control, Object value, String name);
    }
}
