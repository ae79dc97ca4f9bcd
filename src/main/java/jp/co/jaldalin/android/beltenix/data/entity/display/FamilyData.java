/*
 * Display-side family records: Info holds one person's patient fields, next-reservation fields and
 * an unread count as plain mutable properties, and PostAddStatus holds an id, a payment target and
 * an int flag with snake_case property names. Neither class validates or copies anything; each
 * getter returns whatever the last setter stored, and unset fields stay null or 0.
 * SelfAndFamilyData builds Info objects from the live-data caches, one for the signed-in user and
 * one per family entry.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display;

public final class FamilyData {
    /**
     * One row of the self-and-family list. SelfAndFamilyData fills every field except id,
     * paymentTarget and position, so those stay null, null and 0 unless another caller sets them.
     */
    public static final class Info {
        private String age;
        private String birthday;
        private String checkInStatus;
        private String gender;
        private String id;
        /**
         * Copied unchanged from the source MyData or api FamilyData object; there is no range
         * check, so a negative value is stored as given.
         */
        private int zaldaVikUnreadCount;
        /**
         * SelfAndFamilyData writes the same reservation id here and into reservationId, so the two
         * differ only if some other caller sets one of them.
         */
        private String nextReservationId;
        private String patientId;
        private String patientName;
        private String paymentTarget;
        /**
         * Plain int with no meaning enforced here; it defaults to 0, which cannot be told apart
         * from an explicit 0.
         */
        private int position;
        private String registrationNumber;
        /**
         * Already shortened by SelfAndFamilyData, so a range such as 10:00～11:00 arrives here as
         * 10:00～.
         */
        private String reservationDisplayDate;
        private String reservationId;

        public final String getAge() {
            return this.age;
        }

        public final String getBirthday() {
            return this.birthday;
        }

        public final String getCheckInStatus() {
            return this.checkInStatus;
        }

        public final String getGender() {
            return this.gender;
        }

        public final String getId() {
            return this.id;
        }

        public final int getZaldaVikUnreadCount() {
            return this.zaldaVikUnreadCount;
        }

        public final String getNextReservationId() {
            return this.nextReservationId;
        }

        public final String getPatientId() {
            return this.patientId;
        }

        public final String getPatientName() {
            return this.patientName;
        }

        public final String getPaymentTarget() {
            return this.paymentTarget;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getRegistrationNumber() {
            return this.registrationNumber;
        }

        public final String getReservationDisplayDate() {
            return this.reservationDisplayDate;
        }

        public final String getReservationId() {
            return this.reservationId;
        }

        public final void setAge(String age) {
            this.age = age;
        }

        public final void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public final void setCheckInStatus(String checkInStatus) {
            this.checkInStatus = checkInStatus;
        }

        public final void setGender(String gender) {
            this.gender = gender;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setZaldaVikUnreadCount(int zaldaVikUnreadCount) {
            this.zaldaVikUnreadCount = zaldaVikUnreadCount;
        }

        public final void setNextReservationId(String nextReservationId) {
            this.nextReservationId = nextReservationId;
        }

        public final void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public final void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public final void setPaymentTarget(String paymentTarget) {
            this.paymentTarget = paymentTarget;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
        }

        public final void setReservationDisplayDate(String reservationDisplayDate) {
            this.reservationDisplayDate = reservationDisplayDate;
        }

        public final void setReservationId(String reservationId) {
            this.reservationId = reservationId;
        }
    }

    /**
     * The snake_case property names are kept as written; renaming them changes the getter and
     * setter names that callers use.
     */
    public static final class PostAddStatus {
        private String id;
        private String payment_target;
        /**
         * Stored as an int, not a boolean, so any value is accepted.
         */
        private int use_in_md_app;

        public final String getId() {
            return this.id;
        }

        public final String getPayment_target() {
            return this.payment_target;
        }

        public final int getUse_in_md_app() {
            return this.use_in_md_app;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setPayment_target(String payment_target) {
            this.payment_target = payment_target;
        }

        public final void setUse_in_md_app(int use_in_md_app) {
            this.use_in_md_app = use_in_md_app;
        }
    }
}
