// Stand-in for ConstraintLayout: the library is served, but Debian's aapt (v1) rejects its
// values.xml, so it can't join the build. The older SBPS screen only shows and hides one of these;
// a FrameLayout holds its children the same way here (no constraints are laid out).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Children without gravity all stack at the top-left corner.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
