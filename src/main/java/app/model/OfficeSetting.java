/*
 * Immutable snapshot of one office's display and feature settings: identifiers, card colours,
 * visibility choices for several screen parts, contact numbers, payment details and web
 * reservation data. The constructor checks six string parameters for null and stores every value
 * as given, including the payment list reference. equals compares all twenty-two fields in
 * declaration order, strings and the list by value and the QR-code, telephone-visibility and
 * provider fields by reference; hashCode walks the same order with multiplier 31, so a field added
 * to one must be added to the other at the same position.
 */
package app.model;

import app.compat.DimenResources;
import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OfficeSetting {

    public final int officeId;

    /**
     * Required, like clinicName, both card colours, tel and webReservationURL; the constructor
     * rejects null for these six.
     */
    public final String encodedOfficeId;

    public final String clinicName;

    /**
     * Held as raw strings; no format is checked here.
     */
    public final String cardColor1;

    public final String cardColor2;

    /**
     * Any int is accepted; no range is enforced.
     */
    public final int showNextReservationCount;

    /**
     * hashCode calls hashCode on this field directly, so it must be non-null before hashing even
     * though the constructor accepts null; the same holds for showOfficeTel, paymentInfo and
     * paymentServiceProvider.
     */
    public final QrcodeVisibility showPatientQrcode;

    public final OfficeTelVisibility showOfficeTel;

    public final boolean showReservationMenu;

    public final boolean showStaff;

    public final boolean showCheckInMessage;

    /**
     * Nullable, as is aiPhone; areEqual treats two nulls as equal and the value is passed to the
     * hash helper unchanged.
     */
    public final String checkInMessage;

    public final String tel;

    public final String aiPhone;

    public final boolean oncallUsable;

    public final boolean regiAppValid;

    public final boolean paymentAvailable;

    public final boolean acceptRepeaterFromWeb;

    /**
     * Raw List type; the constructor takes List<PaymentInfo> and stores that reference, so changes
     * made through it later alter equals and hashCode.
     */
    public final List paymentInfo;

    public final PaymentProvider paymentServiceProvider;

    public final String webReservationURL;

    public final boolean webReservationInUseRenewal;

    /**
     * Parameters map one-to-one onto the fields in the same order; only the six string checks run
     * before the assignments.
     */
    public OfficeSetting(final int officeId, final String encodedOfficeId, final String clinicName, final String cardColor1, final String cardColor2,
            final int showNextReservationCount, final QrcodeVisibility showPatientQrcode, final OfficeTelVisibility showOfficeTel, final boolean showReservationMenu, final boolean showStaff,
            final boolean showCheckInMessage, final String checkInMessage, final String tel, final String aiPhone, final boolean oncallUsable,
            final boolean regiAppValid, final boolean paymentAvailable, final boolean acceptRepeaterFromWeb,
            final List<PaymentInfo> paymentInfo, final PaymentProvider paymentServiceProvider, final String webReservationURL, final boolean webReservationInUseRenewal) {
        super();

        Intrinsics.checkNotNullParameter(encodedOfficeId, "encodedOfficeId");
        Intrinsics.checkNotNullParameter(clinicName, "clinicName");
        Intrinsics.checkNotNullParameter(cardColor1, "cardColor1");
        Intrinsics.checkNotNullParameter(cardColor2, "cardColor2");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(webReservationURL, "webReservationURL");

        this.officeId = officeId;
        this.encodedOfficeId = encodedOfficeId;
        this.clinicName = clinicName;
        this.cardColor1 = cardColor1;
        this.cardColor2 = cardColor2;
        this.showNextReservationCount = showNextReservationCount;
        this.showPatientQrcode = showPatientQrcode;
        this.showOfficeTel = showOfficeTel;
        this.showReservationMenu = showReservationMenu;
        this.showStaff = showStaff;
        // This flag and checkInMessage are independent; nothing here requires a message when the
        // flag is set.
        this.showCheckInMessage = showCheckInMessage;
        this.checkInMessage = checkInMessage;
        this.tel = tel;
        this.aiPhone = aiPhone;
        this.oncallUsable = oncallUsable;
        this.regiAppValid = regiAppValid;
        // paymentAvailable is stored independently of paymentInfo and paymentServiceProvider; no
        // consistency between them is enforced.
        this.paymentAvailable = paymentAvailable;
        this.acceptRepeaterFromWeb = acceptRepeaterFromWeb;
        this.paymentInfo = paymentInfo;
        this.paymentServiceProvider = paymentServiceProvider;
        this.webReservationURL = webReservationURL;
        this.webReservationInUseRenewal = webReservationInUseRenewal;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass can break
        // symmetry.
        if (!(obj instanceof OfficeSetting)) {
            return false;
        }
        OfficeSetting officeSetting = (OfficeSetting)obj;
        // The primitive id is compared first, so offices with different ids are rejected before
        // any string is compared.
        if (!(this.officeId == officeSetting.officeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encodedOfficeId, officeSetting.encodedOfficeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clinicName, officeSetting.clinicName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardColor1, officeSetting.cardColor1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardColor2, officeSetting.cardColor2)) {
            return false;
        }
        if (!(this.showNextReservationCount == officeSetting.showNextReservationCount)) {
            return false;
        }
        if (!(this.showPatientQrcode == officeSetting.showPatientQrcode)) {
            return false;
        }
        if (!(this.showOfficeTel == officeSetting.showOfficeTel)) {
            return false;
        }
        if (!(this.showReservationMenu == officeSetting.showReservationMenu)) {
            return false;
        }
        if (!(this.showStaff == officeSetting.showStaff)) {
            return false;
        }
        if (!(this.showCheckInMessage == officeSetting.showCheckInMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkInMessage, officeSetting.checkInMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, officeSetting.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aiPhone, officeSetting.aiPhone)) {
            return false;
        }
        if (!(this.oncallUsable == officeSetting.oncallUsable)) {
            return false;
        }
        if (!(this.regiAppValid == officeSetting.regiAppValid)) {
            return false;
        }
        if (!(this.paymentAvailable == officeSetting.paymentAvailable)) {
            return false;
        }
        if (!(this.acceptRepeaterFromWeb == officeSetting.acceptRepeaterFromWeb)) {
            return false;
        }
        // List equality by value: the same elements in the same order, per List.equals.
        if (!Intrinsics.areEqual(this.paymentInfo, officeSetting.paymentInfo)) {
            return false;
        }
        if (!(this.paymentServiceProvider == officeSetting.paymentServiceProvider)) {
            return false;
        }
        // Compared as exact text, so differing case or a trailing slash makes two settings
        // unequal.
        if (!Intrinsics.areEqual(this.webReservationURL, officeSetting.webReservationURL)) {
            return false;
        }
        if (!(this.webReservationInUseRenewal == officeSetting.webReservationInUseRenewal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example seed: officeId 10 gives 310, which each later step extends with one field in
        // equals order.
        int n2 = Integer.hashCode(this.officeId) * 31;
        String str = this.encodedOfficeId;
        int n = 31;
        int hashCode = ComposeHelper.addStringHash(str, n2, n);
        int i7 = ComposeHelper.addStringHash(this.clinicName, hashCode, n);
        int i6 = ComposeHelper.addStringHash(this.cardColor1, i7, n);
        str = this.cardColor2;
        hashCode = ComposeHelper.addStringHash(str, i6, n);
        // The int count goes through its own helper with the running value and 31.
        i7 = ComposeHelper.addIntHash(this.showNextReservationCount, hashCode, n);
        // These two and the provider below are folded inline as (running + field hash) * 31 rather
        // than through a helper.
        i6 = this.showPatientQrcode.hashCode();
        // Example: running value 100 and field hash 5 give (100 + 5) * 31 = 3255.
        i7 = (i7 + i6) * n;
        i6 = this.showOfficeTel.hashCode();
        n2 = (i7 + i6) * n;
        // Each flag step here and below passes the flag, the running value and 31 to the boolean
        // helper, in the same order as equals.
        i6 = DimenResources.addBooleanHash(this.showReservationMenu, n2, n);
        i6 = DimenResources.addBooleanHash(this.showStaff, i6, n);
        i7 = DimenResources.addBooleanHash(this.showCheckInMessage, i6, n);
        n2 = ComposeHelper.addStringHash(this.checkInMessage, i7, n);
        i6 = ComposeHelper.addStringHash(this.tel, n2, n);
        i7 = ComposeHelper.addStringHash(this.aiPhone, i6, n);
        n2 = DimenResources.addBooleanHash(this.oncallUsable, i7, n);
        i6 = DimenResources.addBooleanHash(this.regiAppValid, n2, n);
        i7 = DimenResources.addBooleanHash(this.paymentAvailable, i6, n);
        n2 = DimenResources.addBooleanHash(this.acceptRepeaterFromWeb, i7, n);
        // The paymentInfo hash comes from List.hashCode, so it depends on every element's
        // hashCode.
        i6 = (this.paymentInfo.hashCode() + n2) * n;
        i7 = (this.paymentServiceProvider.hashCode() + i6) * n;
        i6 = ComposeHelper.addStringHash(this.webReservationURL, i7, n);
        // The final flag is added without a further multiply, ending the fold.
        return Boolean.hashCode(this.webReservationInUseRenewal) + i6;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("OfficeSetting(officeId=");
        // Lists every field in declaration order; the payment list prints through its own
        // toString.
        sb2.append(this.officeId);
        sb2.append(", encodedOfficeId=");
        sb2.append(this.encodedOfficeId);
        sb2.append(", clinicName=");
        sb2.append(this.clinicName);
        sb2.append(", cardColor1=");
        sb2.append(this.cardColor1);
        sb2.append(", cardColor2=");
        sb2.append(this.cardColor2);
        sb2.append(", showNextReservationCount=");
        sb2.append(this.showNextReservationCount);
        sb2.append(", showPatientQrcode=");
        sb2.append(this.showPatientQrcode);
        sb2.append(", showOfficeTel=");
        sb2.append(this.showOfficeTel);
        sb2.append(", showReservationMenu=");
        sb2.append(this.showReservationMenu);
        sb2.append(", showStaff=");
        sb2.append(this.showStaff);
        sb2.append(", showCheckInMessage=");
        sb2.append(this.showCheckInMessage);
        sb2.append(", checkInMessage=");
        sb2.append(this.checkInMessage);
        sb2.append(", tel=");
        sb2.append(this.tel);
        sb2.append(", aiPhone=");
        sb2.append(this.aiPhone);
        sb2.append(", oncallUsable=");
        sb2.append(this.oncallUsable);
        sb2.append(", regiAppValid=");
        sb2.append(this.regiAppValid);
        sb2.append(", paymentAvailable=");
        sb2.append(this.paymentAvailable);
        sb2.append(", acceptRepeaterFromWeb=");
        sb2.append(this.acceptRepeaterFromWeb);
        sb2.append(", paymentInfo=");
        sb2.append(this.paymentInfo);
        sb2.append(", paymentServiceProvider=");
        sb2.append(this.paymentServiceProvider);
        sb2.append(", webReservationURL=");
        sb2.append(this.webReservationURL);
        sb2.append(", webReservationInUseRenewal=");
        sb2.append(this.webReservationInUseRenewal);
        sb2.append(")");
        return sb2.toString();
    }
}
