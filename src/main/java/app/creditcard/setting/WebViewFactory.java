/*
 * Kotlin lambda that builds the view for a context: a FrameLayout holding a single new WebView. It
 * is exposed as one shared instance.
 */
package app.creditcard.setting;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFactory extends Lambda implements Function1 {
    /**
     * The instance is stateless, so every call creates fresh views.
     */
    public static final WebViewFactory INSTANCE = new WebViewFactory(1);

    @Override
    public final Object invoke(Object obj) {
        Context it = (Context) obj;
        Intrinsics.checkNotNullParameter(it, "context");
        FrameLayout frameLayout = new FrameLayout(it);
        // The WebView is the layout's first and only child, so callers can look it up at index 0.
        frameLayout.addView(new WebView(it));
        return frameLayout;
    }

    public WebViewFactory(int arity) {
        super(arity);
    }
}
