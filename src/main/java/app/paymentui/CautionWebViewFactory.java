/*
 * Builds a web view for a caution page and then prepares it, in two steps, each offered as a
 * shared one-argument function. createWebView takes a Context and returns a FrameLayout whose only
 * child is a new WebView. configureWebView takes such a layout, sets the text zoom of the WebView
 * at child index 0 and loads the page. The second step relies on the first having put the WebView
 * at index 0.
 */
package app.paymentui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CautionWebViewFactory extends Lambda implements Function1 {
    /**
     * The two instances differ only by id: 0 builds the layout, any other id configures it.
     */
    public static final CautionWebViewFactory createWebView = new CautionWebViewFactory(0);
    public static final CautionWebViewFactory configureWebView = new CautionWebViewFactory(1);
    public final int $r8$classId;

    public CautionWebViewFactory(int i) {
        this.$r8$classId = i;
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.$r8$classId) {
            case 0:
                {
                    Context context = (Context) p0;
                    Intrinsics.checkNotNullParameter(context, "context");
                    ViewGroup container = new FrameLayout(context);
                    container.addView(new WebView(context));
                    return container;
                }
            default:
                {
                    FrameLayout frameLayout = (FrameLayout) p0;
                    Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
                    // getChildAt returns null for an empty layout, so an empty layout or a
                    // non-WebView child leaves webView null, skips every later step and still
                    // returns Unit.
                    View child = frameLayout.getChildAt(0);
                    WebSettings settings = null;
                    WebView webView;
                    if (child instanceof WebView) {
                        webView = (WebView) child;
                    } else {
                        webView = null;
                    }
                    if (webView != null) {
                        settings = webView.getSettings();
                    }
                    if (settings != null) {
                        // Text zoom is a percentage, so 100 shows page text at normal size.
                        settings.setTextZoom(100);
                    }
                    if (webView != null) {
                        webView.loadUrl("https://cdn.provider.example/public/mydental/payment_service_caution");
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
