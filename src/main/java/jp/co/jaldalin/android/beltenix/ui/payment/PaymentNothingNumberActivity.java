/*
 * Shows a static payment notice with two exits: the back area closes this screen, and the home
 * icon returns to HomeActivity.
 */
package jp.co.jaldalin.android.beltenix.ui.payment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.ui.home.HomeActivity;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class PaymentNothingNumberActivity extends TopNavActivity {
    private String TAG = super.getTAG();
    @Override
    public int getContentViewId() {
        return R.layout.activity_payment_nothing_number;
    }

    @Override
    public String getTAG() {
        return this.TAG;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.sasatto_pay);

        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), new Function1<LinearLayout, Unit>() {
            public Unit invoke(LinearLayout ll) {
                finish();
                return Unit.INSTANCE;
            }
        });

        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_home), new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView imageView) {
                Intent intent = new Intent(PaymentNothingNumberActivity.this, HomeActivity.class);
                // With both flags, an existing HomeActivity in the task has the activities above
                // it closed and is reused instead of being created again; if none exists, a new
                // one starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void load(boolean isLoading) {

    }

    @Override
    public void setTAG(@NonNull String str) {
        this.TAG = str;
    }
}
