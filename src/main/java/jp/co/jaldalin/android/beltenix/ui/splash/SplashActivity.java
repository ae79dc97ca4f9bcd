/*
 * Decides which screen comes first after launch. When no auth token is stored, load() waits one
 * second and then opens the terms agreement or the onboarding screen. Otherwise it builds a
 * SplashPresenter, starts it and asks it to run the launch API calls. recievedAfter() is the
 * view-contract callback for that path: after another one-second delay it routes to Home, a
 * notification detail or the chatbot, based on flags in the launching intent. isAttachedWindow is
 * set in onAttachedToWindow and gates the entrance animation in onWindowFocusChanged.
 */
package jp.co.jaldalin.android.beltenix.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.presentation.splash.SplashContract;
import jp.co.jaldalin.android.beltenix.presentation.splash.SplashPresenter;
import jp.co.jaldalin.android.beltenix.presentation.splash.SplashUseCaseImpl;
import jp.co.jaldalin.android.beltenix.ui.agreement.AgreementActivity;
import jp.co.jaldalin.android.beltenix.ui.chatbot.ChatbotActivity;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.ui.home.HomeActivity;
import jp.co.jaldalin.android.beltenix.ui.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.ui.notification.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;

/**
 * スプラッシュ画面
 */
public final class SplashActivity extends TopNavActivity implements SplashContract.View {
    private String TAG = super.getTAG();

    /**
     * Read only through isAutoMoveInvoiceActivity() and written only through its setter; nothing
     * in this class assigns it, so it stays false unless a caller sets it.
     */
    private boolean isAutoMoveInvoiceActivity;

    /**
     * Becomes true once the window is attached; the splash animation is started only after that.
     */
    private boolean isAttachedWindow;

    public SplashContract.Presenter presenter;

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTAG(String str) {
        this.TAG = str;
    }

    @Override
    public void showError(Throwable throwable) {
        processRequestError(throwable);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void initView() {
    }

    public final boolean isAttachedWindow() {
        return this.isAttachedWindow;
    }

    @Override
    public void load(boolean z) {
        // The loading dialog is dismissed first, on both the logged-out and the logged-in path.
        dismissLoadingDialog();
        // 未ログイン時は利用規約への同意状況に応じて遷移先を切り替える
        if ("".equals(MyApplication.Companion.getAuthToken())) {
            // The one-second delay keeps the splash visible. The agreement flag is read when the
            // delay expires, not when load() is called.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public final void run() {
                    if (MyApplication.Companion.isAlreadyAgreeTerminate()) {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, OnboardingActivity.class));
                    } else {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, AgreementActivity.class));
                    }
                    // finish() takes the splash off the back stack, so Back from the next screen
                    // does not return here.
                    SplashActivity.this.finish();
                }
            }, 1000L);
            return;
        }
        // Reached only when a token is present. The presenter is created here, so getPresenter()
        // returns null until this branch runs or setPresenter is called.
        this.presenter = new SplashPresenter(new ApiRepositoryImpl(this), this, SchedulerProvider.INSTANCE, SplashUseCaseImpl.INSTANCE);
        getPresenter().start();
        getPresenter().requestApiInLoaded(this);
    }

    @Override
    public void onAnyErrorDialog(Throwable e) {
        // Compares the exception message with the string form of each ErrorCodes constant and
        // sends the user to Login on the first match. A null message becomes the text "null"
        // through String.valueOf instead of throwing. With no match, nothing happens.
        for (BaseActivity.ErrorCodes errorCodes : BaseActivity.ErrorCodes.values()) {
            if (String.valueOf(e.getMessage()).equals(errorCodes.toString())) {
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current task, so Login is left as
                // the only activity and Back cannot reach the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.isAttachedWindow = true;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The animation runs only when focus is gained and the window is attached. Focus can be
        // regained more than once, so the animation can replay each time.
        if (z & this.isAttachedWindow) {
            findViewById(R.id.splash).startAnimation(AnimationUtils.loadAnimation(this, R.anim.modal_in));
        }
    }

    @Override
    public void recievedAfter() {
        // Routes after the success callback, again after one second. Each flag stays null when the
        // intent has no extras, and Bundle.getBoolean gives false for a missing key, so a plain
        // launch opens Home.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                Intent intent = SplashActivity.this.getIntent();
                Bundle extras = intent.getExtras();
                Boolean bool = null;
                Boolean valueOf = extras != null ? Boolean.valueOf(extras.getBoolean(Constants.INSTANCE.getSTR_DISPLAY_FROM_OFFICE_NOTIFICATION())) : null;
                Intent intent2 = SplashActivity.this.getIntent();
                Bundle extras2 = intent2.getExtras();
                if (extras2 != null) {
                    bool = Boolean.valueOf(extras2.getBoolean(Constants.INSTANCE.getSTR_DISPLAY_FROM_CHAT_BOT_NOTIFICATION()));
                }
                // Home is the default only when neither notification flag is true.
                if (!Boolean.TRUE.equals(valueOf) && !Boolean.TRUE.equals(bool)) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                }
                // Office notification: if the extras hold a target URL, the detail screen opens
                // with that URL and the office flag set; otherwise this falls back to Home.
                if (Boolean.TRUE.equals(valueOf)) {
                    SplashActivity splashActivity = SplashActivity.this;
                    Intent sourceIntent = splashActivity.getIntent();
                    Bundle sourceExtras = sourceIntent.getExtras();
                    Intent detailIntent = null;
                    if (sourceExtras != null) {
                        String string = sourceExtras.getString(Constants.INSTANCE.getTARGET_URL());
                        if (string != null) {
                            Intent intent3 = new Intent(SplashActivity.this, NotificationDetailActivity.class);
                            intent3.putExtra(Constants.INSTANCE.getSTR_DISPLAY_FROM_OFFICE_NOTIFICATION(), true);
                            intent3.putExtra(Constants.INSTANCE.getTARGET_URL(), string);
                            detailIntent = intent3;
                        }
                    }
                    // When the extras carry no target URL, Home is opened instead of the detail screen.
                    if (detailIntent == null) {
                        detailIntent = new Intent(SplashActivity.this, HomeActivity.class);
                    }
                    splashActivity.startActivity(detailIntent);
                }
                // Checked independently of the office branch. If both flags are true, both the
                // detail (or Home) screen and the chatbot are started, with the chatbot started
                // last.
                if (Boolean.TRUE.equals(bool)) {
                    Intent intent4 = new Intent(SplashActivity.this, ChatbotActivity.class);
                    intent4.putExtra(Constants.INSTANCE.getSTR_DISPLAY_FROM_CHAT_BOT_NOTIFICATION(), true);
                    SplashActivity.this.startActivity(intent4);
                }
                // The splash finishes after routing, whichever screens were started.
                SplashActivity.this.finish();
            }
        }, 1000L);
    }

    public final void setAttachedWindow(boolean z) {
        this.isAttachedWindow = z;
    }

    @Override
    public boolean isAutoMoveInvoiceActivity() {
        return this.isAutoMoveInvoiceActivity;
    }

    public void setAutoMoveInvoiceActivity(boolean z) {
        this.isAutoMoveInvoiceActivity = z;
    }
}
