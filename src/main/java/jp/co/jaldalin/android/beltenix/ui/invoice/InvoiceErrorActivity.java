/*
 * Shows the card-error screen that appears after a failed payment and offers three exits: register
 * a different card, phone the hospital, or return home. On creation a presenter is built and asked
 * for bills behind a loading dialog, and the view callbacks dismiss that dialog. The change-card
 * button opens SbpsActivity for a result, and onActivityResult handles the success. On success it
 * stores the bill carried by this screen's intent, reopens InvoiceActivity and finishes. The call
 * button either opens the dialer for the office inquiry number or shows a "calls not supported"
 * notice.
 */
package jp.co.jaldalin.android.beltenix.ui.invoice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentOfficeData;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceErrorContract;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceErrorContract.Presenter;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceErrorPresenter;
import jp.co.jaldalin.android.beltenix.ui.common.SbpsActivity;
import jp.co.jaldalin.android.beltenix.ui.home.HomeActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

/**
 * クレカ確認画面
 */
public final class InvoiceErrorActivity extends TopNavActivity implements InvoiceErrorContract.View {

    /**
     * Initialized from the base class implementation, then returned by the getTAG override below
     * and used as the log tag in toCall.
     */
    private String TAG = super.getTAG();
    public Presenter presenter;
    private boolean isAutoMoveInvoiceActivity;

    /**
     * The list is ignored. The bill request only needs to end the loading dialog that onCreate
     * opened.
     */
    public void receiveBills(List<Bill> bills) {
        this.dismissLoadingDialog();
    }

    /**
     * Closes the loading dialog before the error handling runs, so the dialog does not stay over
     * an error display.
     */
    public void showError(Throwable e) {
        this.dismissLoadingDialog();
        this.processRequestError(e);
    }

    public void load(boolean isLoaded) {
    }

    public boolean isAutoMoveInvoiceActivity() {
        return this.isAutoMoveInvoiceActivity;
    }

    public void setAutoMoveInvoiceActivity(boolean isAutoMoveInvoiceActivity) {
        this.isAutoMoveInvoiceActivity = isAutoMoveInvoiceActivity;
    }

    public String getTAG() {
        return this.TAG;
    }

