/*
 * Immutable, serializable record of a patient's check-in, made of an id, a name, a registration
 * number and an optional check-in time. It implements ReservationInfo, as PatientNextReservations
 * does, so both can be handled as that one type. equals, hashCode and toString all cover the four
 * fields in the same order.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class OfficeHistories implements Serializable, jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationInfo {
  public final int patientId;
  public final String patientName;
  public final String registrationNumber;
  public final String checkedInAt;

  /**
   * patientName and registrationNumber must be non-null or construction throws; checkedInAt may be
   * null.
   */
  public OfficeHistories(int patientId, String patientName, String registrationNumber, String checkedInAt) {
    Intrinsics.checkNotNullParameter(patientName, "patientName");
    Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
    this.patientId = patientId;
    this.patientName = patientName;
    this.registrationNumber = registrationNumber;
    this.checkedInAt = checkedInAt;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OfficeHistories)) {
      return false;
    }
    final OfficeHistories other = (OfficeHistories) o;
    int patientId = other.patientId;
    if (this.patientId != patientId) {
      return false;
    }
    if (!Intrinsics.areEqual(patientName, other.patientName)) {
      return false;
    }
    if (!Intrinsics.areEqual(registrationNumber, other.registrationNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(checkedInAt, other.checkedInAt)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(patientId) * 31;
    result = ComposeHelper.hashString(patientName, result, 31);
    result = ComposeHelper.hashString(registrationNumber, result, 31);
    String checkedInAt = this.checkedInAt;
    // checkedInAt is the only nullable field, so it is the only one guarded, and a null value adds
    // 0 to the hash.
    result = result + (checkedInAt != null ? checkedInAt.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("OfficeHistories(patientId=").append(patientId).append(", patientName=").append(patientName).append(", registrationNumber=").append(registrationNumber).append(", checkedInAt="), checkedInAt, ')');
  }
}
