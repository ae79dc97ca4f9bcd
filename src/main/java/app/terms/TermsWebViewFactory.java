/*
 * Supplies two shared one-argument callbacks that work as a pair. CREATE_VIEW turns a Context into
 * a FrameLayout holding a WebView, and LOAD_TERMS later receives that same layout and loads the
 * terms page into its first child. The loader depends on the layout the creator builds, which puts
 * the WebView at index 0.
 */
package app.terms;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * CREATE_VIEW builds a zoomable WebView inside a FrameLayout; LOAD_TERMS loads the terms page into it.
 */
public final class TermsWebViewFactory extends Lambda implements Function1 {
    /**
     * Stateless shared instances; the kind passed here selects the branch in invoke.
     */
    public static final TermsWebViewFactory CREATE_VIEW = new TermsWebViewFactory(0);
    public static final TermsWebViewFactory LOAD_TERMS = new TermsWebViewFactory(1);
    public final int kind;

    public TermsWebViewFactory(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    Context context = (Context) obj;
                    FrameLayout container = new FrameLayout(context);
                    WebView webView = new WebView(context);
                    webView.getSettings().setSupportZoom(true);
                    container.addView(webView);
                    return container;
                }
            default:
                {
                    FrameLayout frameLayout = (FrameLayout) obj;
                    // ViewGroupKt.get throws IndexOutOfBoundsException on an empty layout, so the
                    // layout passed in must have at least one child.
                    View firstChild = ViewGroupKt.get(frameLayout, 0);
                    WebView webView;
                    if (firstChild instanceof WebView) {
                        webView = (WebView) firstChild;
                    } else {
                        webView = null;
                    }
                    // When the first child is not a WebView, nothing is loaded and Unit is still
                    // returned.
                    if (webView != null) {
                        webView.loadUrl("https://cdn.app-host.example/public/app/terms");
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
