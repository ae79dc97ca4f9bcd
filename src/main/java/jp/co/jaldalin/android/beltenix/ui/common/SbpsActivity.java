/*
 * Runs the SBPS card web flow in a WebView and sends the user on once the web flow ends. initView
 * installs a WebViewClient that watches URLs. loadUrl opens the TARGET_URL extra after setting an
 * auth-token cookie, using GET, or POST when payment params are given. When a loaded resource URL
 * contains the error, success or cancel URL, finishActivityInSBPS does one of two things: for an
 * invoice-error launch it returns a result to the caller, otherwise it asks the presenter for the
 * card list. The presenter callbacks end in completeGetData, which picks payment home, payment
 * caution or my page from the stored card and patient data.
 */
package jp.co.jaldalin.android.beltenix.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Iterator;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.MyWebViewClient;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;
import jp.co.jaldalin.android.beltenix.presentation.mypage.WebUseCaseImpl;
import jp.co.jaldalin.android.beltenix.presentation.web.WebContract;
import jp.co.jaldalin.android.beltenix.presentation.web.WebPresenter;
import jp.co.jaldalin.android.beltenix.ui.mypage.MypageActivity;
import jp.co.jaldalin.android.beltenix.ui.payment.PaymentCautionActivity;
import jp.co.jaldalin.android.beltenix.ui.payment.PaymentHomeActivity;
import jp.co.jaldalin.android.beltenix.ui.payment.PaymentPhoneActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as WebContract.View, so WebPresenter reports card-list, confirm-card and error results back
 * through the callbacks below.
 */
