/*
 * Closes a dialog-like state and then opens something through ViewModelHelper for the captured
 * context. Every kind does the same two steps, clearing dismissState to false and then calling
 * ViewModelHelper.open. Kind only selects which arm runs.
 */
package app.zaldavik.ui;

import android.content.Context;

import helper.ViewModelHelper;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

public final class ZaldaVikDismissAction extends Lambda implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState dismissState;

    public ZaldaVikDismissAction(Context context, MutableState dismissState, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        int dispatchCode = this.kind;
        // All three arms call resetAndDismiss, so the result is the same for any kind.
        switch (dispatchCode) {
            case 0:
                resetAndDismiss();
                return result;
            case 1:
                resetAndDismiss();
                return result;
            default:
                resetAndDismiss();
                return result;
        }
    }

    public final void resetAndDismiss() {
        int effectiveKind = this.kind;
        Context contextInstance = this.context;
        MutableState stateUpdater = this.dismissState;
        switch (effectiveKind) {
            case 0:
                int defaultPosition = ZaldaVikListActivity.INITIAL_POSITION;
                // The state is set to false before open is called, so it is already cleared even
                // if open throws.
                stateUpdater.setValue(Boolean.FALSE);
                ViewModelHelper.open(contextInstance);
                break;
            case 1:
                int initialTab = TakeZaldaVikMediaActivity.INITIAL_TAB;
                stateUpdater.setValue(Boolean.FALSE);
                ViewModelHelper.open(contextInstance);
                break;
            default:
                // Kinds other than 0 and 1 reach this arm, with the same effect.
                stateUpdater.setValue(Boolean.FALSE);
                ViewModelHelper.open(contextInstance);
                break;
        }
    }
}
