/*
 * Shows the patient's mobile number partly hidden and offers two actions: continuing to the
 * card-receive flow in SbpsActivity, or dialing the office's inquiry number. Both the number and
 * the office data are read from the stored payment setting, and any missing level of it leaves the
 * matching part doing nothing. After the dialer returns, the screen restarts itself so it is built
 * again from the current stored data.
 */
package jp.co.jaldalin.android.beltenix.ui.payment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentOfficeData;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentPatientData;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.ui.common.SbpsActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class PaymentPhoneActivity extends TopNavActivity {
    private String TAG = super.getTAG();
    @Override
    public int getContentViewId() {
        return R.layout.activity_payment_phone;
    }

    @Override
    public String getTAG() {
        return this.TAG;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.sasatto_pay);

        setPatientNumber();

        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), new Function1<LinearLayout, Unit>() {
            public Unit invoke(LinearLayout ll) {
                finish();
                return Unit.INSTANCE;
            }
        });

        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_next), new Function1<ImageView, Unit>() {
            public Unit invoke(ImageView iv) {
                Intent intent = new Intent(PaymentPhoneActivity.this, SbpsActivity.class);
                // Same card-receive request as the update button on the payment home screen: logo
                // flag, receive URL and receive params.
                intent.putExtra(Constants.INSTANCE.getCARD_LOGO(), Constants.INSTANCE.getCARD_LOGO_VISIBLE());
                intent.putExtra(Constants.INSTANCE.getTARGET_URL(), Common.INSTANCE.getSbpsReceiveUrl());
                intent.putExtra(Constants.INSTANCE.getKEY_WORD_PAYMENT_PARAMS(), Common.INSTANCE.getSBPSReceiveParams());
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });

        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_call), new Function1<ImageView, Unit>() {
            public Unit invoke(ImageView iv) {
                // Devices without telephony get the not-supported message instead of an attempt to
                // open the dialer.
                if (Common.INSTANCE.isTelephonySupport(PaymentPhoneActivity.this)) {
                    toCall();
                } else {
                    Common.INSTANCE.showCallNotSupport(PaymentPhoneActivity.this, getSupportFragmentManager());
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void load(boolean isLoading) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the dialer request is handled; starting the same intent and finishing this instance
        // replaces the screen with a fresh copy that runs initView again.
        if (requestCode == Constants.INSTANCE.getCODE_TO_CALL_DENTIST()) {
            startActivity(getIntent());
            finish();
        }
    }

    //電話をかける
    private void toCall() {
        PaymentSetting paymentSetting = MyApplication.Companion.getPaymentSettingStore().getPaymentSetting();
        // A missing payment setting, office or inquiry number makes the tap do nothing, with no
        // message shown.
        if (paymentSetting == null) return;
        PaymentOfficeData office = paymentSetting.getOffice();
        if (office == null) return;
        String inquiry_tel = office.getInquiryTel();
        if (inquiry_tel == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + inquiry_tel));
            startActivityForResult(intent, Constants.INSTANCE.getCODE_TO_CALL_DENTIST());
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e(getTAG(), "kotlin.Unit");
            Common.INSTANCE.showCallNotSupport(this, getSupportFragmentManager());
        }
    }

    private void setPatientNumber() {
        PaymentSetting paymentSetting = MyApplication.Companion.getPaymentSettingStore().getPaymentSetting();
        // Any missing level (setting, patient or mobile number) returns early and leaves the
        // layout's default text.
        if (paymentSetting == null) return;
        PaymentPatientData patient = paymentSetting.getPatient();
        if (patient == null) return;
        String mobileTel = patient.getMobileTel();
        if (mobileTel == null) return;
        TextView tv_phone_number = findViewById(R.id.tv_phone_number);
        // Only the first three and the last four digits are shown, for example
        // 09012345678 gives 090 and 5678; a number with fewer than seven digits leaves the
        // layout's default text in place.
        String digits = mobileTel.replaceAll("[^0-9]", "");
        // Separators are stripped before counting, so "090-1234-5678" counts as 11 digits; with
        // exactly 7 digits, such as 1234567, the two parts 123 and 4567 show the whole number.
        if (digits.length() < 7) return;
        String p1 = digits.substring(0, 3);
        String p2 = digits.substring(digits.length() - 4);
        tv_phone_number.setText(getString(R.string.phone_format, p1, p2));
    }

    @Override
    public void setTAG(@NonNull String str) {
        this.TAG = str;
    }
}
