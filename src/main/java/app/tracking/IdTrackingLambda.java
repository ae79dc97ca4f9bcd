/*
 * Sends a newly selected office or patient id to Firebase as a one-argument function whose job is
 * picked by an int id: 0 handles an OfficeSetting and any other value a Patient. The shared OFFICE
 * and PATIENT instances are the ones SharedLiveStates attaches to its office and patient states, a
 * null argument records nothing, and every call returns Unit.
 */
package app.tracking;

import com.google.firebase.Firebase;
import app.model.OfficeSetting;
import app.model.Patient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IdTrackingLambda extends Lambda implements Function1 {
    public static final IdTrackingLambda OFFICE = new IdTrackingLambda(0);
    public static final IdTrackingLambda PATIENT = new IdTrackingLambda(1);
    /**
     * Chooses the branch in invoke, so it also decides which type p1 is cast to; a mismatch throws
     * ClassCastException.
     */
    public final int id;

    public IdTrackingLambda(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                OfficeSetting officeSetting = (OfficeSetting) p1;
                // Null values are skipped, including the null each state starts with, so clearing
                // a selection leaves the previously sent id in place.
                if (officeSetting != null) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(com.google.firebase.FirebaseKt.getApp(Firebase.INSTANCE).getApplicationContext());
                    int officeId = officeSetting.officeId;
                    // The same id becomes a decimal string twice: once as an analytics user
                    // property and once as a Crashlytics custom key, each under a different key
                    // name.
                    String officeIdValue = String.valueOf(officeId);
                    analytics.setUserProperty("office_id", officeIdValue);
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    String officeIdText = Integer.toString(officeId);
                    reporter.setCustomKey("officeID", officeIdText);
                }
                return unit;
            }
            // Every id other than 0 lands here, and only the patient id goes to Crashlytics, with
            // nothing sent to analytics.
            default: {
                Patient patient = (Patient) p1;
                if (patient != null) {
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    String patientIdText = Integer.toString(patient.id);
                    reporter.setCustomKey("patientID", patientIdText);
                }
                return unit;
            }
        }
    }
}
