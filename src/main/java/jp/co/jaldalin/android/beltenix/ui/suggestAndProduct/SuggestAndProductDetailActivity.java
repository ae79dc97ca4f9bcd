/*
 * Shows one suggestion or product fetched by id. onCreate builds and starts the presenter before
 * super.onCreate. initView reads the id and an is-product flag from the intent, shows a loading
 * dialog and asks the presenter for the matching detail. receivedAfter() takes the result, rejects
 * any null field, fills the views through setDetailData and closes the dialog; showError() closes
 * the dialog and passes the error to processRequestError.
 */
package jp.co.jaldalin.android.beltenix.ui.suggestAndProduct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.display.SuggestAndProductDetailData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct.SuggestAndProductDetailContract;
import jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct.SuggestAndProductDetailPresenter;
import jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct.SuggestAndProductDetailUseCaseImpl;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ご提案＆商品の詳細画面
 */
public final class SuggestAndProductDetailActivity
        extends TopNavActivity
        implements SuggestAndProductDetailContract.View {
    private String TAG = super.getTAG();

    public SuggestAndProductDetailContract.Presenter presenter;

    /**
     * Fills every detail view from values already checked for null. The arguments are, in order:
     * catch copy, image URL, name, description, price, tags and caution. Tag slots are filled by
     * position only, so slots beyond the end of the list keep the visibility set in the layout.
     */
    private final void setDetailData(String str, String str2, String str3, String str4, int i, List<String> list, String str5) {
        TextView tagView;
        TextView textView;
        TextView textView2 = (TextView) findViewById(R.id.tv_catch_copy);
        textView2.setText(str);
        // A blank or whitespace-only URL skips the Glide load and leaves the image view as laid
        // out.
        if (!str2.trim().isEmpty()) {
            Glide.with(getApplicationContext()).asDrawable().load(str2).into((ImageView) findViewById(R.id.iv_product));
        }
        TextView textView3 = (TextView) findViewById(R.id.tv_name);
        textView3.setText(str3);
        TextView textView4 = (TextView) findViewById(R.id.tv_description);
        textView4.setText(str4);
        TextView textView5 = (TextView) findViewById(R.id.tv_price);
        // The price is passed as the only argument to the format string from Constants; for
        // example, 1500 is boxed to Integer 1500 and inserted there.
        String payment_amount = Constants.INSTANCE.getSTR_FORMAT_PAYMENT_AMOUNT();
        Object[] objArr = {Integer.valueOf(i)};
        String str6 = String.format(payment_amount, Arrays.copyOf(objArr, objArr.length));
        textView5.setText(str6);
        TextView textView6 = (TextView) findViewById(R.id.tv_caution);
        textView6.setText(str5);
        // タグは先頭から最大5件まで表示する
        Iterator<String> it = list.iterator();
        // i2 is the 0-based position of the current tag and picks the slot from tv_tag1 to
        // tv_tag5.
        int i2 = 0;
        while (it.hasNext()) {
            String next = it.next();
            switch (i2) {
                case 0:
                    textView = (TextView) findViewById(R.id.tv_tag1);
                    textView.setText(next);
                    tagView = (TextView) findViewById(R.id.tv_tag1);
                    break;
                case 1:
                    textView = (TextView) findViewById(R.id.tv_tag2);
                    textView.setText(next);
                    tagView = (TextView) findViewById(R.id.tv_tag2);
                    break;
                case 2:
                    textView = (TextView) findViewById(R.id.tv_tag3);
                    textView.setText(next);
                    tagView = (TextView) findViewById(R.id.tv_tag3);
                    break;
                case 3:
                    textView = (TextView) findViewById(R.id.tv_tag4);
                    textView.setText(next);
                    tagView = (TextView) findViewById(R.id.tv_tag4);
                    break;
                case 4:
                    textView = (TextView) findViewById(R.id.tv_tag5);
                    textView.setText(next);
                    tagView = (TextView) findViewById(R.id.tv_tag5);
                    break;
                // From the sixth tag on there is no slot, so tagView stays null and nothing is
                // shown, but the loop keeps going. With seven tags, positions 0 to 4 are shown and
                // positions 5 and 6 are skipped.
                default:
                    tagView = null;
                    break;
            }
            // Each filled slot is made visible explicitly here.
            if (tagView != null) {
                tagView.setVisibility(View.VISIBLE);
            }
            i2++;
        }
    }

    @Override
    public void receivedAfter(SuggestAndProductDetailData data) {
        // Every nullable field is checked before anything is displayed. A single null aborts with
        // NullPointerException, so no view is left partly updated.
        String catchCopy = data.getCatchCopy();
        if (catchCopy == null) {
            throw new NullPointerException();
        }
        String url = data.getUrl();
        if (url == null) {
            throw new NullPointerException();
        }
        String name = data.getName();
        if (name == null) {
            throw new NullPointerException();
        }
        String description = data.getDescription();
        if (description == null) {
            throw new NullPointerException();
        }
        int price = data.getPrice();
        List<String> tags = data.getTags();
        if (tags == null) {
            throw new NullPointerException();
        }
        String caution = data.getCaution();
        if (caution == null) {
            throw new NullPointerException();
        }
        // The dialog is dismissed only after the views are filled. If a null check throws, this
        // line is not reached and the dialog stays open.
        setDetailData(catchCopy, url, name, description, price, tags, caution);
        dismissLoadingDialog();
    }

    @Override
    public void setPresenter(SuggestAndProductDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTAG(String str) {
        this.TAG = str;
    }

    @Override
    public void showError(Throwable e) {
        dismissLoadingDialog();
        processRequestError(e);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_suggest_and_product_detail;
    }

    @Override
    public SuggestAndProductDetailContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.suggestion_from_hospital);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras, no loading dialog is shown and no request is sent.
        if (extras != null) {
            showLoadingDialog(R.string.content_loading);
            // getInt returns 0 when the id key is missing, so the request is still sent, with id
            // 0.
            int i = extras.getInt(Constants.INSTANCE.getEXTRA_KEY_SUGGEST_AND_PRODUCT_ID());
            // The is-product flag defaults to false, so when it is missing a suggestion is
            // requested rather than a product.
            if (extras.getBoolean(Constants.INSTANCE.getEXTRA_KEY_SUGGEST_AND_PRODUCT_IS_PRODUCT())) {
                getPresenter().requestGetProductDetail(this, i);
            } else {
                getPresenter().requestGetSuggestDetail(this, i);
            }
        }
        // The back area closes the screen. The Kotlin function type needs Unit.INSTANCE as its
        // return value.
        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout layout) {
                SuggestAndProductDetailActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void load(boolean z) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The presenter is set and started before super.onCreate. initView calls getPresenter()
        // and would get null if it ran before this line.
        setPresenter(new SuggestAndProductDetailPresenter(new ApiRepositoryImpl(this), this, SchedulerProvider.INSTANCE, SuggestAndProductDetailUseCaseImpl.INSTANCE));
        getPresenter().start();
        super.onCreate(bundle);
    }
}
