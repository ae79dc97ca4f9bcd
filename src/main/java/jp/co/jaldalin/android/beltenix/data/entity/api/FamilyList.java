/*
 * Groups two plain mutable holders under an outer class that has no state of its own. Info carries
 * several strings, a list position and an in-memory Bitmap. PostAddStatus carries an id and an
 * integer flag. Every accessor reads or writes its field directly, with no validation, conversion
 * or copying, so callers always get back exactly what was last stored.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api;

import android.graphics.Bitmap;

public final class FamilyList {

    /**
     * Each field keeps its Java default until its setter runs: every String field and icon start
     * null, and position starts at 0. A fresh Info therefore reports position 0, the same value as
     * a real first slot, rather than an "unset" marker.
     */
    public static final class Info {
        public final String getBirthday() {
            return birthday;
        }

        public final void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public final String getCheckInStatus() {
            return checkInStatus;
        }

        public final void setCheckInStatus(String checkInStatus) {
            this.checkInStatus = checkInStatus;
        }

        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the same Bitmap reference that was stored, so a change made to that bitmap
         * through any reference is seen by every holder of this Info.
         */
        public final Bitmap getIcon() {
            return icon;
        }

        public final void setIcon(Bitmap icon) {
            this.icon = icon;
        }

        public final String getPatientName() {
            return patientName;
        }

        public final void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        /**
         * A plain int with no range check, so negative or out-of-range positions are stored as
         * given; callers that index a list with it must bound it themselves.
         */
        public final int getPosition() {
            return position;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final String getRegistrationNumber() {
            return registrationNumber;
        }

        public final void setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
        }

        public final String getReservationDisplayDate() {
            return reservationDisplayDate;
        }

        public final void setReservationDisplayDate(String reservationDisplayDate) {
            this.reservationDisplayDate = reservationDisplayDate;
        }

        public final String getReservationId() {
            return reservationId;
        }

        public final void setReservationId(String reservationId) {
            this.reservationId = reservationId;
        }

        public final String getPatientId() {
            return this.patientId;
        }

        public final void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        private String registrationNumber;
        private String patientId;
        private String id;
        private String patientName;
        private int position;
        private Bitmap icon;
        private String reservationDisplayDate;
        private String reservationId;
        private String checkInStatus;
        private String birthday;
    }

    /**
     * use_in_md_app is a primitive int, so before setUse_in_md_app runs it reads as 0 and can
     * never be null, while id stays null until setId is called.
     */
    public static final class PostAddStatus {

        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final int getUse_in_md_app() {
            return use_in_md_app;
        }

        public final void setUse_in_md_app(int use_in_md_app) {
            this.use_in_md_app = use_in_md_app;
        }

        private String id;
        private int use_in_md_app;
    }

}
