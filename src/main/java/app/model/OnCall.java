/*
 * Holds one on-call notice: an optional id and ticket number, a type, chair and accounting names,
 * three notice time strings and a waiting room name, plus a mutable flag for showing a pop-over.
 * Every constructor argument may be null. Equality and hashing include the mutable flag, so the
 * same notice compares differently before and after needShowPopOver is changed.
 */
package app.model;

import app.compat.DimenResources;
import kotlin.jvm.internal.Intrinsics;

public final class OnCall {
  public final Integer id;
  public final Integer ticketNo;
  public final OnCallType oncallType;
  public final String chairName;
  public final String accountingName;
  public final String checkInNoticedAt;
  public final String examineNoticedAt;
  public final String accountingNoticedAt;
  public final String waitingRoomName;
  /**
   * This is the only mutable field and is false right after construction. Changing it changes the
   * result of both equals and hashCode, so an instance held in a hash-based set or map stays filed
   * under its old hash.
   */
  public boolean needShowPopOver;

  /**
   * No argument is checked for null, so every field except needShowPopOver may be null.
   */
  public OnCall(Integer id, Integer ticketNo, OnCallType oncallType, String chairName, String accountingName, String checkInNoticedAt, String examineNoticedAt, String accountingNoticedAt, String waitingRoomName) {
    this.id = id;
    this.ticketNo = ticketNo;
    this.oncallType = oncallType;
    this.chairName = chairName;
    this.accountingName = accountingName;
    this.checkInNoticedAt = checkInNoticedAt;
    this.examineNoticedAt = examineNoticedAt;
    this.accountingNoticedAt = accountingNoticedAt;
    this.waitingRoomName = waitingRoomName;
    this.needShowPopOver = false;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OnCall)) {
      return false;
    }
    final OnCall other = (OnCall) o;
    Integer id = other.id;
    // id and ticketNo are Integer objects, so they go through areEqual rather than !=, which would
    // compare the boxes by identity.
    if (!Intrinsics.areEqual(this.id, id)) {
      return false;
    }
    if (!Intrinsics.areEqual(ticketNo, other.ticketNo)) {
      return false;
    }
    // oncallType is compared by reference.
    if (oncallType != other.oncallType) {
      return false;
    }
    if (!Intrinsics.areEqual(chairName, other.chairName)) {
      return false;
    }
    if (!Intrinsics.areEqual(accountingName, other.accountingName)) {
      return false;
    }
    if (!Intrinsics.areEqual(checkInNoticedAt, other.checkInNoticedAt)) {
      return false;
    }
    if (!Intrinsics.areEqual(examineNoticedAt, other.examineNoticedAt)) {
      return false;
    }
    if (!Intrinsics.areEqual(accountingNoticedAt, other.accountingNoticedAt)) {
      return false;
    }
    if (!Intrinsics.areEqual(waitingRoomName, other.waitingRoomName)) {
      return false;
    }
    return needShowPopOver == other.needShowPopOver;
  }

  @Override
  public final int hashCode() {
    // Example: with every field null and needShowPopOver false, each step adds 0 and multiplies 0
    // by 31, leaving 0. The final Boolean.hashCode(false) then gives 1237, and with the flag true
    // the hash is 1231.
    int result = 0;
    Integer id = this.id;
    result = (id == null ? 0 : id.hashCode()) * 31;
    Integer ticketNo = this.ticketNo;
    result = (result + (ticketNo == null ? 0 : ticketNo.hashCode())) * 31;
    OnCallType oncallType = this.oncallType;
    result = (result + (oncallType == null ? 0 : oncallType.hashCode())) * 31;
    String chairName = this.chairName;
    result = (result + (chairName == null ? 0 : chairName.hashCode())) * 31;
    String accountingName = this.accountingName;
    result = (result + (accountingName == null ? 0 : accountingName.hashCode())) * 31;
    String checkInNoticedAt = this.checkInNoticedAt;
    result = (result + (checkInNoticedAt == null ? 0 : checkInNoticedAt.hashCode())) * 31;
    String examineNoticedAt = this.examineNoticedAt;
    result = (result + (examineNoticedAt == null ? 0 : examineNoticedAt.hashCode())) * 31;
    String accountingNoticedAt = this.accountingNoticedAt;
    result = (result + (accountingNoticedAt == null ? 0 : accountingNoticedAt.hashCode())) * 31;
    String waitingRoomName = this.waitingRoomName;
    result = (result + (waitingRoomName != null ? waitingRoomName.hashCode() : 0)) * 31;
    result = result + Boolean.hashCode(needShowPopOver);
    return result;
  }

  @Override
  public final String toString() {
    return DimenResources.appendBooleanAndClose(new StringBuilder("OnCall(id=").append(id).append(", ticketNo=").append(ticketNo).append(", oncallType=").append(oncallType).append(", chairName=").append(chairName).append(", accountingName=").append(accountingName).append(", checkInNoticedAt=").append(checkInNoticedAt).append(", examineNoticedAt=").append(examineNoticedAt).append(", accountingNoticedAt=").append(accountingNoticedAt).append(", waitingRoomName=").append(waitingRoomName).append(", needShowPopOver="), needShowPopOver, ')');
  }
}
