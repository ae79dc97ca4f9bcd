package app.tracking;

import analytics.AnalyticsProvider;
import app.model.OfficeSetting;
import app.model.Patient;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import crashcore.IntEnumValue;
import crashreport.AboutAccountRegistrationComponent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import tasks.CompositeRecord;

/**
 * One function object serves two trackers, picked by id: 0 reports an office setting, any other
 * value reports a patient.
 */
public final class IdTrackingLambda extends Lambda implements Function1 {
    public static final IdTrackingLambda OFFICE = new IdTrackingLambda(0);
    public static final IdTrackingLambda PATIENT = new IdTrackingLambda(1);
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
                // A null value is skipped, so clearing the selection reports nothing and leaves
                // the last reported id in place.
                if (officeSetting != null) {
                    FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
                    int officeId = officeSetting.officeId;
                    String officeIdValue = String.valueOf(officeId);
                    m1_2 measurement = analytics.a;
                    // The office id is sent twice, once as an analytics user property and once as
                    // a crash report key named "officeID".
                    measurement.b(new p1_2(measurement, null, "office_id", officeIdValue, false));
                    AboutAccountRegistrationComponent reporter = AboutAccountRegistrationComponent.getInstance();
                    String officeIdText = Integer.toString(officeId);
                    IntEnumValue core = reporter.core;
                    // The key is written on the reporter's executor queue, so it may land after
                    // this call returns.
                    core.executors.queue.submit(new CompositeRecord(core, "officeID", officeIdText, 23));
                }
                return unit;
            }
            default: {
                Patient patient = (Patient) p1;
                if (patient != null) {
                    AboutAccountRegistrationComponent reporter = AboutAccountRegistrationComponent.getInstance();
                    String patientIdText = Integer.toString(patient.id);
                    IntEnumValue core = reporter.core;
                    // Only the crash report key is set for a patient; no analytics property is
                    // sent.
                    core.executors.queue.submit(new CompositeRecord(core, "patientID", patientIdText, 23));
                }
                return unit;
            }
        }
    }
}
