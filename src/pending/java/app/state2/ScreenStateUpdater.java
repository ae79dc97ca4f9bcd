/*
 * Turns one MutableState and an index into a no-argument callback that either reads the state or
 * writes to it. Index 0 returns the state's current value as a List; every other index calls
 * applyStateChange and returns Unit. applyStateChange maps the index to a fixed write: most
 * indices store Boolean.TRUE or Boolean.FALSE, index 17 increments an integer counter, and any
 * index above 26 falls to the default branch and stores FALSE. The same state object must
 * therefore hold the type the chosen index expects: a List for 0, a Number for 17 and a Boolean
 * for the rest.
 */
package app.state2;

import java.util.List;

import androidx.compose.runtime.MutableState;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenStateUpdater extends Lambda implements Function0 {
    /**
     * Fixed at construction. It selects both whether invoke reads or writes and which value
     * applyStateChange stores.
     */
    public final int index;
    public final MutableState state;

    public ScreenStateUpdater(MutableState state, int index) {
        super(0);
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Only index 0 returns the state's content. The cast to List throws ClassCastException if
        // the state holds anything else, such as a Boolean written under another index.
        switch (index) {
            case 0:
                return (List) state.getValue();
            // Indices 1 to 26 and the default all take the same path here; the choice for each
            // index happens inside applyStateChange.
            case 1:
                applyStateChange();
                return unit;
            case 2:
                applyStateChange();
                return unit;
            case 3:
                applyStateChange();
                return unit;
            case 4:
                applyStateChange();
                return unit;
            case 5:
                applyStateChange();
                return unit;
            case 6:
                applyStateChange();
                return unit;
            case 7:
                applyStateChange();
                return unit;
            case 8:
                applyStateChange();
                return unit;
            case 9:
                applyStateChange();
                return unit;
            case 10:
                applyStateChange();
                return unit;
            case 11:
                applyStateChange();
                return unit;
            case 12:
                applyStateChange();
                return unit;
            case 13:
                applyStateChange();
                return unit;
            case 14:
                applyStateChange();
                return unit;
            case 15:
                applyStateChange();
                return unit;
            case 16:
                applyStateChange();
                return unit;
            case 17:
                applyStateChange();
                return unit;
            case 18:
                applyStateChange();
                return unit;
            case 19:
                applyStateChange();
                return unit;
            case 20:
                applyStateChange();
                return unit;
            case 21:
                applyStateChange();
                return unit;
            case 22:
                applyStateChange();
                return unit;
            case 23:
                applyStateChange();
                return unit;
            case 24:
                applyStateChange();
                return unit;
            case 25:
                applyStateChange();
                return unit;
            case 26:
                applyStateChange();
                return unit;
            default:
                applyStateChange();
                return unit;
        }
    }

    /**
     * Writes a value chosen by index into state without reading it, except for index 17, which
     * reads first. The indices that store TRUE are 1, 4, 8, 9, 12, 15, 19, 20, 23 and 25. Every
     * other index from 2 to 26, apart from 17, stores FALSE. Calling this directly with index 0 or
     * a negative index reaches the default branch and stores FALSE.
     */
    public final void applyStateChange() {
        int i = index;
        MutableState state = this.state;
        switch (i) {
            // Index 1 stores TRUE; indices 2 and 3 both store FALSE.
            case 1:
                state.setValue(Boolean.TRUE);
                return;
            case 2:
                state.setValue(Boolean.FALSE);
                return;
            case 3:
                state.setValue(Boolean.FALSE);
                return;
            // In the group from 4 to 7, index 4 stores TRUE, and 5, 6 and 7 store FALSE.
            case 4: {
                int defaultState = ZenneTiaListActivity.DEFAULT_STATE;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 5: {
                int defaultState = ZenneTiaListActivity.DEFAULT_STATE;
                state.setValue(Boolean.FALSE);
                return;
            }
            case 6: {
                int defaultState = ZenneTiaListActivity.DEFAULT_STATE;
                state.setValue(Boolean.FALSE);
                return;
            }
            case 7: {
                int defaultState = ZenneTiaListActivity.DEFAULT_STATE;
                state.setValue(Boolean.FALSE);
                return;
            }
            // Indices 8 and 9 both store TRUE, while 10 and 11 store FALSE.
            case 8: {
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 9: {
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 10: {
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                state.setValue(Boolean.FALSE);
                return;
            }
            case 11: {
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                state.setValue(Boolean.FALSE);
                return;
            }
            // Index 12 stores TRUE and 13 and 14 store FALSE; then 15 stores TRUE and 16 stores
            // FALSE.
            case 12: {
                int initialPosition = ZaldaVikListActivity.INITIAL_POSITION;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 13: {
                int initialPosition = ZaldaVikListActivity.INITIAL_POSITION;
                state.setValue(Boolean.FALSE);
                return;
            }
            case 14: {
                int initialPosition = ZaldaVikListActivity.INITIAL_POSITION;
                state.setValue(Boolean.FALSE);
                return;
            }
            case 15: {
                int defaultValue = NotificationListActivity.DEFAULT_VALUE;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 16: {
                int defaultValue = NotificationListActivity.DEFAULT_VALUE;
                state.setValue(Boolean.FALSE);
                return;
            }
            // Index 17 reads, adds one and writes back, so the state must hold a Number. For
            // example, 4 becomes Integer 5, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            case 17:
                state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() + 1));
                return;
            // Index 18 stores FALSE, 19 and 20 store TRUE, and 21 stores FALSE.
            case 18: {
                int defaultCode = PaymentAgreementActivity.DEFAULT_CODE;
                state.setValue(Boolean.FALSE);
                return;
            }
            case 19: {
                int defaultValue = PaymentSettingActivity.defaultValue;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 20: {
                int defaultValue = PaymentSettingActivity.defaultValue;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 21: {
                int defaultValue = PaymentSettingActivity.defaultValue;
                state.setValue(Boolean.FALSE);
                return;
            }
            // From 22 to 26 the values alternate: 22 stores FALSE, 23 TRUE, 24 FALSE, 25 TRUE and
            // 26 FALSE.
            case 22: {
                int initialTab = TakeZaldaVikMediaActivity.INITIAL_TAB;
                state.setValue(Boolean.FALSE);
                return;
            }
            case 23:
                state.setValue(Boolean.TRUE);
                return;
            case 24:
                state.setValue(Boolean.FALSE);
                return;
            case 25: {
                int defaultFlag = TopActivity.DEFAULT_FLAG;
                state.setValue(Boolean.TRUE);
                return;
            }
            case 26:
                state.setValue(Boolean.FALSE);
                return;
            // Catches every index above 26 as well as 0 and negative values, and stores FALSE. A
            // new index added to invoke without its own case here lands in this branch.
            default: {
                int defaultCode = WithdrawActivity.DEFAULT_CODE;
                state.setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
