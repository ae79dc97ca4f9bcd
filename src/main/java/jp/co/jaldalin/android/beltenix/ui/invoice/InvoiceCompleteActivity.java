/*
 * Shows the payment-complete screen and lets the user go home or open the receipt, unless the
 * bills store still holds an unsettled bill. In that case the screen switches to an "another
 * invoice" layout and, after a fixed delay, opens InvoiceActivity for that bill. initView reads
 * the receipt extras and the shared office information, then picks the layout and wires the click
 * listeners. The back key, a left-to-right swipe and the home button all reach backHome, which
 * finishes every other activity in the application's activity list before starting HomeActivity.
 */
package jp.co.jaldalin.android.beltenix.ui.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation;
import jp.co.jaldalin.android.beltenix.ui.common.ImageViewActivity;
import jp.co.jaldalin.android.beltenix.ui.common.PdfViewActivity;
import jp.co.jaldalin.android.beltenix.ui.home.HomeActivity;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

/**
 * 決済完了画面
 * 他に決済すべき請求があるかどうかで画面構成が異なる
 */
public final class InvoiceCompleteActivity extends TopNavActivity {

    private boolean isAutoMoveInvoiceActivity = false;

    public InvoiceCompleteActivity() {}

    public boolean isAutoMoveInvoiceActivity() {
        return this.isAutoMoveInvoiceActivity;
    }

    public void setAutoMoveInvoiceActivity(boolean isAutoMoveInvoiceActivity) {
        this.isAutoMoveInvoiceActivity = isAutoMoveInvoiceActivity;
    }

    /**
     * Runs in a fixed order: read the receipt extras, set the title, switch to the another-invoice
     * layout if needed, then attach listeners. Listeners are attached in both layouts, but
     * anotherInvoice hides the two buttons first.
     */
    public void initView() {
        Intent intent = this.getIntent();
        String receiptUrl = intent.getStringExtra(Constants.INSTANCE.getKEY_WORD_RECIPT_URL());
        // A missing receipt type falls back to 0, and ReceiptClickListener opens nothing when the
        // type matches neither receipt constant.
        int receiptType = this.getIntent().getIntExtra(Constants.INSTANCE.getKEY_WORD_RECIPT_TYPE(), 0);
        String hospitalName = null;
        // The hospital name stays null if the shared office information or its office is absent.
        OfficeInformation officeInformation = LiveDataOfficeInformation.Companion.get().getValue();
        if (officeInformation != null) {
            OfficeInformation.Office office = officeInformation.getOffice();
            if (office != null) {
                hospitalName = office.getName();
            }
        }

        TextView tv_top_title = findViewById(R.id.tv_top_title);
        if (tv_top_title != null) {
            // Passing null leaves the title text empty.
            tv_top_title.setText((CharSequence)hospitalName);
        }

        // A non-null bill means another payment is still due, so the screen runs the timed
        // hand-off to InvoiceActivity.
        Bill bill = MyApplication.Companion.getBillsStore().getUnsettledFirstBill();
        if (bill != null) {
            this.anotherInvoice(bill);
        }
        ImageView iv_back_home = findViewById(R.id.iv_back_home);
        OnClickExtentionsKt.setSafeClickListener(iv_back_home, new BackHomeClickListener());

        ImageView iv_receipt = findViewById(R.id.iv_receipt);
        OnClickExtentionsKt.setSafeClickListener(iv_receipt, new ReceiptClickListener(receiptType, receiptUrl));

    }

    public void load(boolean isLoaded) {
    }

    public int getContentViewId() {
        return R.layout.activity_invoice_complete;
    }

    /**
     * Returns to the home screen. CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity
     * instead of stacking a new one.
     */
    private final void backHome() {
        Intent backHomeIntent = new Intent(this, HomeActivity.class);
        backHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backHomeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 自画面以外のActivityを終了させる
        Iterator iterator = MyApplication.Companion.getActivityList().iterator();

        // Finishes every tracked activity except instances of this class. This one is finished
        // after the home intent starts, so the user is never left with an empty stack.
        while(iterator.hasNext()) {
            Activity acc = (Activity)iterator.next();
            if (!(acc instanceof InvoiceCompleteActivity)) {
                acc.finish();
            }
        }

        this.startActivity(backHomeIntent);
        this.finish();
    }

