/*
 * Handles a text edit in a form. The new TextFieldValue is written into formState, then onChange
 * receives the current text together with the two Integer values held in firstValue and
 * secondValue. Both caseKey branches run identical steps, so the key does not change the result.
 */
package payment.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SelectionUpdater extends Lambda implements Function1 {
    public final Function3 onChange;
    public final MutableState formState;
    public final MutableState firstValue;
    public final MutableState secondValue;
    public final int caseKey;

    public SelectionUpdater(Function3 onChange, MutableState formState, MutableState firstValue, MutableState secondValue, int i) {
        super(1);
        this.caseKey = i;
        this.onChange = onChange;
        this.formState = formState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * A null value fails the check before any state is written.
     */
    public final void update(TextFieldValue value) {
        switch (this.caseKey) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "it");
                // Stored before onChange runs, so the callback reads back the value just written;
                // firstValue and secondValue may hold null and are passed on unchanged.
                this.formState.setValue(value);
                this.onChange.invoke((TextFieldValue) this.formState.getValue(), (Integer) this.firstValue.getValue(), (Integer) this.secondValue.getValue());
                return;
            default:
                Intrinsics.checkNotNullParameter(value, "it");
                this.formState.setValue(value);
                this.onChange.invoke((TextFieldValue) this.formState.getValue(), (Integer) this.firstValue.getValue(), (Integer) this.secondValue.getValue());
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseKey) {
            case 0:
                update((TextFieldValue) obj);
                return Unit.INSTANCE;
            default:
                update((TextFieldValue) obj);
                return Unit.INSTANCE;
        }
    }
}
