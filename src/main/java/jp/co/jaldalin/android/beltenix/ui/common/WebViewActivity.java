/*
 * Shows a web page in a WebView, taking its URL and toolbar title from intent extras and attaching
 * an auth-token cookie before the page loads. initView sets the title, shows a loading dialog,
 * configures the WebView and then calls loadUrl. The chrome client dismisses the dialog once
 * progress reaches completeProgress. The back key, a left-to-right swipe and the left toolbar area
 * all go through backPage, which finishes the activity.
 */
package jp.co.jaldalin.android.beltenix.ui.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.repository.MyWebViewClient;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

public class WebViewActivity extends TopNavActivity {

    /**
     * WebChromeClient reports 100 when a page has fully loaded, so onProgressChanged compares
     * progress against this value to know when to hide the dialog.
     */
    private final int completeProgress = 100;

    public final void synCookies(Context context, String url, String authTokenCookie) {
        CookieManager cookieManager = CookieManager.getInstance();

        // On API 21 and later CookieManager writes cookies itself, and flush() persists them.
        // Older releases need CookieSyncManager.createInstance before getInstance, because
        // getInstance throws otherwise, and sync() stores the cookie.
        if (Build.VERSION.SDK_INT >= 21) { // Android 5.0 Lollipop
            cookieManager.setAcceptCookie(true);
            // authTokenCookie is a "name=value" string that is set for the given url.
            cookieManager.setCookie(url, authTokenCookie);
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, authTokenCookie);
            CookieSyncManager.getInstance().sync();
        }
    }

    public final int getCompleteProgress() {
        return completeProgress;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_base_web_view;
    }

    /**
     * Both initView and loadUrl look the WebView up through this id, so a subclass that uses
     * another layout can override it together with getContentViewId.
     */
    public int getWebViewResourceId() {
        return R.id.web_view;
    }

    @Override
    public void onLeftToRight(MotionEvent e1, MotionEvent e2, float leftToRight, float distanceY) {
        backPage();
    }


    @Override
    public void initView() {
        setToolbarTitle();

        // Only the progress callback below dismisses this dialog, so it stays up until a page
        // reaches 100.
        showLoadingDialog(R.string.content_loading);

        WebView webView = (WebView) findViewById(getWebViewResourceId());

        // LOAD_NO_CACHE sends every load to the network instead of serving cached content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new MyWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                if (progress == WebViewActivity.this.getCompleteProgress()) {
                    WebViewActivity.this.dismissLoadingDialog();
                }
            }
        });

        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), layout -> {
            backPage();
            return Unit.INSTANCE;
        });

        // Runs last so the settings and both clients are in place before the first request is
        // made.
        loadUrl();
    }

    @Override
    public void load(boolean isAgainLoad) {
        // not used.
    }

    public void loadUrl() {
        // When the intent carries no extras at all, this method does nothing: no URL is loaded and
        // no exception is thrown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "" default turns a missing TARGET_URL key into the empty string, which the else
            // branch rejects with an exception.
            String targetUrl = extras.getString(Constants.INSTANCE.getTARGET_URL(), "");

            if (targetUrl != null) {
                if (!targetUrl.equals("")) {
                    // The cookie is set before loadUrl so the first request already carries it; a
                    // token of abc gives the cookie "MD_AUTH_TOKEN=abc".
                    synCookies(this, targetUrl, new StringBuilder().append("MD_AUTH_TOKEN=").append(MyApplication.Companion.getAuthToken()).toString());

                    ((WebView) findViewById(getWebViewResourceId())).loadUrl(targetUrl);
                } else {
                    throw new IllegalStateException("should put extra Constants.TARGET_URL.");
                }
            }

        }
    }

    public void setToolbarTitle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // -1 marks a missing title key, and a missing key throws instead of leaving the
            // toolbar untitled.
            int resourceId = extras.getInt(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID(), -1);

            if (resourceId != -1) {
                setToolbarTitle(resourceId);

            } else {
                throw new IllegalStateException("should putExtra resourceId. key is Constants.EXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID.");
            }
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handling only ACTION_DOWN runs backPage once per press rather than again on ACTION_UP.
        // Returning true consumes the event so super never sees it.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backPage();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public void backPage() {
        finish();
    }

}
