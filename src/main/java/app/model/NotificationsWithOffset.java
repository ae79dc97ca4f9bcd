/*
 * Bundles one page of notifications with the offset of the next page, and gives the pair value
 * equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class NotificationsWithOffset {
  public final List notifications;
  /**
   * Nullable: hashCode adds 0 for null, and equals treats two nulls as equal.
   */
  public final Integer nextOffset;

  /**
   * The argument order differs from the field order, with nextOffset first. The list is stored by
   * reference, so later changes to it show through equals and hashCode.
   */
  public NotificationsWithOffset(Integer nextOffset, ArrayList notifications) {
    this.notifications = notifications;
    this.nextOffset = nextOffset;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NotificationsWithOffset)) {
      return false;
    }
    final NotificationsWithOffset other = (NotificationsWithOffset) o;
    List notifications = other.notifications;
    if (!Intrinsics.areEqual(this.notifications, notifications)) {
      return false;
    }
    if (!Intrinsics.areEqual(nextOffset, other.nextOffset)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: with nextOffset null the result is notifications.hashCode() * 31, and with
    // nextOffset 20 it is that product plus 20.
    int result = notifications.hashCode() * 31;
    Integer nextOffset = this.nextOffset;
    result = result + (nextOffset == null ? 0 : nextOffset.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "NotificationsWithOffset(notifications=" + notifications + ", nextOffset=" + nextOffset + ")";
  }
}
