/*
 * Holds text-layout, family-selection and checkbox callbacks for Compose screens in one class,
 * with kind choosing which one runs. Each callback writes into the same two MutableState holders.
 * Kinds 0 and 1 read a d0_2 layout result and either replace the stored f0_2 value or set the
 * flag. Kind 2 stores a chosen Family and sets the flag. Other kinds store a checkbox Boolean and
 * derive a ButtonShape from it.
 */
package app.ui.callbacks;

import a4.n_2;

import app.button.style.ButtonShape;
import app.model.Family;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;

import o3.d0_2;
import o3.f0_2;

import app.core.vb_2;

import androidx.compose.runtime.MutableState;

public final class BelteNixCallbacks extends Lambda implements Function1 {
    public final int kind;
    /**
     * Its role depends on kind: an f0_2 value for kinds 0 and 1, a Family for kind 2, and a
     * Boolean otherwise.
     */
    public final MutableState valueState;
    /**
     * Its role depends on kind: a Boolean flag for kinds 0 to 2, and a ButtonShape for other
     * kinds.
     */
    public final MutableState flagState;

    public BelteNixCallbacks(MutableState valueState, MutableState flagState, int kind) {
        super(1);
        this.kind = kind;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    // While the text overflows, the font size is cut to 90%; otherwise the flag is set.
    public final void onTextLayout(d0_2 textLayoutResult) {
        int effectiveKind = kind;
        MutableState effectiveFlagState = flagState;
        MutableState effectiveValueState = valueState;
        switch (effectiveKind) {
            case 0:
                // Which path runs is decided only by textLayoutResult.d(). Every call that takes
                // the first path writes a new value again, so the shrinking repeats over
                // successive calls.
                if (textLayoutResult.d()) {
                    f0_2 current = (f0_2) effectiveValueState.getValue();
                    long originalColor = ((f0_2) effectiveValueState.getValue()).a.b;
                    vb_2.c(originalColor);
                    // The result of n_2.c on the stored packed value is scaled by 0.9, for example
                    // 20 to 18, and passed to vb_2.h with the original bits kept by the mask. The
                    // current value is passed to f0_2.a along with this.
                    effectiveValueState.setValue(f0_2.a(0x00FFFFFD, 0L, vb_2.h((float) ((double) n_2.c(originalColor) * 0.9), 0xFF00000000L & originalColor), 0L, 0L, null, current, null, null, null));
                } else {
                    effectiveFlagState.setValue(Boolean.TRUE);
                }
                return;
            // This arm repeats case 0, so kinds other than 0 behave the same here.
            default:
                if (textLayoutResult.d()) {
                    f0_2 current = (f0_2) effectiveValueState.getValue();
                    long originalColor = ((f0_2) effectiveValueState.getValue()).a.b;
                    vb_2.c(originalColor);
                    effectiveValueState.setValue(f0_2.a(0x00FFFFFD, 0L, vb_2.h((float) ((double) n_2.c(originalColor) * 0.9), 0xFF00000000L & originalColor), 0L, 0L, null, current, null, null, null));
                } else {
                    effectiveFlagState.setValue(Boolean.TRUE);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        Object result = Unit.INSTANCE;
        int dispatchCode = this.kind;
        MutableState effectiveFlagState;
        MutableState effectiveValueState;
        switch (dispatchCode) {
            case 0:
                // Kinds 0 and 1 both route to onTextLayout, and the argument must be a d0_2.
                onTextLayout((d0_2) argument);
                break;
            case 1:
                onTextLayout((d0_2) argument);
                break;
            case 2:
                // The argument must be a Family, or the cast throws ClassCastException.
                Family newFamily = (Family) argument;
                int zenneTiaListDefaultState = ZenneTiaListActivity.DEFAULT_STATE;
                effectiveValueState = valueState;
                effectiveFlagState = flagState;

                effectiveValueState.setValue(newFamily);
                effectiveFlagState.setValue(Boolean.TRUE);
                break;
            default:
                effectiveValueState = valueState;
                int paymentAgreementDefaultCode = PaymentAgreementActivity.DEFAULT_CODE;
                effectiveFlagState = flagState;

                // A null argument throws NullPointerException when it is unboxed.
                boolean checkboxValue = (Boolean) argument;
                effectiveValueState.setValue(checkboxValue);
                // The shape is derived by reading back the value just stored: true gives NORMAL
                // and false gives DISABLED.
                if ((Boolean) effectiveValueState.getValue()) {
                    effectiveFlagState.setValue(ButtonShape.NORMAL);
                } else {
                    effectiveFlagState.setValue(ButtonShape.DISABLED);
                }
                break;
        }
        return result;
    }
}
