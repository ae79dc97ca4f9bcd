/*
 * Builds the view for a Compose-hosted web page. Given a Context, it creates a FrameLayout, adds a
 * new WebView as its only child and returns the frame. INSTANCE is a shared instance that keeps no
 * state.
 */
package app.ui.compose;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFactory extends Lambda implements Function1 {

    public static final WebViewFactory INSTANCE = new WebViewFactory(1);

    public WebViewFactory(int i10) {
        super(i10);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Context. The cast and the null check make any other input, or
        // null, throw before a view is built.
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        // Build the host container and the actual web view.
        ViewGroup frameLayout = new FrameLayout(context);
        WebView webView = new WebView(context);
        frameLayout.addView(webView);
        return frameLayout;
    }
}
