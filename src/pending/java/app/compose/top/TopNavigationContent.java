/*
 * Supplies the content of one navigation destination. invoke checks that the receiver scope and
 * the entry are non-null. It then calls PaymentScreen.Navigation with the activity, navState, flag
 * and onOpenAgreement captured at construction.
 */
package app.compose.top;

import androidx.compose.runtime.Composer;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import screen.PaymentScreen;

import v8.a0_2;

/** Navigation destination content. */
public final class TopNavigationContent extends Lambda implements Function4 {

    public final TopActivity activity;
    public final a0_2 navState;
    public final boolean flag;
    public final Function2 onOpenAgreement;

    public TopNavigationContent(TopActivity activity, a0_2 navState, boolean flag, Function2 onOpenAgreement) {
        super(4);
        this.activity = activity;
        this.navState = navState;
        this.flag = flag;
        this.onOpenAgreement = onOpenAgreement;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        e1.o_2 composable = (e1.o_2) scope;
        v8.j_2 it = (v8.j_2) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        // The entry is only checked for null; nothing from it reaches Navigation, so every entry
        // shows the same content.
        Intrinsics.checkNotNullParameter(it, "it");
        PaymentScreen.Navigation(activity, navState, flag, onOpenAgreement, composer, 72);
        return Unit.INSTANCE;
    }
}
