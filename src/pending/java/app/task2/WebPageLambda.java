/*
 * Packs many one-argument callbacks into one class; caseId selects the callback and all of them
 * share the url string. invoke casts its argument by case: m3.u_2 receivers go to applyTo, a
 * String is compared with url, a Context yields a new FrameLayout hosting a configured WebView,
 * FrameLayout arguments go to configure, and mo.p_2 builders go to declare. Each helper switches
 * on caseId again, so its cases must match the ones invoke routes to it. Every path returns Unit
 * except the comparison and the layout factory.
 */
package app.task2;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.j9_2;

public final class WebPageLambda extends Lambda implements Function1 {

    /**
     * Chooses the behaviour both in invoke and inside each helper; it is fixed at construction.
     */
    public final int caseId;
    /**
     * Serves as the page address on the WebView paths, as the compared value in case 2, and as the
     * first argument of every builder and m3.s_2.d call.
     */
    public final String url;

    /**
     * Gets a child view through j9_2.h and acts only if it is a WebView. Any other result,
     * including null, leaves the layout untouched.
     */
    public final void configure(FrameLayout frameLayout) {
        String str = this.url;
        switch (this.caseId) {
            case 4:
                // Every branch checks for a null layout like this before touching it.
                Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
                View child = j9_2.h(frameLayout);
                WebView webView = child instanceof WebView ? (WebView) child : null;
                WebSettings settings = webView != null ? webView.getSettings() : null;
                if (settings != null) {
                    settings.setTextZoom(100);
                }
                if (webView != null) {
                    webView.loadUrl(str);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
                View child2 = j9_2.h(frameLayout);
                WebView webView2 = child2 instanceof WebView ? (WebView) child2 : null;
                WebSettings settings2 = webView2 != null ? webView2.getSettings() : null;
                if (settings2 != null) {
                    settings2.setTextZoom(100);
                }
                // Case 5 extends case 4 by enabling overview mode and wide viewport and setting a
                // plain WebViewClient, which keeps link navigation inside this WebView. All of
                // this happens before loadUrl, so the load uses these settings.
                WebSettings settings3 = webView2 != null ? webView2.getSettings() : null;
                if (settings3 != null) {
                    settings3.setLoadWithOverviewMode(true);
                }
                WebSettings settings4 = webView2 != null ? webView2.getSettings() : null;
                if (settings4 != null) {
                    settings4.setUseWideViewPort(true);
                }
                if (webView2 != null) {
                    webView2.setWebViewClient(new WebViewClient());
                }
                if (webView2 != null) {
                    webView2.loadUrl(str);
                    return;
                }
                return;

            default:
                // Cases 7, 8 and any other value only load url into the found WebView, with no
                // settings change.
                Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
                View view = j9_2.h(frameLayout);
                WebView webView3 = view instanceof WebView ? (WebView) view : null;
                if (webView3 != null) {
                    webView3.loadUrl(str);
                    return;
                }
                return;
        }
    }

    /**
     * Case 0 and the default branch pass url to m3.s_2.d and then call m3.s_2.e with 5; case 1
     * makes only the first call. invoke routes case 3 here, where it falls into the default branch
     * and so acts like case 0.
     */
    public final void applyTo(m3.u_2 receiver) {
        String str = this.url;
        switch (this.caseId) {
            case 0:
                m3.s_2.d(receiver, str);
                m3.s_2.e(receiver, 5);
                return;
            case 1:
                m3.s_2.d(receiver, str);
                return;
            default:
                m3.s_2.d(receiver, str);
                m3.s_2.e(receiver, 5);
                return;
        }
    }

    /**
     * Declares entries on the builder. Each case is a fixed sequence of a and c calls taking url
     * plus mo.j_2 values, sometimes followed by b with cp.c_2.BOOLEAN. All sequences differ except
     * that cases 9 and 18, 16 and 17, and 20 and 21 make the same calls.
     */
    public final void declare(mo.p_2 builder) {
        String str = this.url;
        switch (this.caseId) {
            case 9:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b, mo.j_2.b);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                builder.a(str, mo.j_2.b);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                builder.c(str, mo.j_2.b);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                builder.a(str, mo.j_2.b);
                builder.c(str, mo.j_2.b);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.c(str, mo.j_2.b);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b, mo.j_2.b);
                builder.b(cp.c_2.BOOLEAN);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.c(str, mo.j_2.b, mo.j_2.b);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.c(str, mo.j_2.b, mo.j_2.b);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b, mo.j_2.b);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b, mo.j_2.b, mo.j_2.b);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                builder.a(str, mo.j_2.b);
                // Cases 20, 21 and 27 are the only ones that pass mo.j_2.a.
                builder.c(str, mo.j_2.a);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                builder.a(str, mo.j_2.b);
                builder.c(str, mo.j_2.a);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                builder.a(str, mo.j_2.b);
                builder.a(str, mo.j_2.b);
                builder.b(cp.c_2.BOOLEAN);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b, mo.j_2.b, mo.j_2.b, mo.j_2.b);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // mo.j_2.c appears only in cases 24, 25 and 26.
                builder.c(str, mo.j_2.b, mo.j_2.c);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.c(str, mo.j_2.c);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b, mo.j_2.c);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.c(str, mo.j_2.a);
                return;
            default:
                // Reached through invoke's default branch, that is, a caseId above 27 or below 0,
                // and by direct calls with caseIds 0 to 8.
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                builder.a(str, mo.j_2.b);
                builder.b(cp.c_2.BOOLEAN);
                return;
        }
    }

    /**
     * Arguments come url first, then caseId. No check ties caseId to a known case, because unknown
     * values fall into the default branches.
     */
    public WebPageLambda(String str, int i) {
        super(1);
        this.caseId = i;
        this.url = str;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.url;
        switch (this.caseId) {
            case 0:
                m3.u_2 receiver = (m3.u_2) obj;
                applyTo(receiver);
                return unit;
            case 1:
                m3.u_2 receiver2 = (m3.u_2) obj;
                applyTo(receiver2);
                return unit;
            case 2:
                // Intrinsics.areEqual handles null, so a null argument gives false when url is
                // non-null and true when url is null.
                return Boolean.valueOf(Intrinsics.areEqual((String) obj, str));
            case 3:
                m3.u_2 receiver3 = (m3.u_2) obj;
                applyTo(receiver3);
                return unit;
            case 4:
                FrameLayout frameLayout = (FrameLayout) obj;
                configure(frameLayout);
                return unit;
            case 5:
                FrameLayout frameLayout2 = (FrameLayout) obj;
                configure(frameLayout2);
                return unit;
            case 6:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                // Builds a new layout on every call. A WebView with a plain WebViewClient,
                // JavaScript and DOM storage on, 100 percent text zoom, overview mode and wide
                // viewport is added to the FrameLayout.
                FrameLayout frameLayout3 = new FrameLayout(context);
                WebView webView = new WebView(context);
                webView.setWebViewClient(new WebViewClient());
                WebSettings settings = webView.getSettings();
                settings.setTextZoom(100);
                settings.setJavaScriptEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setDomStorageEnabled(true);
                // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so resources come from the network
                // rather than the cache.
                settings.setCacheMode(2);
                // loadUrl runs before addView; the settings above are already set, so the first
                // load uses them.
                webView.loadUrl(str);
                frameLayout3.addView(webView);
                return frameLayout3;
            case 7:
                // Cases 7 and 8 reach configure's default branch, which only loads url.
                FrameLayout frameLayout4 = (FrameLayout) obj;
                configure(frameLayout4);
                return unit;
            case 8:
                FrameLayout frameLayout5 = (FrameLayout) obj;
                configure(frameLayout5);
                return unit;
            case 9:
                // Cases 9 through 27 and any unknown caseId all go to declare, which switches on
                // the same caseId.
                mo.p_2 builder = (mo.p_2) obj;
                declare(builder);
                return unit;
            case 10:
                mo.p_2 builder2 = (mo.p_2) obj;
                declare(builder2);
                return unit;
            case 11:
                mo.p_2 builder3 = (mo.p_2) obj;
                declare(builder3);
                return unit;
            case 12:
                mo.p_2 builder4 = (mo.p_2) obj;
                declare(builder4);
                return unit;
            case 13:
                mo.p_2 builder5 = (mo.p_2) obj;
                declare(builder5);
                return unit;
            case 14:
                mo.p_2 builder6 = (mo.p_2) obj;
                declare(builder6);
                return unit;
            case 15:
                mo.p_2 builder7 = (mo.p_2) obj;
                declare(builder7);
                return unit;
            case 16:
                mo.p_2 builder8 = (mo.p_2) obj;
                declare(builder8);
                return unit;
            case 17:
                mo.p_2 builder9 = (mo.p_2) obj;
                declare(builder9);
                return unit;
            case 18:
                mo.p_2 builder10 = (mo.p_2) obj;
                declare(builder10);
                return unit;
            case 19:
                mo.p_2 builder11 = (mo.p_2) obj;
                declare(builder11);
                return unit;
            case 20:
                mo.p_2 builder12 = (mo.p_2) obj;
                declare(builder12);
                return unit;
            case 21:
                mo.p_2 builder13 = (mo.p_2) obj;
                declare(builder13);
                return unit;
            case 22:
                mo.p_2 builder14 = (mo.p_2) obj;
                declare(builder14);
                return unit;
            case 23:
                mo.p_2 builder15 = (mo.p_2) obj;
                declare(builder15);
                return unit;
            case 24:
                mo.p_2 builder16 = (mo.p_2) obj;
                declare(builder16);
                return unit;
            case 25:
                mo.p_2 builder17 = (mo.p_2) obj;
                declare(builder17);
                return unit;
            case 26:
                mo.p_2 builder18 = (mo.p_2) obj;
                declare(builder18);
                return unit;
            case 27:
                mo.p_2 builder19 = (mo.p_2) obj;
                declare(builder19);
                return unit;

            default:
                mo.p_2 builder20 = (mo.p_2) obj;
                declare(builder20);
                return unit;
        }

    }

}
