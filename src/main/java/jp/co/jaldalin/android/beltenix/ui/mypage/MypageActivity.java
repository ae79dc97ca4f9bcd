/*
 * My page screen showing the patient name and four action buttons: payment, payment history,
 * family registration and suggestions. initView fills tv_name from LiveDataMyData, hides all
 * buttons and registers the click handlers. load builds and starts a MypagePresenter and fetches
 * my data behind a loading dialog; onRestart fetches again. The buttons stay hidden until
 * recievedAfterGetCardInfoList reveals them, and it may hide the payment button again. The code
 * reads shared state from the LiveDataMyData, LiveDataAuth, SelfAndFamilyData and MyApplication
 * card info singletons, and getPresenter throws if load has not run.
 */
package jp.co.jaldalin.android.beltenix.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;

import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.ConfirmedCardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataAuth;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;
import jp.co.jaldalin.android.beltenix.presentation.mypage.MypageContract;
import jp.co.jaldalin.android.beltenix.presentation.mypage.MypagePresenter;
import jp.co.jaldalin.android.beltenix.presentation.mypage.MypageUseCaseImpl;
import jp.co.jaldalin.android.beltenix.ui.family.FamilyListActivity;
import jp.co.jaldalin.android.beltenix.ui.family.registration.FamilyRegistrationListActivity;
import jp.co.jaldalin.android.beltenix.ui.history.HistoryListActivity;
import jp.co.jaldalin.android.beltenix.ui.payment.PaymentCautionActivity;
import jp.co.jaldalin.android.beltenix.ui.payment.PaymentHomeActivity;
import jp.co.jaldalin.android.beltenix.ui.suggestAndProduct.SuggestAndProductListActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * マイページ画面
 */
public final class MypageActivity extends TopNavActivity implements MypageContract.View {

    /**
     * ログタグ表示用
     */
    private String TAG = super.getTAG();

    /**
     * プレゼンター
     */
    public MypageContract.Presenter presenter;

    /**
     * Presenter (UseCase, Repositoryなどプレゼンテーション向けのクラスコンポーネント)
     */
    @Override
    public void setPresenter(MypageContract.Presenter presenter) {
        if (presenter != null) {
            this.presenter = presenter;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        throw null;
    }

    /**
     * Presenter
     */
    @Override
    public MypageContract.Presenter getPresenter() {
        // Throws an uninitialized-property exception naming "presenter" until load has stored one,
        // so every handler that calls the presenter depends on load having run.
        MypageContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * ログ用表示タグ
     */
    @Override
    public String getTAG() {
        return this.TAG;
    }

    /**
     * ログ用表示タグ
     */
    @Override
    public void setTAG(String tag) {
        // A null tag is rejected by throwing and never stored.
        if (tag != null) {
            this.TAG = tag;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        throw null;
    }

    @Override
    public int getContentViewId() {
        // Every findViewById lookup in this class expects its view to come from this layout.
        return R.layout.activity_mypage;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.my_page);

        // The name is set only when MyData, its patient and the name are all non-null; otherwise
        // tv_name keeps whatever the layout gives it.
        MyData value = LiveDataMyData.Companion.get().getValue();
        if (value != null) {
            MyData.PatientData patient = value.getPatient();
            if (patient != null) {
                String name = patient.getName();
                if (name != null) {
                    TextView textView = (TextView) findViewById(R.id.tv_name);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_name");
                    textView.setText(name);
                }
            }
        }

        // ボタンの状態
        allImageVisibility(false);

        // リスナーの登録
        setListener();
    }

    /**
     * Registers five handlers. The ll_left handler finishes this activity; the other four handlers
     * are for the buttons that allImageVisibility hides and shows.
     */
    public final void setListener() {
        final class LeftClick extends Lambda implements Function1 {
            LeftClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((LinearLayout) o);
                return Unit.INSTANCE;
            }

            public void invoke(LinearLayout linearLayout) {
                MypageActivity.this.finish();
            }
        }
        Function1 leftClick = new LeftClick();
        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), leftClick);

