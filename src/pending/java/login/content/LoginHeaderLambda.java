/*
 * A two-argument Compose callback that calls LoginComposables.LoginHeader again with the captured
 * title, subtitle, long value and Modifier, then returns Unit; the integer second argument is
 * ignored.
 */
package login.content;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.core.LoginComposables;


public final class LoginHeaderLambda extends Lambda implements Function2 {
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ long paddingTop;
    /**
     * Holds a Modifier despite its name, and is passed as LoginHeader's fourth argument.
     */
    public final /* synthetic */ Modifier onAction;
    public final /* synthetic */ int flags;

    public LoginHeaderLambda(String str, String str2, long j, Modifier modifier, int i) {
        super(2);
        this.title = str;
        this.subtitle = str2;
        this.paddingTop = j;
        this.onAction = modifier;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The captured flags get their lowest bit set before updateChangedFlags, which forces
        // LoginHeader to run rather than skip.
        LoginComposables.LoginHeader(this.title, this.subtitle, this.paddingTop, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
