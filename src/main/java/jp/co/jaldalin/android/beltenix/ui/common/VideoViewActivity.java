/*
 * A toolbar screen that streams a video from the TARGET_URL extra, sending request headers taken
 * from the shared cookie LiveData. initView sets the title and optional dark styling from extras
 * and makes the left toolbar item close the screen. load then either plays the video or, on API 19
 * and below, shows a toast instead.
 */
package jp.co.jaldalin.android.beltenix.ui.common;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.Cookie;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoViewActivity extends TopNavActivity {
    /**
     * Starts as the base class tag; setTAG can replace it.
     */
    private String TAG = super.getTAG();

    public void setTAG(String TAG2) {
        this.TAG = TAG2;
    }

    public String getTAG() {
        return this.TAG;
    }

    public int getContentViewId() {
        return R.layout.activity_video_view;
    }

    public void onLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        super.onRightToLeft(e1, e2, velocityX, velocityY);
        // Finishing here makes a left-to-right swipe close the screen.
        this.finish();
    }

    public void initView() {
        Intent getIntent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(getIntent, "intent");
        Bundle bundle = getIntent.getExtras();
        if (bundle != null) {
            // getInt returns 0 when the title extra is missing.
            this.setToolbarTitle(bundle.getInt(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID()));
        }

        Intent intent2 = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "intent");
        Bundle bundle2 = intent2.getExtras();
        // Dark styling applies only when the extra is present and true.
        if (bundle2 != null && bundle2.getBoolean(Constants.INSTANCE.getEXTRA_KEY_BLACK_STYLE_IMAGE_VIEW(), false)) {
            this.changeStyleToDark();
        }

        LinearLayout leftLayout = (LinearLayout)this.findViewById(R.id.ll_left);
        // setSafeClickListener calls FinishClickAction with the tapped layout.
        OnClickExtentionsKt.setSafeClickListener(leftLayout, (Function1)(new FinishClickAction()));
    }

    public void load(boolean isLoaded) {
        // The dialog is dismissed on both paths. Playback runs only above KITKAT (API 19); API 19
        // and below get the camera-not-play toast.
        this.dismissLoadingDialog();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            String alert = this.getResources().getString(R.string.msg_camera_not_play);
            Intrinsics.checkNotNullExpressionValue(alert, "resources.getString(R.string.msg_camera_not_play)");
            Common.INSTANCE.toastLong(this, alert);
        } else {
            this.viewVideo();
        }
    }

    @TargetApi(21)
    private final void viewVideo() {
        Cookie cookie = LiveDataCookie.Companion.get().getValue();
        if (cookie != null) {
            ((VideoView)this.findViewById(R.id.video_view)).setVideoURI(Uri.parse(this.getIntent().getStringExtra(Constants.INSTANCE.getTARGET_URL())), cookie.getHeaderWithCloudFrontCookie().getHeaders());
            ((VideoView)this.findViewById(R.id.video_view)).setMediaController(new MediaController(this));
            ((VideoView)this.findViewById(R.id.video_view)).start();
        }

    }

    /**
     * Text colour -1 is 0xFFFFFFFF, opaque white; the back icon switches to the camera_return
     * image.
     */
    private final void changeStyleToDark() {
        ((TextView)this.findViewById(R.id.tv_title)).setTextColor(-1);
        ((ImageView)this.findViewById(R.id.iv_left)).setImageResource(R.mipmap.camera_return);
    }

    // Closes the screen when the left toolbar button is tapped
    final class FinishClickAction extends Lambda implements Function1 {
        FinishClickAction() {
            super(1);
        }

        /**
         * The generic Function1 entry point: it casts the argument to LinearLayout and returns
         * Unit, as a Kotlin lambda with no result must.
         */
        public Object invoke(Object layout) {
            this.invoke((LinearLayout)layout);
            return Unit.INSTANCE;
        }

        public final void invoke(LinearLayout it) {
            VideoViewActivity.this.finish();
        }
    }
}