    /**
     * 複数の決済がある場合、自動的に次の決済の受付画面へ遷移させます
     */
    private final void anotherInvoice(final Bill bill) {
        // Swaps the completion message for the "other invoice" message and hides both buttons, so
        // the timed transition below is the only forward path.
        TextView tv_invoice_complete = findViewById(R.id.tv_invoice_complete);
        tv_invoice_complete.setVisibility(View.GONE);
        TextView tv_invoice_other = findViewById(R.id.tv_invoice_other);
        tv_invoice_other.setVisibility(View.VISIBLE);
        //他のまてもナビゲーションを表示させないので次画面以外の操作を不可にする
        ImageView iv_back_home = findViewById(R.id.iv_back_home);
        iv_back_home.setVisibility(View.GONE);
        ImageView iv_receipt = findViewById(R.id.iv_receipt);
        iv_receipt.setVisibility(View.GONE);

        // Posting to the main looper with a delay keeps this screen visible for the
        // WAIT_VALUE_MOVE_INVOICE_ACTIVITY milliseconds before the runnable runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent(InvoiceCompleteActivity.this, InvoiceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passes the unsettled bill found in initView, so InvoiceActivity opens on that
                // specific bill.
                intent.putExtra(Constants.INSTANCE.getKEY_WORD_TARGET_BILL(), bill);
                InvoiceCompleteActivity.this.startActivity(intent);
                // Finishing here keeps the completion screen from staying under the next invoice
                // screen.
                InvoiceCompleteActivity.this.finish();
            }
        }, Constants.INSTANCE.getWAIT_VALUE_MOVE_INVOICE_ACTIVITY());
    }

    /**
     * A left-to-right swipe acts the same as the home button.
     */
    public void onLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.backHome();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. It is consumed with true, so the default back handling never
        // runs and backHome alone decides the navigation.
        if (keyCode == 4) {
            this.backHome();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Wraps backHome as a one-argument Kotlin function so it can be passed to
     * setSafeClickListener. super(1) declares arity 1.
     */
    final class BackHomeClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
        BackHomeClickListener() {
            super(1);
        }

        public final Unit invoke(ImageView it) {
            InvoiceCompleteActivity.this.backHome();
            return Unit.INSTANCE;
        }
    }

    /**
     * Captures the receipt type and URL read in initView and opens a viewer that matches the type.
     */
    final class ReceiptClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
        final String receiptUrl;
        final int receiptType;

        ReceiptClickListener(int receiptType, String receiptUrl) {
            super(1);
            this.receiptUrl = receiptUrl;
            this.receiptType = receiptType;
        }

        public Unit invoke(ImageView it) {

            Class cls;
            // The receipt type picks the viewer: for example, a type equal to RECEIPT_PDF opens
            // PdfViewActivity, and one equal to RECEIPT_JPEG opens ImageViewActivity.
            if (this.receiptType == Constants.INSTANCE.getRECEIPT_JPEG()) {
                cls = ImageViewActivity.class;
            } else if (this.receiptType == Constants.INSTANCE.getRECEIPT_PDF()) {
                cls = PdfViewActivity.class;
            } else {
                // Any other type, including the 0 fallback when it matches neither constant, makes
                // the tap do nothing.
                return Unit.INSTANCE;
            }
            final Activity activity = InvoiceCompleteActivity.this;
            Intent intent = new Intent(InvoiceCompleteActivity.this, cls);
            final Bundle bundle = new Bundle();
            // The viewer gets the receipt URL, which may be null if the extra was missing, and a
            // fixed toolbar title resource.
            bundle.putString(Constants.INSTANCE.getTARGET_URL(), this.receiptUrl);
            bundle.putInt(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID(), R.string.attend_hospital_history);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return Unit.INSTANCE;
        }

    }
}
