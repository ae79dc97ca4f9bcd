/*
 * Immutable, serializable payment detail for a history entry: an integer amount, a receipt type
 * and a receipt URL. Equality needs the same amount, the same receipt type and an equal URL.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class OfficeHistoryPayment implements Serializable {
  public final int paymentAmount;
  public final ReceiptType receiptType;
  public final String receiptUrl;

  /**
   * Only receiptUrl is checked for null here. The amount is a primitive int, so it has no null
   * case.
   */
  public OfficeHistoryPayment(int paymentAmount, ReceiptType receiptType, String receiptUrl) {
    Intrinsics.checkNotNullParameter(receiptUrl, "receiptUrl");
    this.paymentAmount = paymentAmount;
    this.receiptType = receiptType;
    this.receiptUrl = receiptUrl;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OfficeHistoryPayment)) {
      return false;
    }
    final OfficeHistoryPayment other = (OfficeHistoryPayment) o;
    int paymentAmount = other.paymentAmount;
    if (this.paymentAmount != paymentAmount) {
      return false;
    }
    // Reference comparison, so ReceiptType values are expected to be single shared
    // constants.
    if (receiptType != other.receiptType) {
      return false;
    }
    if (!Intrinsics.areEqual(receiptUrl, other.receiptUrl)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: an amount of 500 starts the hash at 500 * 31 = 15500. The receipt type hash is
    // added to that before another multiply by 31, and the URL hash is added last.
    int result = Integer.hashCode(paymentAmount) * 31;
    result = (result + receiptType.hashCode()) * 31;
    result = result + receiptUrl.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("OfficeHistoryPayment(paymentAmount=").append(paymentAmount).append(", receiptType=").append(receiptType).append(", receiptUrl="), receiptUrl, ')');
  }
}
