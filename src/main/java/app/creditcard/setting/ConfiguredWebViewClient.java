/*
 * WebViewClient shared by three screens, with behaviour chosen by kind and a target object whose
 * type depends on that kind. For the credit card screen, page starts toggle the card brand section
 * and resource loads watch for finish, close and result URLs on the view model. The notification
 * detail screen sends every link to an external viewer. The web reservation screen sends only
 * links marked external-link=true outside the WebView.
 */
package app.creditcard.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.strings.StringMatch;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;

public final class ConfiguredWebViewClient extends WebViewClient {

    // 0: credit card setting, 1: notification detail, other: web reservation
    public final int kind;

    /**
     * The caller must pass a target matching the kind: a CreditCardSettingViewModel for 0, a
     * NotificationDetailActivity for 1, or a WebReservationWebViewActivity otherwise. A mismatch
     * fails only at cast time.
     */
    public ConfiguredWebViewClient(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    public final Object target;

    /**
     * Returning true stops the WebView from loading the URL; returning false lets it load.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = this.kind;
        Object obj = this.target;
        Uri url = null;
        switch (i) {
            // The credit card screen only checks its arguments and then breaks to return false, so
            // every navigation stays inside the WebView.
            case 0:
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                break;
            case 1:
                // The request may be null. In that case url stays null and nothing is started, but
                // true is still returned, so the load is always blocked.
                if (webResourceRequest != null) {
                    url = webResourceRequest.getUrl();
                }
                if (url != null) {
                    ((NotificationDetailActivity) obj).startActivity(new Intent("android.intent.action.VIEW", url));
                }
                return true;
            default:
                // A URL whose text contains external-link=true is handed to an ACTION_VIEW intent
                // and returns true. Any other URL returns false and loads in place. A null request
                // also returns true.
                if (webResourceRequest != null) {
                    url = webResourceRequest.getUrl();
                }
                if (url != null) {
                    String string = url.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    if (!StringMatch.contains(string, "external-link=true")) {
                        return false;
                    }
                    ((WebReservationWebViewActivity) obj).startActivity(new Intent("android.intent.action.VIEW", url));
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // For the credit card screen the favicon bitmap is dropped and null is passed on.
                // Other kinds forward it unchanged.
                super.onPageStarted(webView, str, null);
                // The brand section is shown only while a payment-info modify or receive page is
                // loading, and it is hidden again on the next page start.
                boolean z10 = StringMatch.contains(str, "/f04/credit/FepCustomerPaymentInfoModifyInit.do") || StringMatch.contains(str, "f04/FepPayInfoReceive.do");
                CreditCardSettingViewModel creditCardSettingViewModel = (CreditCardSettingViewModel) obj;
                creditCardSettingViewModel.cardBrandsVisible.setValue(Boolean.valueOf(z10));
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                CreditCardSettingViewModel creditCardSettingViewModel = (CreditCardSettingViewModel) obj;
                // finishUrl, closeUrl and resultUrl are matched as substrings of each loaded
                // resource URL.
                boolean zM = StringMatch.contains(str, creditCardSettingViewModel.finishUrl);
                String str2 = creditCardSettingViewModel.resultUrl;
                if (zM || StringMatch.contains(str, creditCardSettingViewModel.closeUrl) || StringMatch.contains(str, str2)) {
                    // The card counts as updated only when cardInfo is non-null and the match is
                    // the finish or result URL. A close URL alone ends the flow without marking an
                    // update.
                    if ((creditCardSettingViewModel.cardInfo != null) && (StringMatch.contains(str, creditCardSettingViewModel.finishUrl) || StringMatch.contains(str, str2))) {
                        creditCardSettingViewModel.cardUpdated = true;
                    }
                    // On any of the three matches the loader is hidden and a navigation event is
                    // raised, and the superclass is not called. Unmatched resources fall through
                    // to the default handling.
                    creditCardSettingViewModel.loadingVisible.setValue(Boolean.FALSE);
                    creditCardSettingViewModel.navigationEvent.setValue(Boolean.TRUE);
                } else {
                    super.onLoadResource(webView, str);
                }
                break;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }
}
