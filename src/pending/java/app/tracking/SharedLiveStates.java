package app.tracking;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import observers.ObserverAdapter;

public abstract class SharedLiveStates {
    /**
     * Process-wide state shared by every screen that reads it; the values live as long as the
     * class is loaded.
     */
    public static final MutableLiveData busyState = new MutableLiveData();
    public static final MutableLiveData officeIdState = new MutableLiveData();
    public static final MutableLiveData patientIdState = new MutableLiveData();
    public static final MutableLiveData officesState = new MutableLiveData();
    public static final MutableLiveData errorState = new MutableLiveData();
    public static final MutableLiveData dialogVisibleState = new MutableLiveData();

    static {
        SharedLiveStates.busyState.setValue(Boolean.FALSE);
        SharedLiveStates.officeIdState.setValue(null);
        SharedLiveStates.patientIdState.setValue(null);
        SharedLiveStates.officesState.setValue(new ArrayList<>());
        SharedLiveStates.errorState.setValue(null);
        SharedLiveStates.dialogVisibleState.setValue(Boolean.FALSE);
        // Report the selected office and patient ids whenever they change
        SharedLiveStates.officeIdState.observeForever(new ObserverAdapter(2, IdTrackingLambda.OFFICE));
        SharedLiveStates.patientIdState.observeForever(new ObserverAdapter(2, IdTrackingLambda.PATIENT));
    }
}
