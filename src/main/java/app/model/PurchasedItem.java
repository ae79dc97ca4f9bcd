/*
 * Immutable record of one purchased product for a patient: the price, the patient id and name, the
 * product id, name, description and image URL, the purchase time, the count bought and a
 * transaction line id. equals compares all ten fields in declaration order and stops at the first
 * difference. hashCode folds the same ten fields in that order, so equal items always hash alike.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringBuilderUtils;

public final class PurchasedItem {
  /**
   * productPrice and purchasedCnt are kept separately; nothing here multiplies them into a line
   * total.
   */
  public final int productPrice;
  public final int patientId;
  public final String patientName;
  public final int id;
  public final String name;
  public final String description;
  public final String productImageUrl;
  public final String purchasedAt;
  public final int purchasedCnt;
  public final int regiTransactionLineId;

  /**
   * Four strings are required and throw on null; purchasedAt is not checked.
   */
  public PurchasedItem(int productPrice, int patientId, String patientName, int id, String name, String description, String productImageUrl, String purchasedAt, int purchasedCnt, int regiTransactionLineId) {
    Intrinsics.checkNotNullParameter(patientName, "patientName");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(productImageUrl, "productImageUrl");
    this.productPrice = productPrice;
    this.patientId = patientId;
    this.patientName = patientName;
    this.id = id;
    this.name = name;
    this.description = description;
    this.productImageUrl = productImageUrl;
    this.purchasedAt = purchasedAt;
    this.purchasedCnt = purchasedCnt;
    this.regiTransactionLineId = regiTransactionLineId;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PurchasedItem)) {
      return false;
    }
    final PurchasedItem other = (PurchasedItem) o;
    // Primitive int fields are compared with != directly, and only the strings go through
    // areEqual.
    int productPrice = other.productPrice;
    if (this.productPrice != productPrice) {
      return false;
    }
    if (patientId != other.patientId) {
      return false;
    }
    if (!Intrinsics.areEqual(patientName, other.patientName)) {
      return false;
    }
    if (id != other.id) {
      return false;
    }
    if (!Intrinsics.areEqual(name, other.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(description, other.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(productImageUrl, other.productImageUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(purchasedAt, other.purchasedAt)) {
      return false;
    }
    if (purchasedCnt != other.purchasedCnt) {
      return false;
    }
    return regiTransactionLineId == other.regiTransactionLineId;
  }

  @Override
  public final int hashCode() {
    // Example of the seed: a productPrice of 1200 starts the result at 1200 * 31 = 37200 before
    // the helper calls fold in patientId and the remaining fields.
    int result = Integer.hashCode(productPrice) * 31;
    result = ComposeHelper.hashInt(patientId, result, 31);
    result = ComposeHelper.hashString(patientName, result, 31);
    result = ComposeHelper.hashInt(id, result, 31);
    result = ComposeHelper.hashString(name, result, 31);
    result = ComposeHelper.hashString(description, result, 31);
    result = ComposeHelper.hashString(productImageUrl, result, 31);
    result = ComposeHelper.hashString(purchasedAt, result, 31);
    result = ComposeHelper.hashInt(purchasedCnt, result, 31);
    // regiTransactionLineId is added last without a multiply, which closes the 31-based chain.
    result = result + Integer.hashCode(regiTransactionLineId);
    return result;
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.appendIntAndClose(new StringBuilder("PurchasedItem(productPrice=").append(productPrice).append(", patientID=").append(patientId).append(", patientName=").append(patientName).append(", id=").append(id).append(", name=").append(name).append(", description=").append(description).append(", productImageUrl=").append(productImageUrl).append(", purchasedAt=").append(purchasedAt).append(", purchasedCnt=").append(purchasedCnt).append(", regiTransactionLineId="), regiTransactionLineId, ')');
  }
}
