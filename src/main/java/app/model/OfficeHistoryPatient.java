/*
 * Immutable, serializable patient identity used in office history: a numeric id, a name and a
 * registration number, with value equality across all three.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class OfficeHistoryPatient implements Serializable {
  public final int id;
  public final String name;
  public final String registrationNumber;

  /**
   * name and registrationNumber are required; passing null for either throws before any field is
   * set.
   */
  public OfficeHistoryPatient(int id, String name, String registrationNumber) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
    this.id = id;
    this.name = name;
    this.registrationNumber = registrationNumber;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OfficeHistoryPatient)) {
      return false;
    }
    final OfficeHistoryPatient other = (OfficeHistoryPatient) o;
    int id = other.id;
    if (this.id != id) {
      return false;
    }
    if (!Intrinsics.areEqual(name, other.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(registrationNumber, other.registrationNumber)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The id seeds the hash and registrationNumber is added last without a further multiply,
    // following the field order that equals checks. Two patients that differ only in name still
    // compare unequal.
    int result = Integer.hashCode(id) * 31;
    result = ComposeHelper.hashString(name, result, 31);
    result = result + registrationNumber.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("OfficeHistoryPatient(id=").append(id).append(", name=").append(name).append(", registrationNumber="), registrationNumber, ')');
  }
}
