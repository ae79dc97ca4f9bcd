/*
 * Pairs a reservation id with its start time string as an immutable value, compared and hashed on
 * both fields.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LastCheckedInReservation {
  public final int id;
  public final String startsAt;

  public LastCheckedInReservation(int id, String startsAt) {
    Intrinsics.checkNotNullParameter(startsAt, "startsAt");
    this.id = id;
    this.startsAt = startsAt;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LastCheckedInReservation)) {
      return false;
    }
    final LastCheckedInReservation other = (LastCheckedInReservation) o;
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
    // Example: id 1 and a startsAt whose hash is h gives 1 * 31 + h, that is 31 + h. A
    // NextReservations holding the same pair hashes alike, but the instanceof check in equals
    // keeps the two types unequal.
    int result = Integer.hashCode(id) * 31;
    result = result + startsAt.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("LastCheckedInReservation(id=").append(id).append(", startsAt="), startsAt, ')');
  }
}
