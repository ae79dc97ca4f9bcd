/*
 * Declares private constants naming the age, gender and patientId bundle keys.
 */
package jp.co.jaldalin.android.beltenix.view.fragment;

public final class ProfileImageFragmentKt {
   private static final String ARG_AGE = "age";
   private static final String ARG_GENDER = "gender";
   private static final String ARG_PATIENT_ID = "patientId";
}
