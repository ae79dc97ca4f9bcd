/*
 * Gathers what a registration step holds for one patient: the patient, their reservations, an
 * optional on-call notice and an optional last check-in. It derives reservationType once, at
 * construction, from whether the reservation list is empty.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class RegistrationCard {
  public final RegistrationPatient patient;
  public final List reservations;
  public final OnCall oncallReservation;
  public final LastCheckedInReservation lastCheckedInReservation;
  public final ReservationType reservationType;

  /**
   * reservations is read right away through isEmpty(), so it must be non-null when the card is
   * built.
   */
  public RegistrationCard(RegistrationPatient patient, List reservations, OnCall oncallReservation, LastCheckedInReservation lastCheckedInReservation) {
    this.patient = patient;
    this.reservations = reservations;
    this.oncallReservation = oncallReservation;
    this.lastCheckedInReservation = lastCheckedInReservation;
    // A non-empty list yields RESERVATION and an empty one WITHOUT_RESERVATION; a list of two
    // reservations, for example, gives RESERVATION. Comparing with areEqual against Boolean.TRUE
    // is the same test as !reservations.isEmpty().
    this.reservationType = Intrinsics.areEqual(Boolean.valueOf(!reservations.isEmpty()), Boolean.TRUE) ? ReservationType.RESERVATION : ReservationType.WITHOUT_RESERVATION;
  }

  /**
   * reservationType is left out of equality and hashing. It is computed from reservations at
   * construction, so cards built from equal lists get the same type.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RegistrationCard)) {
      return false;
    }
    final RegistrationCard other = (RegistrationCard) o;
    RegistrationPatient patient = other.patient;
    if (!Intrinsics.areEqual(this.patient, patient)) {
      return false;
    }
    if (!Intrinsics.areEqual(reservations, other.reservations)) {
      return false;
    }
    if (!Intrinsics.areEqual(oncallReservation, other.oncallReservation)) {
      return false;
    }
    if (!Intrinsics.areEqual(lastCheckedInReservation, other.lastCheckedInReservation)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // patient and reservations are hashed without null guards, while the two optional parts add 0
    // when null.
    int result = patient.hashCode() * 31;
    result = (result + reservations.hashCode()) * 31;
    OnCall oncallReservation = this.oncallReservation;
    result = (result + (oncallReservation == null ? 0 : oncallReservation.hashCode())) * 31;
    LastCheckedInReservation lastCheckedInReservation = this.lastCheckedInReservation;
    result = result + (lastCheckedInReservation != null ? lastCheckedInReservation.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "RegistrationCard(patient=" + patient + ", reservations=" + reservations + ", oncallReservation=" + oncallReservation + ", lastCheckedInReservation=" + lastCheckedInReservation + ")";
  }
}
