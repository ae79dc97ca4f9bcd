package login.ui;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.presentation.login.LoginViewModel;


import kotlin.Unit;

import io.reactivex.rxjava3.kotlin.Singles;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a trigger to a fresh combined fetch from the session and account repositories. Kind 0
 * expects Unit and any other kind any trigger; both run the same fetch.
 */
public final class LoginStateMapper implements Function {
    public final /* synthetic */ int kind;
    public final /* synthetic */ LoginViewModel model;

    public LoginStateMapper(LoginViewModel loginViewModel, int i) {
        this.kind = i;
        this.model = loginViewModel;
    }

    @Override // Function
    public final Object apply(Object obj) {
        int i = this.kind;
        LoginViewModel loginViewModel = this.model;
        switch (i) {
            case 0:
                // The argument is only null-checked; its value does not affect the result.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Each call starts a new fetch from both sources rather than reusing an earlier
                // result.
                return Singles.INSTANCE.zip(loginViewModel.getSessionGateway().fetchResource(), loginViewModel.getAccountSource().fetchResource());
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Singles.INSTANCE.zip(loginViewModel.getSessionGateway().fetchResource(), loginViewModel.getAccountSource().fetchResource());
        }
    }
}
