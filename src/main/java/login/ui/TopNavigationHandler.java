/*
 * A one-argument callback that, for every kind, opens TopActivity from the captured LoginActivity
 * as a fresh task replacing the current one, then returns Unit. The argument is only cast to Unit
 * and is otherwise ignored.
 */
package login.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;

import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;

public final class TopNavigationHandler extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ LoginActivity context;

    public TopNavigationHandler(LoginActivity loginActivity, int i) {
        super(1);
        this.kind = i;
        this.context = loginActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // A non-null argument that is not Unit fails this cast with ClassCastException
                // before any navigation happens.
                Unit unit2 = (Unit) obj;
                int i = LoginActivity.DEFAULT_VALUE;
                context.getClass();
                Intent intent = new Intent(context, (Class<?>) TopActivity.class);
                // A new task that clears the login task, so Back from the top screen cannot return
                // to login.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The intent is started from the captured activity's own context.
                context.startActivity(intent);
                return unit;
            // The default branch repeats kind 0 exactly, including the task-clearing flags, so any
            // kind value ends on the top screen.
            default:
                Unit unit3 = (Unit) obj;
                int i2 = LoginActivity.DEFAULT_VALUE;
                context.getClass();
                Intent intent2 = new Intent(context, (Class<?>) TopActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent2);
                return unit;
        }
    }
}
