/*
 * Mutable record of six string fields for one footer entry. The constructor and every setter
 * reject null, so each field holds a non-null value once the object is built. The getters return
 * the stored values unchanged.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import kotlin.jvm.internal.Intrinsics;

public final class FooterInfo {
    private String id;
    private String name;
    private String status;
    private String patientId;
    private String nextReservationId;
    private String registrationNumber;

    /**
     * Each setter rejects null through Intrinsics, with the generic label "<set-?>" as the
     * parameter name, and keeps the old value when it throws.
     */
    public final void setId(String id) {
        if(id == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.id = id;
        }
    }

    public final void setName(String name) {
        if(name == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.name = name;
        }
    }

    public final void setNextReservationId(String nextReservationId) {
        if(nextReservationId == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.nextReservationId = nextReservationId;
        }
    }

    public final void setPatientId(String patientId) {
        if(patientId == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.patientId = patientId;
        }
    }

    public final void setRegistrationNumber(String registrationNumber) {
        if(registrationNumber == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.registrationNumber = registrationNumber;
        }
    }

    public final void setStatus(String status) {
        if(status == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        } else {
            this.status = status;
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNextReservationId() {
        return this.nextReservationId;
    }

    public final String getPatientId() {
        return this.patientId;
    }

    public final String getRegistrationNumber() {
        return this.registrationNumber;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * The checks run in parameter order, so only the first null is reported: if both name and
     * status are null, the exception names "name". No field is assigned unless all six values
     * pass.
     */
    public FooterInfo(String id, String name, String status, String patientId, String nextReservationId, String registrationNumber) {
        if(id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        } else if(name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        } else if(status == null) {
            Intrinsics.checkNotNullParameter(null, "status");
            throw null;
        } else if(patientId == null) {
            Intrinsics.checkNotNullParameter(null, "patientId");
            throw null;
        } else if(nextReservationId == null) {
            Intrinsics.checkNotNullParameter(null, "nextReservationId");
            throw null;
        } else if(registrationNumber == null) {
            Intrinsics.checkNotNullParameter(null, "registrationNumber");
            throw null;
        } else {
            this.id = id;
            this.name = name;
            this.status = status;
            this.patientId = patientId;
            this.nextReservationId = nextReservationId;
            this.registrationNumber = registrationNumber;
        }
    }
}
