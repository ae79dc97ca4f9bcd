/*
 * Kotlin one-argument function that takes a Context, wraps a new WebView in a new FrameLayout and
 * returns the layout; FACTORY is one shared instance, which works because the function keeps no
 * state.
 */
package ui.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFactory extends Lambda implements Function1 {
    public static final WebViewFactory FACTORY;

    static {
        WebViewFactory webViewFactory = new WebViewFactory(1);
        FACTORY = webViewFactory;
    }

    /**
     * The int given to Lambda is the arity, 1 for the Context argument.
     */
    public WebViewFactory(int i) {
        super(i);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        ViewGroup frameLayout = new FrameLayout(context);
        WebView webView = new WebView(context);
        frameLayout.addView(webView);
        return frameLayout;
    }
}
