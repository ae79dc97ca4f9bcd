/*
 * One-argument callbacks for the top activity, chosen by classId. Id 0 ignores its argument and
 * sets isRefreshing to true. Any other id expects a RegistrationCard and starts a web reservation
 * using that card's patient id and registration number.
 */
package app.compose.top;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.RegistrationCard;
import app.model.RegistrationPatient;

public final class TopResultHandler extends Lambda implements Function1 {
    public final int classId;
    public final TopActivity activity;

    public TopResultHandler(TopActivity topActivity, int i) {
        // Arity 1 matches Function1; for id 0 the argument is unused.
        super(1);
        this.classId = i;
        this.activity = topActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                this.activity.isRefreshing.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                RegistrationCard registrationCard = (RegistrationCard) obj;
                Intrinsics.checkNotNullParameter(registrationCard, "it");
                RegistrationPatient registrationPatient = registrationCard.patient;
                this.activity.startWebReservation(registrationPatient.id, registrationPatient.registrationNumber);
                return Unit.INSTANCE;
        }
    }
}
