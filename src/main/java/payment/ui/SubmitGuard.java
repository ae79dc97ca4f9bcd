/*
 * Guards a submit action behind a check on a text value and two Integers captured at construction;
 * invoking it runs onSubmit only when the check passes. All inputs are fixed when the instance is
 * created, so newer values need a new instance.
 */
package payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SubmitGuard extends Lambda implements Function0 {
    public final TextFieldValue formState;
    public final Integer firstValue;
    public final Integer secondValue;
    public final Function0 onSubmit;
    public final int caseKey;

    public SubmitGuard(TextFieldValue formState, Integer firstValue, Integer secondValue, Function0 onSubmit, int i) {
        super(0);
        this.caseKey = i;
        this.formState = formState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.onSubmit = onSubmit;
    }

    // Runs the action only when text has been entered and both values are set.
    public final void run() {
        switch (this.caseKey) {
            case 0:
                // Example: text "1234" with firstValue 5 and secondValue 12 submits; empty text,
                // or either value null, does nothing.
                if (this.formState.getText().length() > 0 && this.firstValue != null && this.secondValue != null) {
                    this.onSubmit.invoke();
                }
                break;
            default:
                if (this.formState.getText().length() > 0 && this.firstValue != null && this.secondValue != null) {
                    this.onSubmit.invoke();
                }
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.caseKey) {
            case 0:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }
}
