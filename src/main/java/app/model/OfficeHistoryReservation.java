/*
 * Immutable, serializable reservation detail for a history entry: an id with an optional menu name
 * and an optional staff name.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class OfficeHistoryReservation implements Serializable {
  public final int id;
  public final String menuName;
  public final String staffName;

  /**
   * No argument is null-checked; both names may be null, and equals and hashCode handle that.
   */
  public OfficeHistoryReservation(int id, String menuName, String staffName) {
    this.id = id;
    this.menuName = menuName;
    this.staffName = staffName;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OfficeHistoryReservation)) {
      return false;
    }
    final OfficeHistoryReservation other = (OfficeHistoryReservation) o;
    int id = other.id;
    if (this.id != id) {
      return false;
    }
    if (!Intrinsics.areEqual(menuName, other.menuName)) {
      return false;
    }
    if (!Intrinsics.areEqual(staffName, other.staffName)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: id 3 with both names null gives 3 * 31 = 93, then (93 + 0) * 31 = 2883, then 2883 +
    // 0, so the hash is 2883.
    int result = Integer.hashCode(id) * 31;
    String menuName = this.menuName;
    result = (result + (menuName == null ? 0 : menuName.hashCode())) * 31;
    String staffName = this.staffName;
    result = result + (staffName != null ? staffName.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("OfficeHistoryReservation(id=").append(id).append(", menuName=").append(menuName).append(", staffName="), staffName, ')');
  }
}
