/*
 * Click handler for the OK button of routing error dialogs. It keeps the view model, activity,
 * notification id and type it was built with. When invoked with a Context, it calls
 * RoutingViewModel.route again with those values and true. The variant number picks a branch in
 * both onClick and invoke, but every branch does the same work, so variants 0, 1 and 2 behave
 * alike.
 */
package app.ui.routing;

import android.content.Context;

import app.base.BaseActivity;
import app.notification.NotificationType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingViewModel;

import kotlin.Unit;

public final class RoutingDialogAction extends Lambda implements Function1 {

    /**
     * RoutingResultHandler sets this to 1 for network ordinal 0, to 0 for network ordinals 1 to 3,
     * and to 2 for API error ordinals 14 and 15.
     */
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
                Intrinsics.checkNotNullParameter(context, "it");
                // The Context is only null-checked; routing uses the stored activity.
                this.viewModel.route(this.activity, this.notificationId, this.notificationType, true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "it");
                this.viewModel.route(this.activity, this.notificationId, this.notificationType, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "it");
                this.viewModel.route(this.activity, this.notificationId, this.notificationType, true);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                onClick((Context) obj);
                return Unit.INSTANCE;
            case 1:
                onClick((Context) obj);
                return Unit.INSTANCE;
            default:
                onClick((Context) obj);
                return Unit.INSTANCE;
        }
    }
}
