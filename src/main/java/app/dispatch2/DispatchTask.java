package app.dispatch2;

import app.model.Patient;
import app.tracking.SharedLiveStates;

import kotlin.jvm.internal.Intrinsics;

/**
 * The program's deferred task that R8 had merged with library runnables (the rest of
 * app/dispatch2/DispatchTask stays under src/pending/java): publishes a loaded patient as the
 * current one (kind 29, posted to the main looper by the family-register observers).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object param) {
        this.kind = kind;
        this.target = param;
    }

    public void run() {
        switch (kind) {
            default:
                publishPatient((Patient) target);
                break;
        }
    }

    private static void publishPatient(Patient patient) {
        Intrinsics.checkNotNullParameter(patient, "$patient");
        SharedLiveStates.patientIdState.setValue(patient);
    }
}
