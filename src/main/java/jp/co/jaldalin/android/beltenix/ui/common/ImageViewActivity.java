/*
 * Shows one image in a TopNavActivity screen. getContentViewId gives the layout. initView sets the
 * title and the optional black style from extras, and makes the left area close the screen. load
 * closes the loading dialog and has Glide load the TARGET_URL extra, adding the CloudFront cookie
 * headers whenever LiveDataCookie holds a cookie.
 */
package jp.co.jaldalin.android.beltenix.ui.common;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.Cookie;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.Unit;

/**
 * Shows the image at the TARGET_URL extra, sending the CloudFront cookie headers when a cookie is
 * held. The title and toolbar style come from intent extras.
 */
public final class ImageViewActivity extends TopNavActivity {

    public int getContentViewId() {
        return R.layout.activity_image_view;
    }

    public void initView() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Takes the title from a string resource id.
            this.setToolbarTitle(bundle.getInt(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID()));
            // In the black style the title text becomes opaque white (-1 is the ARGB int
            // 0xFFFFFFFF) and the left icon becomes the camera return icon.
            if (bundle.getBoolean(Constants.INSTANCE.getEXTRA_KEY_BLACK_STYLE_IMAGE_VIEW(), false)) {
                ((TextView) this.findViewById(R.id.tv_title)).setTextColor(-1);
                ((ImageView) this.findViewById(R.id.iv_left)).setImageResource(R.mipmap.camera_return);
            }
        }
        LinearLayout leftLayout = (LinearLayout) this.findViewById(R.id.ll_left);
        // The lambda returns Unit.INSTANCE because Java implements a Kotlin function type that
        // returns Unit.
        OnClickExtentionsKt.setSafeClickListener(leftLayout, it -> {
            ImageViewActivity.this.finish();
            return Unit.INSTANCE;
        });
    }

    public void load(boolean isLoaded) {
        // The loading dialog is closed first, even when there is no URL to show.
        this.dismissLoadingDialog();
        String url = this.getIntent().getStringExtra(Constants.INSTANCE.getTARGET_URL());
        // Without a URL the image view is left empty.
        if (url == null) {
            return;
        }
        Cookie cookie = LiveDataCookie.Companion.get().getValue();
        // Without a cookie the plain string URL is loaded with no extra headers.
        Object model = cookie != null ? new GlideUrl(url, cookie.getHeaderWithCloudFrontCookie()) : url;
        // Glide.with(this) ties the request to this activity's lifecycle, so it is cleared when
        // the activity is destroyed.
        Glide.with(this).load(model).into((ImageView) this.findViewById(R.id.iv_image));
    }
}