    public void setTAG(String tag) {
        TAG = tag;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    public int getContentViewId() {
        return R.layout.activity_invoice_error;
    }

    /**
     * Sets the hospital name as the title, which stays empty when the office information or office
     * is absent. It then wires the close button and, through errorCard, the change-card and call
     * buttons.
     */
    public void initView() {
        OfficeInformation officeInformation = LiveDataOfficeInformation.Companion.get().getValue();
        String hospitalName = null;
        if (officeInformation != null) {
            OfficeInformation.Office office = officeInformation.getOffice();
            if (office != null) {
                hospitalName = office.getName();
            }
        }
        TextView tv_top_title = findViewById(R.id.tv_top_title);
        if (tv_top_title != null) {
            tv_top_title.setText((CharSequence)hospitalName);
        }

        ImageView iv_home_close = findViewById(R.id.iv_home_close);
        OnClickExtentionsKt.setSafeClickListener(iv_home_close, new CloseClickListener());
        errorCard();
    }

    /**
     * Unlike the completion screen, this only relies on CLEAR_TOP and SINGLE_TOP to clear
     * activities above an existing HomeActivity, then finishes itself.
     */
    private final void backHome() {
        final Intent backHomeIntent = new Intent(this, HomeActivity.class);
        backHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backHomeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(backHomeIntent);
        finish();
    }

    /**
     * Groups the two recovery actions offered on the error screen.
     */
    private final void errorCard() {
        ImageView iv_change_card = findViewById(R.id.iv_change_card);
        OnClickExtentionsKt.setSafeClickListener(iv_change_card, new ChangeCardClickListener());
        ImageView iv_call_hospital = findViewById(R.id.iv_call_hospital);
        OnClickExtentionsKt.setSafeClickListener(iv_call_hospital, new CallHospitalClickListener());
    }

    /**
     * The presenter is created and started first, and the loading dialog is shown before
     * requestBills, so that receiveBills or showError has a dialog to dismiss. All of this runs
     * before super.onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {
        this.setPresenter(new InvoiceErrorPresenter(new ApiRepositoryImpl(this), this, SchedulerProvider.INSTANCE));
        this.getPresenter().start();
        this.showLoadingDialog(R.string.content_loading);
        this.getPresenter().requestBills(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles two request codes: card re-registration through SBPS, and return from the dialer.
     * Any other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.INSTANCE.getCODE_TO_CALL_SETTING_SBPS()) {
            // -1 is RESULT_OK. A cancelled or failed card registration leaves this screen open.
            if (resultCode == -1) {
                this.setResult(-1);
                // The bill to pay comes from this screen's own launch intent. When it is present
                // it goes back into the bills store before InvoiceActivity opens, so that screen
                // can pick it up again.
                Serializable serializableExtra = this.getIntent().getSerializableExtra(Constants.INSTANCE.getEXTRA_KEY_BILL());
                if (serializableExtra instanceof Bill) {
                    Bill bill = (Bill)serializableExtra;
                    MyApplication.Companion.getBillsStore().insertBill(bill);
                    this.startActivity(new Intent(this, InvoiceActivity.class));
                }

                // Finishes on every successful card registration, even when no bill was carried
                // and nothing new was started.
                this.finish();
            }
            return;
        } else if (requestCode != Constants.INSTANCE.getCODE_TO_CALL_DENTIST()) {
            return;
        }
        // After the dialer returns, starts a new activity from this screen's original intent. This
        // instance is not finished here.
        Intent oldIntent = this.getIntent();
        this.startActivity(oldIntent);
    }

    /**
     * Does nothing silently if the payment setting, its office or the inquiry number is null, so a
     * tap can have no visible effect.
     */
    private final void toCall() {
        PaymentSetting paymentSetting = MyApplication.Companion.getPaymentSettingStore().getPaymentSetting();
        if (paymentSetting != null) {
            PaymentOfficeData office = paymentSetting.getOffice();
            if (office != null) {
                String inquiryTel = office.getInquiryTel();
                if (inquiryTel != null) {
                    try {

                        Intent intent = new Intent();
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                        // but does not place the call. The result comes back under
                        // CODE_TO_CALL_DENTIST.
                        intent.setAction("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + inquiryTel));
                        this.startActivityForResult(intent, Constants.INSTANCE.getCODE_TO_CALL_DENTIST());
                    } catch (ActivityNotFoundException e) {
                        String tag = this.getTAG();
                        e.printStackTrace();
                        Log.e(tag, "kotlin.Unit");
                        Common common = Common.INSTANCE;
                        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                        common.showCallNotSupport(this, supportFragmentManager);
                    }

                }
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is back. After backHome the event still goes to super, so the default back
        // handling also runs.
        if (keyCode == 4) {
            this.backHome();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wraps backHome as a one-argument Kotlin function for setSafeClickListener.
     */
    final class CloseClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
        CloseClickListener() {
            super(1);
        }

        public final Unit invoke(ImageView it) {
            InvoiceErrorActivity.this.backHome();
            return Unit.INSTANCE;
        }
    }

    final class ChangeCardClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
        ChangeCardClickListener() {
            super(1);
        }

        /**
         * Opens the SBPS card-entry screen for a result, with the card logo visible, the SBPS
         * receive URL and its parameters. The extra flag set to true tells that screen the call
         * came from the error screen.
         */
        public final Unit invoke(ImageView it) {
            Intent intent = new Intent(InvoiceErrorActivity.this, SbpsActivity.class);
            intent.putExtra(Constants.INSTANCE.getCARD_LOGO(), Constants.INSTANCE.getCARD_LOGO_VISIBLE());
            intent.putExtra(Constants.INSTANCE.getTARGET_URL(), Common.INSTANCE.getSbpsReceiveUrl());
            intent.putExtra(Constants.INSTANCE.getKEY_WORD_PAYMENT_PARAMS(), Common.INSTANCE.getSBPSReceiveParams());
            intent.putExtra(Constants.INSTANCE.getKEY_WORD_CALL_SBPS_FROM_INVOICE_ERROR(), true);
            InvoiceErrorActivity.this.startActivityForResult(intent, Constants.INSTANCE.getCODE_TO_CALL_SETTING_SBPS());
            return Unit.INSTANCE;
        }
    }

    /**
     * 病院へ電話する共通処理
     */
    final class CallHospitalClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
        CallHospitalClickListener() {
            super(1);
        }

        /**
         * Checks telephony support first, so devices without it get the notice directly. The
         * dialer path in toCall still catches a missing dialer app.
         */
        public final Unit invoke(ImageView it) {
            if (Common.INSTANCE.isTelephonySupport(InvoiceErrorActivity.this)) {
                InvoiceErrorActivity.this.toCall();
            } else {
                FragmentActivity activity = InvoiceErrorActivity.this;
                Common common = Common.INSTANCE;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                common.showCallNotSupport(activity, supportFragmentManager);
            }
            return Unit.INSTANCE;
        }
    }
}
