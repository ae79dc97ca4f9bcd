/*
 * Composable content lambda for PaymentSettingActivity. The Compose runtime calls invoke with a
 * Composer and an int, and render picks one screen section by kind, calling either a static helper
 * or an instance method on the activity. Any kind above 9 falls through to the credit card title.
 * Every branch passes updateChangedFlags(changedFlags | 1) instead of the caller's int, so the
 * flags each section receives come from the value captured at construction.
 */
package app.paymentsetting;

import kotlin.jvm.functions.Function2;

import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentSettingContent extends Lambda implements Function2 {
    public final int kind;
    public final PaymentSettingActivity activity;
    /**
     * Flags captured when the lambda is built; each branch of render derives the flags it passes
     * on from this value.
     */
    public final int changedFlags;

    public PaymentSettingContent(PaymentSettingActivity activity, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Every case makes the same call, and render checks kind again. arg0 must be a Composer
        // and arg1 a Number, or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 1:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 2:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 3:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 4:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 5:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 6:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 7:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 8:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            case 9:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
            default:
                render((Composer) arg0, ((Number) arg1).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        int changedFlags = this.changedFlags;
        PaymentSettingActivity activity = this.activity;
        int updatedFlags;
        switch (kind) {
            case 0:
                // OR-ing 1 sets the lowest bit before updateChangedFlags: changedFlags 6 becomes
                // 7, and 7 stays 7.
                PaymentSettingActivity.showPaymentList(activity, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int defaultFlags = PaymentSettingActivity.defaultValue;
                activity.showActionButtons(composer, updatedFlags);
                break;
            case 2:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int defaultFlags2 = PaymentSettingActivity.defaultValue;
                activity.showChangeButton(composer, updatedFlags);
                break;
            case 3:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int defaultFlags3 = PaymentSettingActivity.defaultValue;
                activity.showCardInfo(composer, updatedFlags);
                break;
            case 4:
                // Kinds 0, 4, 6 and 8 go through static helpers that take the activity as their
                // first argument; the other kinds call instance methods on it.
                PaymentSettingActivity.showPaymentCard(activity, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 5:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int defaultFlags4 = PaymentSettingActivity.defaultValue;
                activity.showDeleteButton(composer, updatedFlags);
                break;
            case 6:
                PaymentSettingActivity.showPaymentIntro(activity, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 7:
                activity.showPaymentTitle(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 8:
                PaymentSettingActivity.showMemberList(activity, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 9:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int defaultFlags9 = PaymentSettingActivity.defaultValue;
                activity.showYourselfLabel(composer, updatedFlags);
                break;
            // Any kind outside 0 to 9, including a negative one, lands here and draws the credit
            // card title.
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int defaultFlags10 = PaymentSettingActivity.defaultValue;
                activity.showCreditCardTitle(composer, updatedFlags);
                break;
        }
    }
}
