/*
 * Represents one push notification for a patient, with its layout type, text, push time, thumbnail
 * URL and received status. All fields are final except receivedStatus, which callers can reassign
 * after construction. Equality and the hash cover all nine fields, so the result of equals for an
 * instance changes when its status does.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class Notification2 {
    public final int notificationId;
    public final int patientId;
    public final String patientName;
    public final NotificationLayoutType layoutType;
    public final String title;
    public final String contents;
    public final String pushedAt;
    /**
     * This is the only non-final field. Reassigning it changes what both equals and hashCode
     * return for this object.
     */
    public NotificationReceivedStatus receivedStatus;
    public final String thumbnailUrl;

    /**
     * The five string arguments are null-checked and throw on null. The layout type and received
     * status are not checked, yet hashCode calls hashCode on both, so both must be non-null for
     * hashing to work.
     */
    public Notification2(int notificationId, int patientId, String patientName, NotificationLayoutType notificationLayoutType, String title, String contents, String pushedAt, NotificationReceivedStatus notificationReceivedStatus, String thumbnailUrlval) {
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(pushedAt, "pushedAt");
        Intrinsics.checkNotNullParameter(thumbnailUrlval, "thumbnailUrlval");
        this.notificationId = notificationId;
        this.patientId = patientId;
        this.patientName = patientName;
        this.layoutType = notificationLayoutType;
        this.title = title;
        this.contents = contents;
        this.pushedAt = pushedAt;
        this.receivedStatus = notificationReceivedStatus;
        this.thumbnailUrl = thumbnailUrlval;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Notification2)) {
            return false;
        }
        Notification2 notification2 = (Notification2) obj;
        if (this.notificationId != notification2.notificationId) {
            return false;
        }
        if (this.patientId != notification2.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, notification2.patientName)) {
            return false;
        }
        // Layout type and received status are compared by reference. That matches equal values
        // only when each distinct value is a single shared instance, as enum constants are.
        if (this.layoutType != notification2.layoutType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notification2.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contents, notification2.contents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pushedAt, notification2.pushedAt)) {
            return false;
        }
        if (this.receivedStatus != notification2.receivedStatus) {
            return false;
        }
        return Intrinsics.areEqual(this.thumbnailUrl, notification2.thumbnailUrl);
    }

    @Override
    public final int hashCode() {
        // Folds notificationId, patientId, patientName, layoutType, title, contents, pushedAt,
        // receivedStatus and thumbnailUrl in that order, multiplying by 31 between steps. The
        // thumbnail URL's hash is added last with no further multiplication.
        return this.thumbnailUrl.hashCode() + ((this.receivedStatus.hashCode() + ComposeHelper.hashStringStep(this.pushedAt, ComposeHelper.hashStringStep(this.contents, ComposeHelper.hashStringStep(this.title, (this.layoutType.hashCode() + ComposeHelper.hashStringStep(this.patientName, ComposeHelper.hashIntStep(this.patientId, Integer.hashCode(this.notificationId) * 31, 31), 31)) * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the class as Notification and the URL under the label thumbnailUrlval, so both
        // labels differ from the class and field names.
        StringBuilder sb = new StringBuilder("Notification(id=");
        sb.append(this.notificationId);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", layoutType=");
        sb.append(this.layoutType);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", contents=");
        sb.append(this.contents);
        sb.append(", pushedAt=");
        sb.append(this.pushedAt);
        sb.append(", receivedStatus=");
        sb.append(this.receivedStatus);
        sb.append(", thumbnailUrlval=");
        return ComposeHelper.appendStringAndClose(sb, this.thumbnailUrl, ')');
    }
}
