package app.tracking;

import androidx.lifecycle.c0_2;

import java.util.ArrayList;

import observers.ObserverAdapter;

public abstract class SharedLiveStates {
    /**
     * Process-wide state shared by every screen that reads it; the values live as long as the
     * class is loaded.
     */
    public static final c0_2 busyState = new c0_2();
    public static final c0_2 officeIdState = new c0_2();
    public static final c0_2 patientIdState = new c0_2();
    public static final c0_2 officesState = new c0_2();
    public static final c0_2 errorState = new c0_2();
    public static final c0_2 dialogVisibleState = new c0_2();

    static {
        SharedLiveStates.busyState.k(Boolean.FALSE);
        SharedLiveStates.officeIdState.k(null);
        SharedLiveStates.patientIdState.k(null);
        SharedLiveStates.officesState.k(new ArrayList<>());
        SharedLiveStates.errorState.k(null);
        SharedLiveStates.dialogVisibleState.k(Boolean.FALSE);
        // Report the selected office and patient ids whenever they change
        SharedLiveStates.officeIdState.f(new ObserverAdapter(2, IdTrackingLambda.OFFICE));
        SharedLiveStates.patientIdState.f(new ObserverAdapter(2, IdTrackingLambda.PATIENT));
    }
}
