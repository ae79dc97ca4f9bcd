/*
 * Holds app-wide LiveData values that any screen can read or update, each given a starting value
 * when the class is first loaded: not busy, no office or patient selected, an empty activity list,
 * no error and no dialog shown.
 */
package app.tracking;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import android.app.Activity;

import app.model.OfficeSetting;

import app.model.Patient;

import observers.ObserverAdapter;

public abstract class SharedLiveStates {
    public static final MutableLiveData<Boolean> busyState = new MutableLiveData<>();
    public static final MutableLiveData<OfficeSetting> officeIdState = new MutableLiveData<>();
    public static final MutableLiveData<Patient> patientIdState = new MutableLiveData<>();
    public static final MutableLiveData<ArrayList<Activity>> officesState = new MutableLiveData<>();
    public static final MutableLiveData errorState = new MutableLiveData();
    public static final MutableLiveData<Boolean> dialogVisibleState = new MutableLiveData<>();

    static {
        SharedLiveStates.busyState.setValue(Boolean.FALSE);
        SharedLiveStates.officeIdState.setValue(null);
        SharedLiveStates.patientIdState.setValue(null);
        // Starting with an empty list means readers get a list rather than null until something
        // else is set.
        SharedLiveStates.officesState.setValue(new ArrayList<>());
        SharedLiveStates.errorState.setValue(null);
        SharedLiveStates.dialogVisibleState.setValue(Boolean.FALSE);
        // Report the selected office and patient ids whenever they change
        SharedLiveStates.officeIdState.observeForever(new ObserverAdapter(2, IdTrackingLambda.OFFICE));
        // observeForever has no lifecycle owner, so both observers stay attached for as long as
        // these static states exist.
        SharedLiveStates.patientIdState.observeForever(new ObserverAdapter(2, IdTrackingLambda.PATIENT));
    }
}
