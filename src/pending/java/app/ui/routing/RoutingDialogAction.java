package app.ui.routing;

import android.content.Context;

import app.base.BaseActivity;
import app.notification.NotificationType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.compose.c_2;

import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingViewModel;

import sm.s_2;

/**
 * Dialog button action; every variant retries routing with the same arguments.
 */
public final class RoutingDialogAction extends Lambda implements Function1 {

    public final int variant;
    public final RoutingViewModel viewModel;
    public final BaseActivity activity;
    public final Integer notificationId;
    public final NotificationType notificationType;

    public RoutingDialogAction(RoutingViewModel routingViewModel, BaseActivity baseActivity, Integer num, NotificationType notificationType, int i10) {
        super(1);
        this.variant = i10;
        this.viewModel = routingViewModel;
        this.activity = baseActivity;
        this.notificationId = num;
        this.notificationType = notificationType;
    }

    public final void onClick(Context context) {
        switch (this.variant) {
            case 0:
                c_2.w(context, "it");
                // The last argument true asks for routing with the loading state shown, as on the
                // first try.
                this.viewModel.startRouting(this.activity, this.notificationId, this.notificationType, true);
                return;
            case 1:
                c_2.w(context, "it");
                this.viewModel.startRouting(this.activity, this.notificationId, this.notificationType, true);
                return;
            default:
                c_2.w(context, "it");
                this.viewModel.startRouting(this.activity, this.notificationId, this.notificationType, true);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                onClick((Context) obj);
                return s_2.a;
            case 1:
                onClick((Context) obj);
                return s_2.a;
            default:
                onClick((Context) obj);
                return s_2.a;
        }
    }
}
