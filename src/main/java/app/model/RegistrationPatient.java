/*
 * Immutable patient record for registration: an id, a name, a registration number, an optional
 * payment-availability flag and a family flag. All five fields take part in equals, hashCode and
 * toString in declaration order.
 */
package app.model;

import app.compat.DimenResources;
import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationPatient {
  public final int id;
  public final String name;
  public final String registrationNumber;
  /**
   * This field is boxed and nullable, so it can be true, false or null, and equals treats null as
   * different from false.
   */
  public final Boolean paymentAvailable;
  public final boolean isFamily;

  /**
   * name and registrationNumber are required, and construction throws if either is null.
   */
  public RegistrationPatient(int id, String name, String registrationNumber, Boolean paymentAvailable, boolean isFamily) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
    this.id = id;
    this.name = name;
    this.registrationNumber = registrationNumber;
    this.paymentAvailable = paymentAvailable;
    this.isFamily = isFamily;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RegistrationPatient)) {
      return false;
    }
    final RegistrationPatient other = (RegistrationPatient) o;
    int id = other.id;
    if (this.id != id) {
      return false;
    }
    if (!Intrinsics.areEqual(name, other.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(registrationNumber, other.registrationNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(paymentAvailable, other.paymentAvailable)) {
      return false;
    }
    return isFamily == other.isFamily;
  }

  @Override
  public final int hashCode() {
    int result = Integer.hashCode(id) * 31;
    result = ComposeHelper.hashString(name, result, 31);
    result = ComposeHelper.hashString(registrationNumber, result, 31);
    Boolean paymentAvailable = this.paymentAvailable;
    // Example: a null paymentAvailable adds 0 before the multiply by 31, while Boolean.TRUE would
    // add 1231 and FALSE 1237. isFamily then adds 1231 or 1237 with no further multiply.
    result = (result + (paymentAvailable == null ? 0 : paymentAvailable.hashCode())) * 31;
    result = result + Boolean.hashCode(isFamily);
    return result;
  }

  @Override
  public final String toString() {
    return DimenResources.appendBooleanAndClose(new StringBuilder("RegistrationPatient(id=").append(id).append(", name=").append(name).append(", registrationNumber=").append(registrationNumber).append(", paymentAvailable=").append(paymentAvailable).append(", isFamily="), isFamily, ')');
  }
}
