/*
 * Wraps one page of purchased products with the offset for the next page, giving the pair value
 * equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class PurchasedProducts {
  public final List products;
  public final Integer nextOffset;

  /**
   * As in NotificationsWithOffset, nextOffset is the first argument and the list the second;
   * neither is checked for null.
   */
  public PurchasedProducts(Integer nextOffset, List products) {
    this.products = products;
    this.nextOffset = nextOffset;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PurchasedProducts)) {
      return false;
    }
    final PurchasedProducts other = (PurchasedProducts) o;
    List products = other.products;
    if (!Intrinsics.areEqual(this.products, products)) {
      return false;
    }
    if (!Intrinsics.areEqual(nextOffset, other.nextOffset)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Here the list is null-guarded, so a null list hashes as 0. With both fields null the result
    // is 0 * 31 + 0 = 0.
    int result = products == null ? 0 : products.hashCode();
    result = result * 31;
    Integer nextOffset = this.nextOffset;
    result = result + (nextOffset != null ? nextOffset.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PurchasedProducts(products=" + products + ", nextOffset=" + nextOffset + ")";
  }
}
