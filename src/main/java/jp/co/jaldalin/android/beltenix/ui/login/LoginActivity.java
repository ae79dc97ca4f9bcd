/*
 * Login screen where the user enters an ID in et_sms and picks a birth month and day, then asks
 * the presenter to log in. initView wires the month, day and login click handlers, and load builds
 * and starts a LoginPresenter. A login tap goes through requestAuthenticate, which validates the
 * fields, shows a loading dialog and calls presenter.requestLogin. The presenter answers through
 * recievedAfter, which opens HomeActivity, or showError. The Back key and a left-to-right swipe
 * both return to OnboardingActivity; getPresenter throws until load has stored a presenter.
 */
package jp.co.jaldalin.android.beltenix.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginContract;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginPresenter;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginUseCaseImpl;
import jp.co.jaldalin.android.beltenix.ui.home.HomeActivity;
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * ログイン画面
 */
public final class LoginActivity extends TopNavActivity implements LoginContract.View {

    /**
     * ログタグ表示用
     */
    private String TAG = super.getTAG();

    /**
     * ログイン完了後、会計画面へ遷移するか
     */
    private boolean isAutoMoveInvoiceActivity;

    /**
     * プレゼンター
     */
    public LoginContract.Presenter presenter;

    /**
     * Presenter (UseCase, Repositoryなどプレゼンテーション向けのクラスコンポーネント)
     */
    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // A null presenter never gets stored; Intrinsics.f is called with the parameter name and the
        // method then ends by throwing.
        if (presenter != null) {
            this.presenter = presenter;
            return;
        }
        // Intrinsics.checkNotNullParameter throws for the null argument, naming "<set-?>", so this
        // branch never returns normally; the bare throw after it only marks the branch as ending.
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        throw null;
    }

    /**
     * Presenter
     */
    @Override
    public LoginContract.Presenter getPresenter() {
        // The field is read once into a local; if load has not yet stored a presenter, this throws
        // an uninitialized-property exception naming "presenter" rather than returning null.
        LoginContract.Presenter presenter = this.presenter;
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
        // Same rule as setPresenter: a null tag is rejected by throwing and never stored.
        if (tag != null) {
            this.TAG = tag;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        throw null;
    }

    @Override
    public boolean isAutoMoveInvoiceActivity() {
        // Starts as false and changes only through setAutoMoveInvoiceActivity.
        return this.isAutoMoveInvoiceActivity;
    }

    public void setAutoMoveInvoiceActivity(boolean isAutoMoveInvoiceActivity) {
        this.isAutoMoveInvoiceActivity = isAutoMoveInvoiceActivity;
    }

    @Override
    public int getContentViewId() {
        // Every findViewById lookup in this class expects its view to come from this layout.
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Month picker handler: it fetches tv_month again rather than using the clicked argument,
        // and passes it with the month choices to Common.onOptionPicker. requestAuthenticate later
        // reads tv_month's text as the birth month.
        final class TvMonthClick extends kotlin.jvm.internal.Lambda implements Function1 {
            TvMonthClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((TextView) o);
                // The Object-typed invoke is what the Function1 caller uses; it forwards to the typed
                // overload and returns Unit.INSTANCE as the unit result.
                return Unit.INSTANCE;
            }

            public void invoke(TextView textView) {
                Common common = Common.INSTANCE;
                LoginActivity activity = LoginActivity.this;
                View findViewById = activity.findViewById(R.id.tv_month);
                Intrinsics.checkNotNullExpressionValue(findViewById, "tv_month");
                common.onOptionPicker(activity, (TextView) findViewById, Constants.INSTANCE.getARRAY_MONTHS());
            }
        }
        Function1 tvMonthClick = new TvMonthClick();
        OnClickExtentionsKt.setSafeClickListener((TextView) findViewById(R.id.tv_month), tvMonthClick);

        // Same pattern as the month handler, but it targets tv_day with the day choices.
        final class TvDayClick extends kotlin.jvm.internal.Lambda implements Function1 {
            TvDayClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((TextView) o);
                return Unit.INSTANCE;
            }

            public void invoke(TextView textView) {
                Common common = Common.INSTANCE;
                LoginActivity activity = LoginActivity.this;
                View findViewById = activity.findViewById(R.id.tv_day);
                Intrinsics.checkNotNullExpressionValue(findViewById, "tv_day");
                common.onOptionPicker(activity, (TextView) findViewById, Constants.INSTANCE.getARRAY_DAYS());
            }
        }
        Function1 tvDayClick = new TvDayClick();
        OnClickExtentionsKt.setSafeClickListener((TextView) findViewById(R.id.tv_day), tvDayClick);

        final class LoginButtonClick extends kotlin.jvm.internal.Lambda implements Function1 {
            LoginButtonClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Button) o);
                return Unit.INSTANCE;
            }

            /**
             * The button only forwards; the open-dialog guard and input checks live in
             * requestAuthenticate.
             */
            public void invoke(Button button) {
                LoginActivity.this.requestAuthenticate();
            }
        }
        Function1 loginButtonClick = new LoginButtonClick();
        OnClickExtentionsKt.setSafeClickListener((Button) findViewById(R.id.bt_login), loginButtonClick);
    }

    @Override
    public void load(boolean isLoadCreate) {
        // Each call first dismisses any loading dialog and then builds a new presenter, replacing
        // any earlier one before start is called.
        dismissLoadingDialog();
        // プレゼンターの初期化
        setPresenter(new LoginPresenter(
                new ApiRepositoryImpl(this),
                this,
                SchedulerProvider.INSTANCE,
                LoginUseCaseImpl.INSTANCE)
        );
        getPresenter().start();
    }

    private void requestAuthenticate() {
        // While any dialog is open, login taps are ignored, so no second request is sent from this
        // path.
        if (getDialog() != null) {
            return;
        }

        // 入力チェック
        View findViewById = findViewById(R.id.et_sms);
        Intrinsics.checkNotNullExpressionValue(findViewById, "et_sms");
        String lineId = ((EditText) findViewById).getText().toString();
        View findViewById2 = findViewById(R.id.tv_month);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "tv_month");
        String birthdayMonth = ((TextView) findViewById2).getText().toString();
        View findViewById3 = findViewById(R.id.tv_day);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "tv_day");
        String birthdayDay = ((TextView) findViewById3).getText().toString();
        // isBlank treats empty and whitespace-only text as missing. For example, ID "abc" with
        // month "" shows msg_login_input_error and sends no request. The no-finish failure type is
        // used here.
        if (StringsKt.isBlank(lineId) || StringsKt.isBlank(birthdayMonth) || StringsKt.isBlank(birthdayDay)) {
            showErrorMessage(R.string.msg_login_input_error, null, Constants.INSTANCE.getDIALOG_TYPE_FAILURE_NO_FINISH());
            return;
        }
        // The loading dialog stays up until recievedAfter or showError dismisses it.
        showLoadingDialog(R.string.content_authorizing);
        getPresenter().requestLogin(this, lineId, birthdayMonth, birthdayDay);
    }

    @Override
    public void recievedAfter() {
        dismissLoadingDialog();
        // finish after starting HomeActivity removes the login screen from the back stack, so Back
        // from home does not return here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        if (throwable != null) {
            dismissLoadingDialog();
            // Request errors use the no-finish handler, matching the no-finish dialog type used
            // for input errors.
            processRequestErrorNoFinish(throwable);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "e");
        throw null;
    }

    @Override
    public void onLeftToRight(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        // A left-to-right swipe has the same effect as the Back key.
        backWalkThrough();
    }

    /**
     * Android端末の「戻る」ボタン
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN and code 4 is KeyEvent.KEYCODE_BACK. Only the down
        // event of Back is consumed by returning true, so default back handling does not run for
        // it; all other key events go to super.
        if (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 4) {
            backWalkThrough();
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * 戻るボタン押下
     */
    private void backWalkThrough() {
        // The login screen is finished rather than popped, so onboarding becomes the current
        // screen.
        startActivity(new Intent(this, OnboardingActivity.class));
        finish();
    }
}
