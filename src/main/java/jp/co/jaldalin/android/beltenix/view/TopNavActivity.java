/*
 * Abstract base for screens that share a toolbar title, loading-dialog handling and horizontal
 * swipe gestures. onCreate fixes the setup order: the optional gesture detector, registration with
 * MyApplication, the content view from getContentViewId, initView, then load(true). onDestroy
 * undoes the registration, cancels a started call, hides the dialog and unsubscribes the
 * activity's subscriptions. Every touch passes through dispatchTouchEvent to the gesture detector,
 * and onFling turns long horizontal flings into onRightToLeft or onLeftToRight; onLeftToRight
 * finishes the activity by default.
 */
package jp.co.jaldalin.android.beltenix.view;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

abstract public class TopNavActivity extends BaseActivity implements GestureDetector.OnGestureListener {
    /**
     * Read only in onCreate, so a subclass must set it to false before super.onCreate runs to stop
     * the detector being created.
     */
    private boolean enableGesture;
    private GestureDetector gesture;
    /**
     * Swipe thresholds for onFling: horizontal distance and maximum vertical drift are in pixels,
     * and velocity is in pixels per second.
     */
    public static final int SWIPE_MIN_DISTANCE = 160;
    public static final int SWIPE_MAX_OFF_PATH = 250;
    public static final int SWIPE_THRESHOLD_VELOCITY = 200;

    public static final Companion Companion = new Companion(null);

    public TopNavActivity() {
        this.enableGesture = true;
    }

    public final boolean getEnableGesture() {
        return this.enableGesture;
    }

    public final void setEnableGesture(boolean enableGesture) {
        this.enableGesture = enableGesture;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.enableGesture) {
            this.gesture = new GestureDetector(this, this);
        }

        MyApplication.Companion.addActivity(this);
        // initView runs after setContentView so subclasses can find their views, and load(true)
        // runs last, once the views exist.
        this.setContentView(this.getContentViewId());
        this.initView();
        this.load(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.Companion.removeActivity(this);
        if (this.getCall() != null) {
            retrofit2.Call<?> call = this.getCall();
            if (call == null) {
                Intrinsics.throwNpe();
            }

            if (call.isExecuted()) {
                call = this.getCall();
                if (call == null) {
                    Intrinsics.throwNpe();
                }

                call.cancel();
            }
        }

        this.dismissLoadingDialog();
        // Unsubscribing drops the activity's remaining Rx subscriptions, so their callbacks do not
        // reach a destroyed screen.
        if (this.getMCompositeSubscription() != null) {
            rx.subscriptions.CompositeSubscription subscription = this.getMCompositeSubscription();
            if (subscription == null) {
                Intrinsics.throwNpe();
            }

            subscription.unsubscribe();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The loading dialog is hidden whenever the screen leaves the foreground, not only when it
        // is destroyed.
        this.dismissLoadingDialog();
    }

    public final void setToolbarTitle(String text) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        } else {
            TextView titleView = (TextView) this.findViewById(2131231359);
            Intrinsics.checkNotNullExpressionValue(titleView, "findViewById<TextView>(R.id.tv_title)");
            titleView.setText(text);
        }
    }

    public final void setToolbarTitle(int resId) {
        TextView titleView = (TextView) this.findViewById(2131231359);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById<TextView>(R.id.tv_title)");
        titleView.setText(this.getString(resId));
    }

    /**
     * Swaps which of two toolbar images is visible. Either image may be absent from the layout,
     * and any exception is logged instead of thrown.
     */
    public final void setTopNavImage() {
        try {
            ImageView hiddenImage = (ImageView) this.findViewById(2131230994);
            if (hiddenImage != null) {
                hiddenImage.setVisibility(View.GONE);
            }

            ImageView shownImage = (ImageView) this.findViewById(2131230986);
            if (shownImage != null) {
                shownImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(this.getTAG(), e.toString());
        }

    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        try {
            Log.d(this.getTAG(),
                    (start != null ? start.toString() : null)
                    + String.valueOf(end != null ? end.toString() : null));
            // Example: a fling from x=500 to x=300 with a vertical drift of 40 and velocityX of
            // -400 moves 200 > 160 to the left at speed 400 > 200, so onRightToLeft runs. A
            // vertical drift over 250 rejects the fling before either direction is checked.
            if (start != null && end != null) {
                if (Math.abs(start.getY() - end.getY()) > (float) SWIPE_MAX_OFF_PATH) {
                    return false;
                }

                if (start.getX() - end.getX() > (float) SWIPE_MIN_DISTANCE && Math.abs(velocityX) > (float) SWIPE_THRESHOLD_VELOCITY) {
                    this.onRightToLeft(start, end, velocityX, velocityY);
                } else if (end.getX() - start.getX() > (float) SWIPE_MIN_DISTANCE && Math.abs(velocityX) > (float) SWIPE_THRESHOLD_VELOCITY) {
                    this.onLeftToRight(start, end, velocityX, velocityY);
                }
            }
        } catch (Exception e) {
            Log.e(this.getTAG(), e.toString());
        }

        // Always returns false, so the detector never treats a fling as consumed.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            // A null event is reported as unhandled and reaches neither the detector nor super.
            return false;
        } else {
            boolean handled = false;
            GestureDetector detector = this.gesture;
            if (detector == null) {
                handled = super.dispatchTouchEvent(event);
            } else {
                // If the detector reports the event as handled, short-circuit evaluation skips
                // super.dispatchTouchEvent and the views never see the event.
                if (detector.onTouchEvent(event) || super.dispatchTouchEvent(event)) {
                    handled = true;
                }
            }
            return handled;
        }
    }

    /**
     * Empty hook for subclasses; the opposite swipe finishes the activity unless it is overridden.
     */
    public void onRightToLeft(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
    }

    public void onLeftToRight(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the refresh request code triggers a reload, and the loading dialog is shown around
        // load(true).
        if (requestCode == Constants.INSTANCE.getREQUEST_CODE_NEED_REFRESH()) {
            this.showLoadingDialog(R.string.content_loading);
            this.load(true);
            this.dismissLoadingDialog();
        }

    }

    // getContentViewId()をabstractにして、子クラスで指定できるようにする
    public abstract void initView();

    public abstract int getContentViewId();

    public abstract void load(boolean refresh);



    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
