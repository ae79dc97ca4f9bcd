/*
 * One-argument callback for RoutingActivity whose variant picks the job. Variant 0 treats the
 * argument as an Intent, starts it and finishes the activity. Any other variant treats it as a
 * Throwable and passes a new z_2 built with 18 to splashScreen.a.b.
 */
package app.ui.routing;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;

import n6.z_2;

import kotlin.Unit;

import w4.f_2;

public final class RoutingCallback extends Lambda implements Function1 {

    public final int variant;
    public final RoutingActivity activity;

    public RoutingCallback(RoutingActivity routingActivity, int i10) {
        super(1);
        this.variant = i10;
        this.activity = routingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RoutingActivity routingActivity = this.activity;
        switch (this.variant) {
            case 0:
                // finish follows startActivity so the routing screen closes after handing over to
                // the target screen.
                routingActivity.startActivity((Intent) obj);
                routingActivity.finish();
                return unit;
            default:
                // A non-Throwable argument here fails the cast with ClassCastException.
                Throwable throwable = (Throwable) obj;
                f_2 splashScreen = routingActivity.splashScreen;
                // splashScreen must be set before the error path runs; otherwise Intrinsics.throwUninitializedPropertyAccessException throws, so
                // the throw null is never reached.
                if (splashScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("splashScreen");
                    throw null;
                }
                splashScreen.a.b(new z_2(18));
                return unit;
        }
    }
}
