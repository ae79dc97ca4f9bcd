/*
 * Holds two nested records: PatientData, with a patient's many attributes, and PatientFamilyData,
 * with a family entry tied to two patient ids. Each is reached through a pair of accessors on the
 * outer class. Both outer references start null, so callers must check them before dereferencing.
 * The nested classes are mutable holders whose setters store values as given and whose getters
 * return them unchanged. isPaymentTarget is the only method that derives a result, and the many
 * Object-typed PatientData fields leave any cast or type check to the caller.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api;

import java.util.Objects;

public final class FamilySetting {

    /**
     * Returns the stored PatientData itself, or null until setPatient has run. Changes made
     * through the returned object are seen by every other holder of this FamilySetting.
     */
    public final PatientData getPatient() {
        return Patient;
    }

    /**
     * Replaces the reference without copying the argument; passing null clears it, after which
     * getPatient returns null.
     */
    public final void setPatient(PatientData patientData) {
        this.Patient = patientData;
    }

    /**
     * Null until setPatientFamily runs, so code that reaches isPaymentTarget or getUse_in_md_app
     * through this getter must guard against a null result first.
     */
    public final PatientFamilyData getPatientFamily() {
        return PatientFamily;
    }

    /**
     * Stores the given reference, so later changes to patientFamilyData show through
     * getPatientFamily.
     */
    public final void setPatientFamily(PatientFamilyData patientFamilyData) {
        this.PatientFamily = patientFamilyData;
    }

    /**
     * Fields declared as Object accept any value type, so the same getter may return a String, a
     * number or null depending on what was stored. Read them with instanceof checks or
     * String.valueOf rather than a blind cast, which throws ClassCastException on a mismatch.
     * String fields default to null and isNew_patient defaults to false.
     */
    public final static class PatientData {

        /**
         * Returns Object, so using the address as text needs a type check or conversion first; the
         * result is null when never set.
         */
        public final Object getAddress() {
            return address;
        }

        public final void setAddress(Object address) {
            this.address = address;
        }

        public final Object getAddress2() {
            return address2;
        }

        public final void setAddress2(Object address2) {
            this.address2 = address2;
        }

        /**
         * Age is kept as text, not a number, and is never derived from birthday, so the two can
         * disagree if set separately. Arithmetic needs parsing first: Integer.parseInt("42")
         * yields 42, but a null or non-numeric value throws.
         */
        public final String getAge() {
            return age;
        }

        public final void setAge(String age) {
            this.age = age;
        }

        /**
         * Raw text with no date parsing or format check here; any format rule must be enforced by
         * the caller.
         */
        public final String getBirthday() {
            return birthday;
        }

        public final void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public final Object getBlood() {
            return blood;
        }

        public final void setBlood(Object blood) {
            this.blood = blood;
        }

        public final Object getCaution() {
            return caution;
        }

        public final void setCaution(Object caution) {
            this.caution = caution;
        }

        /**
         * Stored independently of first_check_in_reservation_id and newest_reservation_id. No
         * method keeps these three ids in step, so updating one leaves the others as they were.
         */
        public final String getCheck_in_reservation_id() {
            return check_in_reservation_id;
        }

        public final void setCheck_in_reservation_id(String check_in_reservation_id) {
            this.check_in_reservation_id = check_in_reservation_id;
        }

        /**
         * Like created_at and updated_at, this timestamp is a plain String. Ordering such values
         * with compareTo only gives time order when every value shares one fixed-width format; for
         * example "9:00" sorts after "10:00" because '9' is greater than '1'.
         */
        public final String getChecked_in_at() {
            return checked_in_at;
        }

        public final void setChecked_in_at(String checked_in_at) {
            this.checked_in_at = checked_in_at;
        }

        public final Object getColor() {
            return color;
        }

        public final void setColor(Object color) {
            this.color = color;
        }

        /**
         * Unlike checked_in_at, this timestamp is typed Object, so comparing the two first
         * requires converting both to a common type.
         */
        public final Object getCompleted_at() {
            return completed_at;
        }

        public final void setCompleted_at(Object completed_at) {
            this.completed_at = completed_at;
        }

        public final String getCreated_at() {
            return created_at;
        }

        public final void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public final Object getCreated_by() {
            return created_by;
        }

        public final void setCreated_by(Object created_by) {
            this.created_by = created_by;
        }

        public final Object getDeleted_at() {
            return deleted_at;
        }

        public final void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        /**
         * Id-like fields mix types: id and office_id are String, while dentist_id and dentist2_id
         * are Object. Comparisons across them need explicit conversion, because a String "5" and
         * an Integer 5 are not equal under equals.
         */
        public final Object getDentist2_id() {
            return dentist2_id;
        }

        public final void setDentist2_id(Object dentist2_id) {
            this.dentist2_id = dentist2_id;
        }

        public final Object getDentist_id() {
            return dentist_id;
        }

        public final void setDentist_id(Object dentist_id) {
            this.dentist_id = dentist_id;
        }

        /**
         * Object-typed, while mobile_tel is a String, so code that displays or uses contact
         * details must convert this value before treating it as text.
         */
        public final Object getEmail() {
            return email;
        }

        public final void setEmail(Object email) {
            this.email = email;
        }

        public final Object getEmail2() {
            return email2;
        }

        public final void setEmail2(Object email2) {
            this.email2 = email2;
        }

        public final String getFirst_check_in_reservation_id() {
            return first_check_in_reservation_id;
        }

        public final void setFirst_check_in_reservation_id(String first_check_in_reservation_id) {
            this.first_check_in_reservation_id = first_check_in_reservation_id;
        }

        public final String getFirst_date() {
            return first_date;
        }

        public final void setFirst_date(String first_date) {
            this.first_date = first_date;
        }

        /**
         * Each from_ field is a separate Object slot. No method reads or combines them, so any
         * totals or mutual-exclusion rule across them lives outside this class.
         */
        public final Object getFrom_other() {
            return from_other;
        }

        public final void setFrom_other(Object from_other) {
            this.from_other = from_other;
        }

        public final Object getFrom_portalsites() {
            return from_portalsites;
        }

        public final void setFrom_portalsites(Object from_portalsites) {
            this.from_portalsites = from_portalsites;
        }

        public final Object getFrom_referral() {
            return from_referral;
        }

        public final void setFrom_referral(Object from_referral) {
            this.from_referral = from_referral;
        }

        /**
         * from_route1 through from_route10 are ten independent fields, not an array. Adding an
         * eleventh route means a new field with its own getter and setter, and nothing here
         * iterates over them.
         */
        public final Object getFrom_route1() {
            return from_route1;
        }

        public final void setFrom_route1(Object from_route1) {
            this.from_route1 = from_route1;
        }

        public final Object getFrom_route10() {
            return from_route10;
        }

        public final void setFrom_route10(Object from_route10) {
            this.from_route10 = from_route10;
        }

        public final Object getFrom_route2() {
            return from_route2;
        }

        public final void setFrom_route2(Object from_route2) {
            this.from_route2 = from_route2;
        }

        public final Object getFrom_route3() {
            return from_route3;
        }

        public final void setFrom_route3(Object from_route3) {
            this.from_route3 = from_route3;
        }

        public final Object getFrom_route4() {
            return from_route4;
        }

        public final void setFrom_route4(Object from_route4) {
            this.from_route4 = from_route4;
        }

        public final Object getFrom_route5() {
            return from_route5;
        }

        public final void setFrom_route5(Object from_route5) {
            this.from_route5 = from_route5;
        }

        public final Object getFrom_route6() {
            return from_route6;
        }

        public final void setFrom_route6(Object from_route6) {
            this.from_route6 = from_route6;
        }

        public final Object getFrom_route7() {
            return from_route7;
        }

        public final void setFrom_route7(Object from_route7) {
            this.from_route7 = from_route7;
        }

        public final Object getFrom_route8() {
            return from_route8;
        }

        public final void setFrom_route8(Object from_route8) {
            this.from_route8 = from_route8;
        }

        public final Object getFrom_route9() {
            return from_route9;
        }

        public final void setFrom_route9(Object from_route9) {
            this.from_route9 = from_route9;
        }

        public final Object getFrom_signage() {
            return from_signage;
        }

        public final void setFrom_signage(Object from_signage) {
            this.from_signage = from_signage;
        }

        public final Object getFrom_website() {
            return from_website;
        }

        public final void setFrom_website(Object from_website) {
            this.from_website = from_website;
        }

        /**
         * Typed Object, so a stored value may be text, a number or null; any mapping to display
         * text must check the runtime type first.
         */
        public final Object getGender() {
            return gender;
        }

        public final void setGender(Object gender) {
            this.gender = gender;
        }

        /**
         * Typed Object, unlike the Bitmap held in FamilyList.Info, and nothing in these classes
         * converts one into the other.
         */
        public final Object getIcon() {
            return icon;
        }

        public final void setIcon(Object icon) {
            this.icon = icon;
        }

        /**
         * The id is a String, so comparing it with another id must use equals rather than ==,
         * which only tests reference identity.
         */
        public final String getId() {
            return this.id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        /**
         * infection and infection1 through infection6 are seven separate slots with no count or
         * collection behind them. Setting one never affects the others.
         */
        public final Object getInfection() {
            return infection;
        }

        public final void setInfection(Object infection) {
            this.infection = infection;
        }

        public final Object getInfection1() {
            return infection1;
        }

        public final void setInfection1(Object infection1) {
            this.infection1 = infection1;
        }

        public final Object getInfection2() {
            return infection2;
        }

        public final void setInfection2(Object infection2) {
            this.infection2 = infection2;
        }

        public final Object getInfection3() {
            return infection3;
        }

        public final void setInfection3(Object infection3) {
            this.infection3 = infection3;
        }

        public final Object getInfection4() {
            return infection4;
        }

        public final void setInfection4(Object infection4) {
            this.infection4 = infection4;
        }

        public final Object getInfection5() {
            return infection5;
        }

        public final void setInfection5(Object infection5) {
            this.infection5 = infection5;
        }

        public final Object getInfection6() {
            return infection6;
        }

        public final void setInfection6(Object infection6) {
            this.infection6 = infection6;
        }

        /**
         * Typed Object, like insurance_card_num. Checking whether a card was checked means testing
         * this value for null or a type, since no boolean is derived from it here.
         */
        public final Object getInsurance_card_checked_at() {
            return insurance_card_checked_at;
        }

        public final void setInsurance_card_checked_at(Object insurance_card_checked_at) {
            this.insurance_card_checked_at = insurance_card_checked_at;
        }

        public final Object getInsurance_card_num() {
            return insurance_card_num;
        }

        public final void setInsurance_card_num(Object insurance_card_num) {
            this.insurance_card_num = insurance_card_num;
        }

        public final String getMail_terminal() {
            return mail_terminal;
        }

        public final void setMail_terminal(String mail_terminal) {
            this.mail_terminal = mail_terminal;
        }

        public final String getMemo() {
            return memo;
        }

        public final void setMemo(String memo) {
            this.memo = memo;
        }

        public final String getMobile_tel() {
            return mobile_tel;
        }

        public final void setMobile_tel(String mobile_tel) {
            this.mobile_tel = mobile_tel;
        }

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        /**
         * Not computed from name: setName leaves name_for_search unchanged, so both must be set
         * together when a name changes, or searches on this field will keep matching the old
         * value.
         */
        public final String getName_for_search() {
            return name_for_search;
        }

        public final void setName_for_search(String name_for_search) {
            this.name_for_search = name_for_search;
        }

        /**
         * Typed Object, and no setter in this class consults it, so setName still replaces name
         * whatever value this field holds.
         */
        public final Object getName_lock() {
            return name_lock;
        }

        public final void setName_lock(Object name_lock) {
            this.name_lock = name_lock;
        }

        /**
         * Both newest_reservation_at and newest_reservation_id are plain Strings set
         * independently; nothing ensures they describe the same reservation.
         */
        public final String getNewest_reservation_at() {
            return newest_reservation_at;
        }

        public final void setNewest_reservation_at(String newest_reservation_at) {
            this.newest_reservation_at = newest_reservation_at;
        }

        public final String getNewest_reservation_id() {
            return newest_reservation_id;
        }

        public final void setNewest_reservation_id(String newest_reservation_id) {
            this.newest_reservation_id = newest_reservation_id;
        }

        public final Object getNoticed_with() {
            return noticed_with;
        }

        public final void setNoticed_with(Object noticed_with) {
            this.noticed_with = noticed_with;
        }

        public final String getOffice_id() {
            return office_id;
        }

        public final void setOffice_id(String office_id) {
            this.office_id = office_id;
        }

        public final Object getPatient_rank() {
            return patient_rank;
        }

        public final void setPatient_rank(Object patient_rank) {
            this.patient_rank = patient_rank;
        }

        public final Object getPended_at() {
            return pended_at;
        }

        public final void setPended_at(Object pended_at) {
            this.pended_at = pended_at;
        }

        /**
         * Stored as free text and not checked against email, tel or mobile_tel, so it may point to
         * a contact field that is null.
         */
        public final String getPreferred_contact() {
            return preferred_contact;
        }

        public final void setPreferred_contact(String preferred_contact) {
            this.preferred_contact = preferred_contact;
        }

        public final Object getPrivate_expense() {
            return private_expense;
        }

        public final void setPrivate_expense(Object private_expense) {
            this.private_expense = private_expense;
        }

        public final String getPronunciation() {
            return pronunciation;
        }

        public final void setPronunciation(String pronunciation) {
            this.pronunciation = pronunciation;
        }

        /**
         * Like name_for_search, it is separate from its display counterpart, and setPronunciation
         * leaves it untouched.
         */
        public final String getPronunciation_for_search() {
            return pronunciation_for_search;
        }

        public final void setPronunciation_for_search(String pronunciation_for_search) {
            this.pronunciation_for_search = pronunciation_for_search;
        }

        public final Object getReferral_source() {
            return referral_source;
        }

        public final void setReferral_source(Object referral_source) {
            this.referral_source = referral_source;
        }

        public final Object getReferral_source2() {
            return referral_source2;
        }

        public final void setReferral_source2(Object referral_source2) {
            this.referral_source2 = referral_source2;
        }

        /**
         * The token and its expiry are stored side by side but never compared with the current
         * time here, so any expiry check has to happen in the caller.
         */
        public final Object getRegist_token() {
            return regist_token;
        }

        public final void setRegist_token(Object regist_token) {
            this.regist_token = regist_token;
        }

        public final Object getRegist_token_expires_at() {
            return regist_token_expires_at;
        }

        public final void setRegist_token_expires_at(Object regist_token_expires_at) {
            this.regist_token_expires_at = regist_token_expires_at;
        }

        public final String getRegistration_number() {
            return registration_number;
        }

        public final void setRegistration_number(String registration_number) {
            this.registration_number = registration_number;
        }

        /**
         * Kept as a String with no parsing, so a caller testing it must compare exact text, for
         * example with equals on a fixed value.
         */
        public final String getSend_ctrl() {
            return send_ctrl;
        }

        public final void setSend_ctrl(String send_ctrl) {
            this.send_ctrl = send_ctrl;
        }

        public final Object getSmoker() {
            return smoker;
        }

        public final void setSmoker(Object smoker) {
            this.smoker = smoker;
        }

        public final Object getTel() {
            return tel;
        }

        public final void setTel(Object tel) {
            this.tel = tel;
        }

        /**
         * Object-typed like patient_rank and vip, so equality checks against a literal must match
         * the stored runtime type: an Integer 1 does not equal the String "1".
         */
        public final Object getTreatment_status() {
            return treatment_status;
        }

        public final void setTreatment_status(Object treatment_status) {
            this.treatment_status = treatment_status;
        }

        public final String getUpdated_at() {
            return updated_at;
        }

        public final void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public final Object getVip() {
            return vip;
        }

        public final void setVip(Object vip) {
            this.vip = vip;
        }

        public final Object getZip() {
            return zip;
        }

        public final void setZip(Object zip) {
            this.zip = zip;
        }

        public final Object getZip2() {
            return zip2;
        }

        public final void setZip2(Object zip2) {
            this.zip2 = zip2;
        }

        /**
         * A primitive boolean, so an unset value reads as false. There is no way to tell "not
         * provided" apart from "not new".
         */
        public final boolean isNew_patient() {
            return isNew_patient;
        }

        /**
         * Paired with isNew_patient. The field name carries the is prefix while the setter drops
         * it, so a search for setIsNew_patient finds nothing.
         */
        public final void setNew_patient(boolean isNew_patient) {
            this.isNew_patient = isNew_patient;
        }

        private Object address;
        private Object address2;
        private String age;
        private String birthday;
        private Object blood;
        private Object caution;
        private String check_in_reservation_id;
        private String checked_in_at;
        private Object color;
        private Object completed_at;
        private String created_at;
        private Object created_by;
        private Object deleted_at;
        private Object dentist2_id;
        private Object dentist_id;
        private Object email;
        private Object email2;
        private String first_check_in_reservation_id;
        private String first_date;
        private Object from_other;
        private Object from_portalsites;
        private Object from_referral;
        private Object from_route1;
        private Object from_route10;
        private Object from_route2;
        private Object from_route3;
        private Object from_route4;
        private Object from_route5;
        private Object from_route6;
        private Object from_route7;
        private Object from_route8;
        private Object from_route9;
        private Object from_signage;
        private Object from_website;
        private Object gender;
        private Object icon;
        private String id;
        private Object infection;
        private Object infection1;
        private Object infection2;
        private Object infection3;
        private Object infection4;
        private Object infection5;
        private Object infection6;
        private Object insurance_card_checked_at;
        private Object insurance_card_num;
        private String mail_terminal;
        private String memo;
        private String mobile_tel;
        private String name;
        private String name_for_search;
        private Object name_lock;
        private String newest_reservation_at;
        private String newest_reservation_id;
        private Object noticed_with;
        private String office_id;
        private Object patient_rank;
        private Object pended_at;
        private String preferred_contact;
        private Object private_expense;
        private String pronunciation;
        private String pronunciation_for_search;
        private Object referral_source;
        private Object referral_source2;
        private Object regist_token;
        private Object regist_token_expires_at;
        private String registration_number;
        private String send_ctrl;
        private Object smoker;
        private Object tel;
        private Object treatment_status;
        private String updated_at;
        private Object vip;
        private Object zip;
        private Object zip2;
        private boolean isNew_patient;
    }

    /**
     * Holds two patient id strings, patient_id and family_patient_id, plus office_id, a
     * family_type code with separate family_type_disp text, and payment and use flags. None of
     * these fields is derived from another.
     */
    public final static class PatientFamilyData {

        public final String getCreated_at() {
            return created_at;
        }

        public final void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public final String getFamily_patient_id() {
            return family_patient_id;
        }

        public final void setFamily_patient_id(String family_patient_id) {
            this.family_patient_id = family_patient_id;
        }

        /**
         * setFamily_type does not update family_type_disp, so changing one without the other
         * leaves the stored code and its display text out of step.
         */
        public final String getFamily_type() {
            return family_type;
        }

        public final void setFamily_type(String family_type) {
            this.family_type = family_type;
        }

        public final String getFamily_type_disp() {
            return family_type_disp;
        }

        public final void setFamily_type_disp(String family_type_disp) {
            this.family_type_disp = family_type_disp;
        }

        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getOffice_id() {
            return office_id;
        }

        public final void setOffice_id(String office_id) {
            this.office_id = office_id;
        }

        public final String getPatient_id() {
            return patient_id;
        }

        public final void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        /**
         * Raw text read by isPaymentTarget. Only the exact string "1" counts as a payment target,
         * so storing "01", " 1" or "true" makes isPaymentTarget return false.
         */
        public final String getPayment_target() {
            return payment_target;
        }

        public final void setPayment_target(String payment_target) {
            this.payment_target = payment_target;
        }

        public final String getUpdated_at() {
            return updated_at;
        }

        public final void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * A primitive int defaulting to 0. The same field name appears in
         * FamilyList.PostAddStatus, but no code in these classes copies values between them.
         */
        public final int getUse_in_md_app() {
            return this.use_in_md_app;
        }

        public final void setUse_in_md_app(int use_in_md_app) {
            this.use_in_md_app = use_in_md_app;
        }

        /**
         * Objects.equals is null-safe, so a null payment_target returns false instead of throwing.
         * Tracing values: "1" gives true, while "0", "", " 1" and null give false, because the
         * match is exact and untrimmed.
         */
        public final boolean isPaymentTarget() {
            return Objects.equals(payment_target, "1");
        }

        private String created_at;
        private String family_patient_id;
        private String family_type;
        private String family_type_disp;
        private String id;
        private String office_id;
        private String patient_id;
        private String payment_target;
        private String updated_at;
        private int use_in_md_app;
    }

    private PatientData Patient;
    private PatientFamilyData PatientFamily;
}
