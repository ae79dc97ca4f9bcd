package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import p9.h_2;
import p9.j_2;
import p9.u_2;

import t9.d_2;

/**
 * Property reference to the Companion's instance
 */
final class LiveDataOfficeInformationInstanceReference extends j_2 {
    LiveDataOfficeInformationInstanceReference(LiveDataOfficeInformation.Companion companion) {
        super(companion);
    }

    @Override
    public Object get_2() {
        // Reads the static field directly, so it fails instead of creating the instance when get()
        // has not run yet.
        LiveDataOfficeInformation information = LiveDataOfficeInformation.instance;
        if (information == null) {
            // Throws for a null instance, so the statement after it is never reached.
            h_2.g("instance");
            throw null;
        }
        return information;
    }

    @Override
    public String getName_2() {
        return "instance";
    }

    @Override
    public d_2 getOwner() {
        return u_2.a(LiveDataOfficeInformation.Companion.class);
    }

    @Override
    public String getSignature() {
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataOfficeInformation;";
    }

    /**
     * Replaces the shared singleton for every caller of Companion.get().
     */
    public void set(Object value) {
        LiveDataOfficeInformation.instance = (LiveDataOfficeInformation) value;
    }
}
