package dialog;

import android.content.Context;
import android.content.Intent;

import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import paymentsetting.PaymentScreen;

/**
 * Opens the payment screen that Top's menu item "payment" resolved (app.compose.top.
 * TopNavigationCallback): the card setting screen, or card registration, which starts with the
 * payment agreement.
 */
public final class DialogHandler extends Lambda implements Function1 {
    public final Context context;
    public final int kind;

    /**
     * The kind argument is stored but plays no part in invoke.
     */
    public DialogHandler(Context context, int kind) {
        super(1);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object screen) {
        // Only PaymentScreen.SettingScreen opens the setting screen. Any other value, null
        // included, opens the payment agreement.
        Class<?> target = screen == PaymentScreen.SettingScreen ? PaymentSettingActivity.class : PaymentAgreementActivity.class;
        // No FLAG_ACTIVITY_NEW_TASK is added, so context must be an Activity context.
        context.startActivity(new Intent(context, target));
        return Unit.INSTANCE;
    }
}
