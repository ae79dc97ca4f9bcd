/*
 * A two-argument Compose callback that, when invoked with a Composer, calls
 * LoginComposables.LoginContent again with every argument captured at construction and returns
 * Unit. The integer second argument is read and discarded, and the captured flags are used in its
 * place.
 */
package login.content;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import u2.c_2;

import app.core.LoginComposables;


public final class LoginContentLambda extends Lambda implements Function2 {
    public final /* synthetic */ Modifier scope;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ Function0 onAction;
    public final /* synthetic */ c_2 theme;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ long paddingStart;
    public final /* synthetic */ long paddingEnd;
    public final /* synthetic */ long paddingTop;
    public final /* synthetic */ boolean enabled;
    /**
     * The changed-bit mask from the original call; each invocation ORs it with 1 and passes it
     * through updateChangedFlags.
     */
    public final /* synthetic */ int flags;
    /**
     * This mask is passed on as the last argument without the updateChangedFlags step that flags
     * receives.
     */
    public final /* synthetic */ int changed;

    public LoginContentLambda(Modifier modifier, String str, String str2, Function0 clickAction, c_2 theme, Function0 clickAction2, long j, long j2, long j3, boolean z, int i, int i2) {
        super(2);
        this.scope = modifier;
        this.title = str;
        this.subtitle = str2;
        this.onAction = clickAction;
        this.theme = theme;
        this.onClick = clickAction2;
        this.paddingStart = j;
        this.paddingEnd = j2;
        this.paddingTop = j3;
        this.enabled = z;
        this.flags = i;
        this.changed = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 sets the lowest bit of the mask, which the Compose runtime reads as a forced
        // call, so LoginContent runs its body instead of skipping.
        LoginComposables.LoginContent(this.scope, this.title, this.subtitle, this.onAction, this.theme, this.onClick, this.paddingStart, this.paddingEnd, this.paddingTop, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
