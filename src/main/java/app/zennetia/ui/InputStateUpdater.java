/*
 * Stores a text field value and two nullable integers into three Compose states in one call,
 * acting as a three-argument callback. Both kinds write the same three states in the same order.
 * Kind only changes the parameter name reported when the text value is null.
 */
package app.zennetia.ui;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

public final class InputStateUpdater extends Lambda implements Function3 {

    public final int kind;
    public final MutableState inputState;
    public final MutableState firstIntState;
    public final MutableState secondIntState;

    public InputStateUpdater(MutableState inputState, MutableState firstIntState, MutableState secondIntState, int kind) {
        super(3);
        this.kind = kind;
        this.inputState = inputState;
        this.firstIntState = firstIntState;
        this.secondIntState = secondIntState;
    }

    /**
     * Only the text value is null-checked. num and num2 may be null and are written as they are,
     * so observers of the integer states must handle null.
     */
    public final void updateState(TextFieldValue textFieldValue, Integer num, Integer num2) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(textFieldValue, "belteNixNumber");
                inputState.setValue(textFieldValue);
                firstIntState.setValue(num);
                secondIntState.setValue(num2);
                break;
            default:
                Intrinsics.checkNotNullParameter(textFieldValue, "smsCode");
                inputState.setValue(textFieldValue);
                firstIntState.setValue(num);
                secondIntState.setValue(num2);
        }
    }

    /**
     * Casts the untyped arguments to a text value and two Integers. A caller passing other types
     * gets a ClassCastException before any state changes.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (kind) {
            case 0:
                updateState((TextFieldValue) o, (Integer) o1, (Integer) o2);
                break;
            default:
                updateState((TextFieldValue) o, (Integer) o1, (Integer) o2);
        }
        return Unit.INSTANCE;
    }
}
