/*
 * Record of one shared content item: two ids, clinic and patient names, content type, two
 * addresses, a count, file name and extension, comment, creation time and two statuses. The
 * constructor rejects null for seven of the strings; clinicName and patientName may be null and
 * hash to 0. equals checks all fourteen fields in declaration order and hashCode folds the same
 * fields with multiplier 31. receivedStatus is the only mutable field, so reassigning it changes
 * both results for an instance already held in a hash-based collection.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SharedZaldaVik {

    /**
     * Integer id, separate from the required string id below; both take part in equality.
     */
    public final int id;

    public final String zaldaVikID;

    public final String clinicName;

    public final String patientName;

    public final SharedContentType contentType;

    public final String thumbnailUrl;

    public final String contentUrl;

    /**
     * Any int is accepted; no range check is made.
     */
    public final int zaldaVikCount;

    public final String fileName;

    public final String ext;

    public final String comment;

    public final String createdAt;

    /**
     * Mutable and unchecked at construction; compared by reference in equals.
     */
    public ReadStatus receivedStatus;

    public final BoxStatus status;

    public SharedZaldaVik(
            final int id, final String zaldaVikID, final String clinicName, final String patientName, final SharedContentType contentType, final String thumbnailUrl,
            final String contentUrl, final int zaldaVikCount, final String fileName, final String ext, final String comment,
            final String createdAt, final ReadStatus receivedStatus, final BoxStatus status) {
        super();

        // Each check throws with the parameter's name when its argument is null.
        Intrinsics.checkNotNullParameter(zaldaVikID, "zaldaVikID");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(ext, "ext");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");

        this.id = id;
        this.zaldaVikID = zaldaVikID;
        this.clinicName = clinicName;
        this.patientName = patientName;
        this.contentType = contentType;
        this.thumbnailUrl = thumbnailUrl;
        this.contentUrl = contentUrl;
        this.zaldaVikCount = zaldaVikCount;
        this.fileName = fileName;
        this.ext = ext;
        this.comment = comment;
        this.createdAt = createdAt;
        this.receivedStatus = receivedStatus;
        this.status = status;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof SharedZaldaVik)) {
            return false;
        }
        final SharedZaldaVik sharedZaldaVik = (SharedZaldaVik)other;

        if (!(this.id == sharedZaldaVik.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.zaldaVikID, sharedZaldaVik.zaldaVikID)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.clinicName, sharedZaldaVik.clinicName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.patientName, sharedZaldaVik.patientName)) {
            return false;
        }

        // contentType, receivedStatus and status are compared by reference, so they must be the
        // same instances to match.
        if (!(this.contentType == sharedZaldaVik.contentType)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.thumbnailUrl, sharedZaldaVik.thumbnailUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.contentUrl, sharedZaldaVik.contentUrl)) {
            return false;
        }

        if (!(this.zaldaVikCount == sharedZaldaVik.zaldaVikCount)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.fileName, sharedZaldaVik.fileName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.ext, sharedZaldaVik.ext)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.comment, sharedZaldaVik.comment)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.createdAt, sharedZaldaVik.createdAt)) {
            return false;
        }

        // Reads the mutable field, so the result can change after a status update.
        if (!(this.receivedStatus == sharedZaldaVik.receivedStatus)) {
            return false;
        }

        if (!(this.status == sharedZaldaVik.status)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // i is the multiplier for each step; the contentType step uses a literal 31, the same
        // value.
        int i = 31;
        int result = Integer.hashCode(this.id) * i;
        result = ComposeHelper.addStringHash(this.zaldaVikID, result, i);
        String str = this.clinicName;

        // hashCode doubles as the patient-name slot and stays 0 when patientName is null.
        int hashCode = 0;
        int n;
        if (str == null) {
            n = 0;
        } else {
            n = str.hashCode();
        }
        // Example: running value 62 and a clinic hash of 3 give (62 + 3) * 31 = 2015.
        result = (result + n) * i;
        str = this.patientName;
        if (str != null) {
            hashCode = str.hashCode();
        }
        result = (result + hashCode) * i;
        // contentType, receivedStatus and status must be non-null before hashing, since their
        // hashCode is called directly and the constructor does not check them.
        hashCode = this.contentType.hashCode();
        result = (result + hashCode) * 31;
        result = ComposeHelper.addStringHash(this.thumbnailUrl, result, i);
        result = ComposeHelper.addStringHash(this.contentUrl, result, i);
        // The int count passes through its own helper with the running value and 31.
        result = ComposeHelper.addIntHash(this.zaldaVikCount, result, i);
        result = ComposeHelper.addStringHash(this.fileName, result, i);
        result = ComposeHelper.addStringHash(this.ext, result, i);
        result = ComposeHelper.addStringHash(this.comment, result, i);
        result = ComposeHelper.addStringHash(this.createdAt, result, i);
        // receivedStatus is added after the createdAt step, then the sum is multiplied once more
        // before status is added, so status is the only term not multiplied.
        result = this.receivedStatus.hashCode() + result;
        return (result * 31) + this.status.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SharedZaldaVik(id=");
        sb2.append(this.id);
        sb2.append(", zaldaVikID=");
        sb2.append(this.zaldaVikID);
        sb2.append(", clinicName=");
        sb2.append(this.clinicName);
        sb2.append(", patientName=");
        sb2.append(this.patientName);
        sb2.append(", contentType=");
        sb2.append(this.contentType);
        sb2.append(", thumbnailUrl=");
        sb2.append(this.thumbnailUrl);
        sb2.append(", contentUrl=");
        sb2.append(this.contentUrl);
        sb2.append(", zaldaVikCount=");
        sb2.append(this.zaldaVikCount);
        sb2.append(", fileName=");
        sb2.append(this.fileName);
        sb2.append(", ext=");
        sb2.append(this.ext);
        sb2.append(", comment=");
        sb2.append(this.comment);
        sb2.append(", createdAt=");
        sb2.append(this.createdAt);
        sb2.append(", receivedStatus=");
        // Prints the current receivedStatus, which may differ from the value given at
        // construction.
        sb2.append(this.receivedStatus);
        sb2.append(", status=");
        sb2.append(this.status);
        sb2.append(")");
        return sb2.toString();
    }
}
