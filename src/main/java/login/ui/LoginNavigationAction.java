/*
 * A zero-argument callback bound to a LoginActivity, where kind selects the screen action run on
 * invoke. Kind 0 launches the Apple sign-in activity through the activity's sign-in launcher. Kind
 * 2 sets the view model's loading flag to false. Kind 1 or any other value starts the
 * account-registration explanation screen. invoke hands every kind to navigate and returns Unit.
 */
package login.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationActivity;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity;

import kotlin.Unit;

public final class LoginNavigationAction extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ LoginActivity activity;

    public LoginNavigationAction(LoginActivity loginActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch does the same thing, because the kind is only acted on inside navigate, so
        // a new kind needs a case there.
        switch (this.kind) {
            case 0:
                navigate();
                return unit;
            case 1:
                navigate();
                return unit;
            case 2:
                navigate();
                return unit;
            default:
                navigate();
                return unit;
        }
    }

    public final void navigate() {
        int i = this.kind;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                // Launching through the activity's launcher rather than startActivity routes any
                // result back through that launcher.
                loginActivity.getSignInLauncher().launch(new Intent(loginActivity, (Class<?>) SignInWithAppleActivity.class));
                return;
            case 1:
                int i2 = LoginActivity.DEFAULT_VALUE;
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, (Class<?>) AboutAccountRegistrationActivity.class));
                return;
            case 2:
                int i3 = LoginActivity.DEFAULT_VALUE;
                // This only clears the loading flag; kind 2 opens no screen.
                loginActivity.getViewModel().isLoading().setValue(Boolean.FALSE);
                return;
            default:
                int i4 = LoginActivity.DEFAULT_VALUE;
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, (Class<?>) AboutAccountRegistrationActivity.class));
                return;
        }
    }
}
