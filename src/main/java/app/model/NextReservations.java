/*
 * Immutable value of a reservation id and a required start time string, with equality and hashing
 * on both.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NextReservations {
  public final int id;
  public final String startsAt;

  /**
   * checkNotNullParameter throws at construction if startsAt is null, which lets hashCode call
   * startsAt.hashCode() without a guard.
   */
  public NextReservations(int id, String startsAt) {
    Intrinsics.checkNotNullParameter(startsAt, "startsAt");
    this.id = id;
    this.startsAt = startsAt;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NextReservations)) {
      return false;
    }
    final NextReservations other = (NextReservations) o;
    int id = other.id;
    if (this.id != id) {
      return false;
    }
    if (!Intrinsics.areEqual(startsAt, other.startsAt)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: id 7 and a startsAt hash of h give 7 * 31 + h = 217 + h.
    int result = Integer.hashCode(id) * 31;
    result = result + startsAt.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("NextReservations(id=").append(id).append(", startsAt="), startsAt, ')');
  }
}