        final class FamilyRegistrationClick extends Lambda implements Function1 {
            FamilyRegistrationClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ImageView) o);
                return Unit.INSTANCE;
            }

            public void invoke(ImageView imageView) {
                // Opens family registration with no extras and keeps My page on the back stack.
                MypageActivity.this.startActivity(new Intent(MypageActivity.this, FamilyRegistrationListActivity.class));
            }
        }
        Function1 familyRegistrationClick = new FamilyRegistrationClick();
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_mypage_family_registration), familyRegistrationClick);

        final class PaymentHistoryClick extends Lambda implements Function1 {
            PaymentHistoryClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ImageView) o);
                return Unit.INSTANCE;
            }

            public void invoke(ImageView imageView) {
                // 支払い履歴画面へ遷移する
                Activity activity = MypageActivity.this;
                Intent intent;
                // The family list is checked by size. If it has exactly one entry, payment history
                // opens directly for the current patient. Any other size, including 0 or 3, opens
                // FamilyListActivity tagged with KEY_FAMILY_HISTORY.
                if (SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo().size() == 1) {
                    intent = new Intent(activity, HistoryListActivity.class);
                    MyData myData = LiveDataMyData.Companion.get().getValue();
                    MyData.PatientData patient = myData != null ? myData.getPatient() : null;
                    // If MyData or the patient is missing, the id and name extras are put as null
                    // rather than left out.
                    intent.putExtra(Constants.INSTANCE.getKEY_PATIENT_ID(), patient != null ? patient.getId() : null);
                    intent.putExtra(Constants.INSTANCE.getKEY_PATIENT_NAME(), patient != null ? patient.getName() : null);
                } else {
                    intent = new Intent(activity, FamilyListActivity.class);
                    intent.putExtra(Constants.INSTANCE.getACTIVITY_KEY(), Constants.INSTANCE.getKEY_FAMILY_HISTORY());
                }
                activity.startActivity(intent);
            }
        }
        Function1 paymentHistoryClick = new PaymentHistoryClick();
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_mypage_payment_history), paymentHistoryClick);

        final class PaymentClick extends Lambda implements Function1 {
            PaymentClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ImageView) o);
                return Unit.INSTANCE;
            }

            public void invoke(ImageView imageView) {
                // API level 21 is Lollipop; on older devices the button only shows the
                // incompatibility dialog.
                if (Build.VERSION.SDK_INT >= 21) {
                    // This asks for another fetchMyData without a loading dialog, and the card
                    // check below reads the card store right away without waiting for that fetch.
                    MypageActivity.this.checkPayment();
                    // With no main card, the transition happens at once and leads to the caution
                    // screen. Otherwise the card is confirmed through the presenter behind a
                    // loading dialog, and recievedAfterPostConfirmCard performs the transition.
                    if (MyApplication.Companion.getCardInfoStore().getMainCardInfo() == null) {
                        MypageActivity.this.transitionActivityWithCheckCardInfo();
                    } else {
                        MypageActivity.this.showLoadingDialog(R.string.content_loading);
                        MypageActivity.this.getPresenter().requestPostConfirmCard(MypageActivity.this);
                    }
                    return;
                }
                Common common = Common.INSTANCE;
                androidx.fragment.app.FragmentManager supportFragmentManager = MypageActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                String string = MypageActivity.this.getResources().getString(R.string.msg_android_version_incompatible_lollipop);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…on_incompatible_lollipop)");
                // The no-finish dialog type is used, so the user stays on My page after it.
                common.showDialog(supportFragmentManager, Constants.INSTANCE.getDIALOG_TYPE_FAILURE_NO_FINISH(), string);
            }
        }
        Function1 paymentClick = new PaymentClick();
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_mypage_payment), paymentClick);

        final class SuggestionClick extends Lambda implements Function1 {
            SuggestionClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ImageView) o);
                return Unit.INSTANCE;
            }

            public void invoke(ImageView imageView) {
                // 歯の増やし方画面へ遷移する
                Activity activity = MypageActivity.this;
                Intent intent;
                // Same routing as payment history: exactly one family entry opens the suggestion
                // list for the current patient, and any other count opens FamilyListActivity
                // tagged with KEY_SUGGEST_AND_PRODUCT.
                if (SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo().size() == 1) {
                    intent = new Intent(activity, SuggestAndProductListActivity.class);
                    MyData myData = LiveDataMyData.Companion.get().getValue();
                    MyData.PatientData patient = myData != null ? myData.getPatient() : null;
                    intent.putExtra(Constants.INSTANCE.getKEY_PATIENT_ID(), patient != null ? patient.getId() : null);
                    intent.putExtra(Constants.INSTANCE.getKEY_PATIENT_NAME(), patient != null ? patient.getName() : null);
                } else {
                    intent = new Intent(activity, FamilyListActivity.class);
                    intent.putExtra(Constants.INSTANCE.getACTIVITY_KEY(), Constants.INSTANCE.getKEY_SUGGEST_AND_PRODUCT());
                }
                activity.startActivity(intent);
            }
        }
        Function1 suggestionClick = new SuggestionClick();
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_mypage_suggestion), suggestionClick);
    }

    @Override
    public void load(boolean isLoadCreate) {
        // プレゼンターの初期化
        setPresenter(new MypagePresenter(
                new ApiRepositoryImpl(this),
                this,
                SchedulerProvider.INSTANCE,
                MypageUseCaseImpl.INSTANCE)
        );
        // The presenter is started before prepareMyData, because prepareMyData calls getPresenter.
        getPresenter().start();

        prepareMyData();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the activity comes back from stopped, such as returning from the payment or
        // family screens, so the buttons and data are refreshed. This relies on load having
        // already stored a presenter.
        prepareMyData();
    }

    private void prepareMyData() {
        // The dialog is dismissed by showError or recievedAfterGetCardInfoList in this class.
        showLoadingDialog(R.string.content_loading);
        getPresenter().fetchMyData(this);
    }

    @Override
    public void showError(Throwable throwable) {
        if (throwable != null) {
            dismissLoadingDialog();
            // Errors here go to processRequestError, not the no-finish variant that the login
            // screen uses.
            processRequestError(throwable);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "e");
        throw null;
    }

    @Override
    public void recievedAfterPostConfirmCard(ConfirmedCardInfo confirmedCardInfo) {
        if (confirmedCardInfo != null) {
            // The confirmed card's contents are not read; its arrival only triggers the
            // transition, which checks the card store again.
            dismissLoadingDialog();

            // カード情報確認へ遷移する
            transitionActivityWithCheckCardInfo();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "cardInfo");
        throw null;
    }

    @Override
    public void recievedAfterGetCardInfoList(List<CardInfo> list) {
        if (list != null) {
            // ロード中ダイアログを非表示にする
            dismissLoadingDialog();
            // All four buttons are shown first, and the checks below may hide the payment button
            // again.
            allImageVisibility(true);

            // 加盟店IDが未設定か
            CharSequence merchantId = null;
            // merchantId stays null if the auth value or its payment setting is missing, and an
            // empty string also counts as unset.
            Auth auth = LiveDataAuth.Companion.get().getValue();
            if (auth != null) {
                Auth.PaymentSetting paymentSetting = auth.getPaymentSetting();
                if (paymentSetting != null) {
                    merchantId = paymentSetting.getMerchantId();
                }
            }
            boolean isMerchantIdEmpty = merchantId == null || merchantId.length() == 0;

            // 支払い利用不可で、かつカードが登録されていないか
            boolean isPaymentUnavailable;
            // Payment counts as unavailable only if the patient's permission equals
            // CODE_PAYMENT_USE_PERMISSION_NG and the main card is null or isEmptyCardInfo. For
            // example, NG with a stored non-empty card keeps payment visible, and missing MyData
            // never marks it unavailable.
            MyData myData = LiveDataMyData.Companion.get().getValue();
            if (myData == null) {
                isPaymentUnavailable = false;
            } else if (myData.getPatient() == null) {
                isPaymentUnavailable = false;
            } else {
                String paymentUsePermission = myData.getPatient().getPaymentUsePermission();
                if (paymentUsePermission != null && paymentUsePermission.equals(Constants.INSTANCE.getCODE_PAYMENT_USE_PERMISSION_NG())) {
                    CardInfo mainCardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
                    isPaymentUnavailable = mainCardInfo == null || mainCardInfo.isEmptyCardInfo();
                } else {
                    isPaymentUnavailable = false;
                }
            }
            // Either condition hides payment. For example, a merchant id of "" hides it even when
            // a card is registered.
            if (isMerchantIdEmpty || isPaymentUnavailable) {
                ImageView imageView = (ImageView) findViewById(R.id.iv_mypage_payment);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_mypage_payment");
                imageView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "cardInfoList");
        throw null;
    }

    /**
     * ボタン群表示・非表示処理
     *
     * @param isVisibility: Boolean 表示の可不可
     */
    private void allImageVisibility(boolean isVisibility) {
        // 8 is View.GONE and 0 is View.VISIBLE, so hidden buttons also give up their layout space.
        int vis = 8;
        if (isVisibility) {
            vis = 0;
        }
        ImageView imageView = (ImageView) findViewById(R.id.iv_mypage_payment);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_mypage_payment");
        imageView.setVisibility(vis);
        ImageView imageView2 = (ImageView) findViewById(R.id.iv_mypage_family_registration);
        Intrinsics.checkNotNullExpressionValue(imageView2, "iv_mypage_family_registration");
        imageView2.setVisibility(vis);
        ImageView imageView3 = (ImageView) findViewById(R.id.iv_mypage_payment_history);
        Intrinsics.checkNotNullExpressionValue(imageView3, "iv_mypage_payment_history");
        imageView3.setVisibility(vis);
        ImageView imageView4 = (ImageView) findViewById(R.id.iv_mypage_suggestion);
        Intrinsics.checkNotNullExpressionValue(imageView4, "iv_mypage_suggestion");
        imageView4.setVisibility(vis);
    }

    private void checkPayment() {
        // This fetches my data without a loading dialog, unlike prepareMyData.
        getPresenter().fetchMyData(this);
    }

    /**
     * カード情報確認画面へ遷移
     */
    private void transitionActivityWithCheckCardInfo() {
        final Intent paymentHome = new Intent(this, PaymentHomeActivity.class);
        final Intent paymentCaution = new Intent(this, PaymentCautionActivity.class);
        Intent next;

        // カード情報がない場合は注意事項画面へ遷移する
        CardInfo mainCardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
        // A null main card, or one with isEmptyCardInfo true, goes to PaymentCautionActivity; a
        // card with data goes to PaymentHomeActivity. This activity is not finished, so Back
        // returns to My page.
        if (mainCardInfo != null) {
            next = mainCardInfo.isEmptyCardInfo() ? paymentCaution : paymentHome;
        } else {
            next = paymentCaution;
        }
        startActivity(next);
    }
}