public final class SbpsActivity extends WebViewActivity implements WebContract.View {
    @Override
    public WebContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(WebContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Assigned in onCreate; every presenter call in this class goes through getPresenter().
     */
    public WebContract.Presenter presenter;

    /**
     * Starts as the base class tag; setTAG can replace it, and the WebView client logs with
     * whatever value is current.
     */
    private String TAG = super.getTAG();

    /**
     * Brand codes compared with PaymentInfo.getBrand() in cardBrandAppearance; any other code gets
     * no icon.
     */
    private final String CODE_VISA = "V";
    private final String CODE_MASTER = "M";
    private final String CODE_JCB = "J";
    private final String CODE_AMEX = "A";
    private final String CODE_DINERS = "D";

    @Override
    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void showError(Throwable e) {
        // Closes the loading dialog opened by finishActivityInSBPS before the shared error
        // handling runs, so a failed request doesn't leave it on screen.
        dismissLoadingDialog();
        processRequestError(e);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        super.initView();
        ((LinearLayout)findViewById(R.id.ll_left)).setVisibility(View.GONE);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // areEqual is null-safe, so a missing bundle or CARD_LOGO extra leaves the brand bar as
        // the layout defines it.
        if(Intrinsics.areEqual(bundle != null ? bundle.getString(Constants.INSTANCE.getCARD_LOGO()) : null, Constants.INSTANCE.getCARD_LOGO_VISIBLE())) {
            ConstraintLayout cl_card_brand = (ConstraintLayout)findViewById(R.id.cl_card_brand);
            Intrinsics.checkNotNullExpressionValue(cl_card_brand, "cl_card_brand");
            cl_card_brand.setVisibility(View.VISIBLE);
        }

        WebView webView = (WebView)findViewById(R.id.web_view);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // End pages are caught as resource loads, and each page start decides whether the brand
        // bar shows.
        webView.setWebViewClient(new MyWebViewClient(this) {
            @Override
            public void onLoadResource(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");

                Log.d(SbpsActivity.this.getTAG(), "onLoadResource::url:: " + url);

                Common common = Common.INSTANCE;
                // A case-sensitive substring test, so a URL with query text after the success URL
                // still matches; a matched URL is not passed to the base client.
                if(StringsKt.contains(url, common.getSbpsErrorUrl(), false)
                        || StringsKt.contains(url, common.getSbpsSuccessUrl(), false)
                        || StringsKt.contains(url, common.getSbpsCancelUrl(), false)) {

                    SbpsActivity.this.finishActivityInSBPS(url);
                } else {
                    super.onLoadResource(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");

                Log.d(SbpsActivity.this.getTAG(), "onPageStarted::url:: " + url);

                // The favicon is replaced with null when handed to the base client.
                super.onPageStarted(view, url, null);

                Common common = Common.INSTANCE;
                // Exact equality here: only the change-card and receive pages show the brand bar,
                // and any other page start hides it, overriding the setting made in initView.
                if (Intrinsics.areEqual(url, common.getSbpsChangeCardUrl()) || Intrinsics.areEqual(url, common.getSbpsReceiveUrl())) {
                    ConstraintLayout cl_card_brand = (ConstraintLayout) SbpsActivity.this.findViewById(R.id.cl_card_brand);
                    Intrinsics.checkNotNullExpressionValue(cl_card_brand, "cl_card_brand");
                    cl_card_brand.setVisibility(View.VISIBLE);
                } else {
                    ConstraintLayout cl_card_brand = (ConstraintLayout) SbpsActivity.this.findViewById(R.id.cl_card_brand);
                    Intrinsics.checkNotNullExpressionValue(cl_card_brand, "cl_card_brand");
                    cl_card_brand.setVisibility(View.GONE);
                }
            }
        });

        // Brand icons are set once per initView from the stored payment setting; the bar holding
        // them is toggled on its own.
        cardBrandAppearance();
    }

    @Override
    public void loadUrl() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing TARGET_URL falls back to the empty default, so a missing value and an
            // empty value both throw below.
            String targetUrl = bundle.getString(Constants.INSTANCE.getTARGET_URL(), "");
            if (targetUrl != null) {
                if (Intrinsics.areEqual(targetUrl, "")) {
                    throw new IllegalStateException("should put extra Constants.TARGET_URL.");
                } else {
                    // The cookie is set for the target URL before loading, so the first request
                    // already carries the auth token.
                    synCookies(this, targetUrl, "MD_AUTH_TOKEN=" + MyApplication.Companion.getAuthToken());
                    Intent getIntentSecond = getIntent();
                    Intrinsics.checkNotNullExpressionValue(getIntentSecond, "intent");
                    Bundle bundleSecond = getIntentSecond.getExtras();
                    if (bundleSecond != null) {
                        // An empty or missing params extra means a plain GET; any other value
                        // becomes the POST body.
                        String httpRequestBodyParams = bundleSecond.getString(Constants.INSTANCE.getKEY_WORD_PAYMENT_PARAMS(), "");
                        if (httpRequestBodyParams != null) {
                            if (Intrinsics.areEqual(httpRequestBodyParams, "")) {
                                ((WebView)findViewById(R.id.web_view)).loadUrl(targetUrl);
                            } else {
                                WebView postWebView = (WebView)findViewById(R.id.web_view);

                                // The string is sent unchanged as UTF-8 bytes; for example
                                // "a=1&b=2" becomes a 7-byte body.
                                byte[] postData = httpRequestBodyParams.getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(postData, "(this as java.lang.String).getBytes(charset)");
                                postWebView.postUrl(targetUrl, postData);
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void load(boolean isLoaded) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is built and started before super.onCreate, so finishActivityInSBPS and
        // the card callbacks find it set.
        setPresenter(new WebPresenter(new ApiRepositoryImpl(this), this,
                SchedulerProvider.INSTANCE, WebUseCaseImpl.INSTANCE));
        getPresenter().start();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRecievedCardInfoList() {
        // When there is no main card, or the main card has no confirmedAt, a confirm-card request
        // runs first; its reply arrives in onRecievedPostConfirmCard, which joins the same
        // completeGetData path.
        CardInfo mainCardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
        Object confirmedAt = mainCardInfo != null ? mainCardInfo.getConfirmedAt() : null;
        if(confirmedAt != null) {
            completeGetData();
        } else {
            getPresenter().requestPostConfirmCard(this);
        }
    }

    @Override
    public void onRecievedPostConfirmCard() {
        completeGetData();
    }

    @Override
    public void setToolbarTitle() {
        setToolbarTitle(R.string.sasatto_pay);
    }

    @Override
    public void backPage() {

    }

    /**
     * Shows one icon per payment info whose brand is one of the five codes; a null payment setting
     * or an unknown code changes nothing, and a repeated brand only sets the same icon visible
     * again.
     */
    private final void cardBrandAppearance() {
        PaymentSetting paymentSetting = MyApplication.Companion.getPaymentSettingStore().getPaymentSetting();
        if (paymentSetting != null) {
            Iterator<PaymentInfo> paymentInfoIterator = paymentSetting.getOffice().getPaymentInfoList().iterator();
            while (true) {
                String viewName;
                String paymentBrand;
                // Skips entries with unknown brands and returns when the list is used up, so the
                // branch below only sees the five known codes.
                do {
                    if (!paymentInfoIterator.hasNext()) {
                        return;
                    }
                    PaymentInfo paymentInfo = paymentInfoIterator.next();
                    paymentBrand = paymentInfo.getBrand();
                } while (!Intrinsics.areEqual(paymentBrand, this.CODE_VISA) && !Intrinsics.areEqual(paymentBrand, this.CODE_MASTER) && !Intrinsics.areEqual(paymentBrand, this.CODE_JCB) && !Intrinsics.areEqual(paymentBrand, this.CODE_AMEX) && !Intrinsics.areEqual(paymentBrand, this.CODE_DINERS));

                ImageView imageView;
                if (Intrinsics.areEqual(paymentBrand, this.CODE_VISA)) {
                    imageView = (ImageView)this.findViewById(R.id.iv_visa);
                    viewName = "iv_visa";
                } else if (Intrinsics.areEqual(paymentBrand, this.CODE_MASTER)) {
                    imageView = (ImageView)this.findViewById(R.id.iv_master);
                    viewName = "iv_master";
                } else if (Intrinsics.areEqual(paymentBrand, this.CODE_JCB)) {
                    imageView = (ImageView)this.findViewById(R.id.iv_jcb);
                    viewName = "iv_jcb";
                } else if (Intrinsics.areEqual(paymentBrand, this.CODE_AMEX)) {
                    imageView = (ImageView)this.findViewById(R.id.iv_american);
                    viewName = "iv_american";
                } else {
                    if (!Intrinsics.areEqual(paymentBrand, this.CODE_DINERS)) {
                        continue;
                    }

                    imageView = (ImageView)this.findViewById(R.id.iv_diners);
                    viewName = "iv_diners";
                }

                Intrinsics.checkNotNullExpressionValue(imageView, viewName);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called from onLoadResource with the end-page URL. An invoice-error launch closes the screen
     * at once. Any other launch hides the WebView, shows a loading dialog and fetches the card
     * list, and the callback carries the flow on.
     */
    final void finishActivityInSBPS(String url) {
        if (getIntent().getBooleanExtra(Constants.INSTANCE.getKEY_WORD_CALL_SBPS_FROM_INVOICE_ERROR(), false)) {
            // Only an exact success URL sets RESULT_OK. Error, cancel, or a success URL with extra
            // text finish with the default result, which Android reports as RESULT_CANCELED.
            if (Intrinsics.areEqual(url, Common.INSTANCE.getSbpsSuccessUrl())) {
                this.setResult(Activity.RESULT_OK);
            }
            this.finish();
        } else {
            ((WebView)this.findViewById(R.id.web_view)).setVisibility(View.GONE);
            this.showLoadingDialog(R.string.content_loading);
            getPresenter().requestGetCardInfoList(this);
        }
    }

    private final void goToMyPageActivity() {
        Intent intent = new Intent(this, (Class<?>)MypageActivity.class);
        // CLEAR_TOP reuses an existing MypageActivity in the task and finishes the activities
        // above it; this method does not call finish itself.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private final void goToPaymentCautionActivity() {
        // Open payment screens are closed first so that only the new one remains, then this screen
        // finishes too.
        finishPaymentActivity();
        Intent intent = new Intent(this, (Class<?>)PaymentCautionActivity.class);
        startActivity(intent);
        finish();
    }

    private final void goToPaymentHomeActivity() {
        finishPaymentActivity();
        Intent intent = new Intent(this, (Class<?>)PaymentHomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * An existing main card wins. Without one, a patient whose payment-use permission equals the
     * NG code goes to my page. Missing MyData or patient data falls through to the caution screen.
     */
    private final void completeGetData() {
        dismissLoadingDialog();
        boolean exists = existsCardInfo();
        if (exists) {
            goToPaymentHomeActivity();
        } else {
            MyData.PatientData patient = null;
            MyData myData = LiveDataMyData.Companion.get().getValue();
            if (myData != null) {
                patient = myData.getPatient();
            }
            if (patient != null && Intrinsics.areEqual(patient.getPaymentUsePermission(), Constants.INSTANCE.getCODE_PAYMENT_USE_PERMISSION_NG())) {
                goToMyPageActivity();
            } else {
                goToPaymentCautionActivity();
            }
        }
    }

    private final boolean existsCardInfo() {
        CardInfo item = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
        // True only for a non-null main card that isEmptyCardInfo does not flag.
        return item != null && !item.isEmptyCardInfo();
    }

    private final void finishPaymentActivity() {
        Iterator<Activity> activityIterator = MyApplication.Companion.getActivityList().iterator();

        // Finishes each tracked PaymentPhone, PaymentCaution or PaymentHome activity in the
        // app-wide list and leaves other activities alone.
        while (activityIterator.hasNext()) {
            Activity activity = activityIterator.next();
            if (activity instanceof PaymentPhoneActivity || activity instanceof PaymentCautionActivity || activity instanceof PaymentHomeActivity) {
                activity.finish();
            }
        }

    }

}
