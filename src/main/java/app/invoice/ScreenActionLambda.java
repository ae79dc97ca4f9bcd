/*
 * Turns a one-argument callback into a screen action selected by switchId. For switchId 4 it sets
 * a state to false and opens QrCodeActivity with the whole patient array and the chosen index.
 */
package app.invoice;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import card.CardItem;

import jp.co.jaldalin.android.beltenix.presentation.qrcode.QrCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScreenActionLambda extends Lambda implements Function1 {

    /**
     * The captures are untyped, so their required types depend on switchId; for switchId 4 a
     * mismatch fails at the casts with ClassCastException.
     */
    public final int switchId;
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    public ScreenActionLambda(Object capturedA, Object capturedB, Object capturedC, int switchId) {
        super(1);
        this.switchId = switchId;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
    }


    // The program's switchId 4 (Top's patient chooser for my QR code); the other branches wait under src/pending/java.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (switchId) {
            case 4:
                // The argument must be a Number. Its intValue is sent as MY_QR_CODE_SELECTED_INDEX
                // next to the full array under MY_QR_CODE_PATIENTS, so the next screen gets every
                // patient and selects by index, after the MutableState in capturedC is set to
                // false.
                int patientIndex = ((Number) obj).intValue();
                ((MutableState) capturedC).setValue(Boolean.FALSE);
                Context activityContext = (Context) capturedA;
                CardItem[] patients = (CardItem[]) capturedB;
                Intent intent = new Intent(activityContext, (Class<?>) QrCodeActivity.class);
                activityContext.startActivity(intent.putExtra("MY_QR_CODE_PATIENTS", patients).putExtra("MY_QR_CODE_SELECTED_INDEX", patientIndex));
                return unit;
            default:
                return unit;
        }
    }
}
