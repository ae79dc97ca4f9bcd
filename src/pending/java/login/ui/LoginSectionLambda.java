/*
 * A two-argument Compose callback that calls LoginActivity.drawAnimatedPanel again with the
 * captured activity, two floats and visibility flag, then returns Unit; the integer argument is
 * ignored.
 */
package login.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;

import kotlin.Unit;


public final class LoginSectionLambda extends Lambda implements Function2 {
    public final /* synthetic */ LoginActivity activity;
    public final /* synthetic */ float paddingStart;
    public final /* synthetic */ float paddingEnd;
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ int flags;

    public LoginSectionLambda(LoginActivity loginActivity, float f, float f2, boolean z, int i) {
        super(2);
        this.activity = loginActivity;
        this.paddingStart = f;
        this.paddingEnd = f2;
        this.visible = z;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The floats go into the same slots that LoginScreenContent fills with its offsetX and
        // offsetY values, and the flags get their lowest bit set to force the redraw.
        LoginActivity.drawAnimatedPanel(this.activity, this.paddingStart, this.paddingEnd, this.visible, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
