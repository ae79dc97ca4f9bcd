/*
 * Holds one transaction history entry: a transaction id, a type, a date string and up to three
 * optional detail records for reservation, payment and consent form. Equality and hashing cover
 * all six fields. Each nested record is compared through its own equals, so two entries match only
 * when their details match field by field.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * The three detail record classes also implement Serializable, which Java's default serialization
 * requires of every non-null, non-transient field it writes.
 */
public final class Histories implements Serializable {
  public final int regiTransactionId;
  public final HistoryType historyType;
  public final String historyDate;
  public final OfficeHistoryReservation reservation;
  public final OfficeHistoryPayment payment;
  public final OfficeHistoryConsentForm consentForm;

  /**
   * Only historyDate is checked for null here, and construction throws if it is null. Any of the
   * three detail records may be null: hashCode adds 0 for a missing one, and equals treats two
   * missing details as equal.
   */
  public Histories(int regiTransactionId, HistoryType historyType, String historyDate, OfficeHistoryReservation reservation, OfficeHistoryPayment payment, OfficeHistoryConsentForm consentForm) {
    Intrinsics.checkNotNullParameter(historyDate, "historyDate");
    this.regiTransactionId = regiTransactionId;
    this.historyType = historyType;
    this.historyDate = historyDate;
    this.reservation = reservation;
    this.payment = payment;
    this.consentForm = consentForm;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Histories)) {
      return false;
    }
    final Histories other = (Histories) o;
    int regiTransactionId = other.regiTransactionId;
    if (this.regiTransactionId != regiTransactionId) {
      return false;
    }
    if (historyType != other.historyType) {
      return false;
    }
    if (!Intrinsics.areEqual(historyDate, other.historyDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(reservation, other.reservation)) {
      return false;
    }
    if (!Intrinsics.areEqual(payment, other.payment)) {
      return false;
    }
    if (!Intrinsics.areEqual(consentForm, other.consentForm)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in with the multiply-by-31 pattern in declaration order, the same order
    // equals compares them, so equal objects give equal hashes.
    int result = Integer.hashCode(regiTransactionId) * 31;
    result = (result + historyType.hashCode()) * 31;
    result = ComposeHelper.hashString(historyDate, result, 31);
    OfficeHistoryReservation reservation = this.reservation;
    result = (result + (reservation == null ? 0 : reservation.hashCode())) * 31;
    OfficeHistoryPayment payment = this.payment;
    result = (result + (payment == null ? 0 : payment.hashCode())) * 31;
    OfficeHistoryConsentForm consentForm = this.consentForm;
    result = result + (consentForm != null ? consentForm.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "Histories(regiTransactionID=" + regiTransactionId + ", historyType=" + historyType + ", historyDate=" + historyDate + ", reservation=" + reservation + ", payment=" + payment + ", consentForm=" + consentForm + ")";
  }
}
