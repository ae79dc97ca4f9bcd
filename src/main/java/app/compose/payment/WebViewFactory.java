/*
 * Builds a view tree for callers that pass an Android Context. invoke casts its single argument to
 * Context and rejects null. It returns a FrameLayout whose only child is a new WebView, so callers
 * reach the web view through the returned layout.
 */
package app.compose.payment;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Creates a frame layout holding a single web view. */
public final class WebViewFactory extends Lambda implements Function1 {

    public static final WebViewFactory INSTANCE = new WebViewFactory(1);

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context) contextArg;
        Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout layout = new FrameLayout(context);
        WebView webView = new WebView(context);
        layout.addView(webView);
        return layout;
    }

    public WebViewFactory(int arity) {
        super(arity);
    }
}
