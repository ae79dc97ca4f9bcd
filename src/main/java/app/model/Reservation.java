/*
 * Immutable reservation with an id, a required start time string and an optional check-in time,
 * compared and hashed on all three.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Reservation {
  public final int id;
  public final String startsAt;
  public final String checkedInAt;

  /**
   * Only startsAt is checked; checkedInAt may be null.
   */
  public Reservation(int id, String startsAt, String checkedInAt) {
    Intrinsics.checkNotNullParameter(startsAt, "startsAt");
    this.id = id;
    this.startsAt = startsAt;
    this.checkedInAt = checkedInAt;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Reservation)) {
      return false;
    }
    final Reservation other = (Reservation) o;
    int id = other.id;
    if (this.id != id) {
      return false;
    }
    if (!Intrinsics.areEqual(startsAt, other.startsAt)) {
      return false;
    }
    if (!Intrinsics.areEqual(checkedInAt, other.checkedInAt)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(id) * 31;
    result = ComposeHelper.hashString(startsAt, result, 31);
    String checkedInAt = this.checkedInAt;
    // A null checkedInAt adds 0, so it hashes the same as a check-in string whose hash is 0.
    // equals still tells the two apart.
    result = result + (checkedInAt != null ? checkedInAt.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("Reservation(id=").append(id).append(", startsAt=").append(startsAt).append(", checkedInAt="), checkedInAt, ')');
  }
}
