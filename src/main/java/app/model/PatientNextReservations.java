/*
 * Immutable record of a patient (id, name, registration number) with a list of their upcoming
 * reservations. It implements ReservationInfo, as OfficeHistories does, so both can be handled as
 * that one type. Equality compares the list with the list's own equals, so the reservations must
 * match in both order and content.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import registry.ComponentRegistry;

public final class PatientNextReservations implements jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationInfo {
  public final int id;
  public final String patientName;
  public final String registrationNumber;
  public final List nextReservations;

  /**
   * The name and registration number are required. The list is not checked and is kept as passed,
   * so later changes to it change equals and hashCode.
   */
  public PatientNextReservations(int id, String patientName, String registrationNumber, List nextReservations) {
    Intrinsics.checkNotNullParameter(patientName, "patientName");
    Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
    this.id = id;
    this.patientName = patientName;
    this.registrationNumber = registrationNumber;
    this.nextReservations = nextReservations;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PatientNextReservations)) {
      return false;
    }
    final PatientNextReservations other = (PatientNextReservations) o;
    int id = other.id;
    if (this.id != id) {
      return false;
    }
    if (!Intrinsics.areEqual(patientName, other.patientName)) {
      return false;
    }
    if (!Intrinsics.areEqual(registrationNumber, other.registrationNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(nextReservations, other.nextReservations)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(id) * 31;
    result = ComposeHelper.hashString(patientName, result, 31);
    result = ComposeHelper.hashString(registrationNumber, result, 31);
    // The list contributes List.hashCode, which depends on element order, in line with the ordered
    // comparison in equals.
    result = result + nextReservations.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return ComponentRegistry.appendValueAndClose(new StringBuilder("Reservation(patientId=").append(id).append(", patientName=").append(patientName).append(", registrationNumber=").append(registrationNumber).append(", nextReservations="), nextReservations, ')');
  }
}
