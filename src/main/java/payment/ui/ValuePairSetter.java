/*
 * Receives a pair of ints, stores them into firstValue and secondValue, then calls onChange with
 * the current text from formState and the two freshly stored values. It mirrors the text-edit
 * handler: each change writes its own state and then reports the full set of three values. Both
 * caseKey branches are identical.
 */
package payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ValuePairSetter extends Lambda implements Function2 {
    public final Function3 onChange;
    public final MutableState firstValue;
    public final MutableState secondValue;
    public final MutableState formState;
    public final int caseKey;

    public ValuePairSetter(Function3 onChange, MutableState firstValue, MutableState secondValue, MutableState formState, int i) {
        super(2);
        this.caseKey = i;
        this.onChange = onChange;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.formState = formState;
    }

    /**
     * Example: update(3, 14) stores 3 and 14, then calls onChange with the current text, 3 and 14.
     */
    public final void update(int first, int second) {
        switch (this.caseKey) {
            case 0:
                // Both values are set before onChange so the callback never sees one new value
                // beside one old one.
                this.firstValue.setValue(Integer.valueOf(first));
                this.secondValue.setValue(Integer.valueOf(second));
                this.onChange.invoke((TextFieldValue) this.formState.getValue(), (Integer) this.firstValue.getValue(), (Integer) this.secondValue.getValue());
                return;
            default:
                this.firstValue.setValue(Integer.valueOf(first));
                this.secondValue.setValue(Integer.valueOf(second));
                this.onChange.invoke((TextFieldValue) this.formState.getValue(), (Integer) this.firstValue.getValue(), (Integer) this.secondValue.getValue());
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseKey) {
            case 0:
                // Arguments arrive boxed; each must be a Number, and intValue drops any fractional
                // part.
                update(((Number) obj).intValue(), ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                update(((Number) obj).intValue(), ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
