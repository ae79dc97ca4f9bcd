/*
 * Immutable, serializable record of a signed consent form: when it was signed, the form's name and
 * its URL, all required strings. Equality and hashing use the three strings in declaration order.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class OfficeHistoryConsentForm implements Serializable {
  public final String signedAt;
  public final String consentFormName;
  public final String consentFormUrl;

  /**
   * All three arguments are checked for null, so hashCode can dereference every field without
   * guards.
   */
  public OfficeHistoryConsentForm(String signedAt, String consentFormName, String consentFormUrl) {
    Intrinsics.checkNotNullParameter(signedAt, "signedAt");
    Intrinsics.checkNotNullParameter(consentFormName, "consentFormName");
    Intrinsics.checkNotNullParameter(consentFormUrl, "consentFormUrl");
    this.signedAt = signedAt;
    this.consentFormName = consentFormName;
    this.consentFormUrl = consentFormUrl;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OfficeHistoryConsentForm)) {
      return false;
    }
    final OfficeHistoryConsentForm other = (OfficeHistoryConsentForm) o;
    String signedAt = other.signedAt;
    if (!Intrinsics.areEqual(this.signedAt, signedAt)) {
      return false;
    }
    if (!Intrinsics.areEqual(consentFormName, other.consentFormName)) {
      return false;
    }
    if (!Intrinsics.areEqual(consentFormUrl, other.consentFormUrl)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash starts from signedAt rather than an int id, since this record has no numeric key.
    // The fields then feed in with the multiply-by-31 pattern, in the same order that equals
    // compares them.
    int result = signedAt.hashCode() * 31;
    result = ComposeHelper.hashString(consentFormName, result, 31);
    result = result + consentFormUrl.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return ComposeHelper.appendStringAndClose(new StringBuilder("OfficeHistoryConsentForm(signedAt=").append(signedAt).append(", consentFormName=").append(consentFormName).append(", consentFormUrl="), consentFormUrl, ')');
  }
}
