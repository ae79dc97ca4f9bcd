/*
 * A two-argument Compose callback that redraws part of a LoginActivity screen. Mode 0 calls the
 * static drawLoginBackground with the activity, and any other mode calls the instance method
 * drawLoginScreen. Both receive the captured flags with the lowest bit set and passed through
 * updateChangedFlags, and the integer argument is ignored.
 */
package login.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;

import kotlin.Unit;


public final class LoginActivityLambda extends Lambda implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ LoginActivity activity;
    public final /* synthetic */ int flags;

    public LoginActivityLambda(LoginActivity loginActivity, int i, int i2) {
        super(2);
        // The constructor takes flags before mode, the reverse of the field order, so callers pass
        // flags second and mode third.
        this.mode = i2;
        this.activity = loginActivity;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        int i = this.flags;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LoginActivity.drawLoginBackground(loginActivity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                loginActivity.drawLoginScreen(composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
