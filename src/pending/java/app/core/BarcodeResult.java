/*
 * Immutable record of one decoded barcode: a format code, display and raw text, raw bytes, corner
 * points, a value type, and nine payload objects such as calendar event, contact, driver license,
 * email, geo point, phone and SMS. The constructor assigns every field once. writeToParcel
 * serializes them as numbered fields 1 to 15 between a ParcelWriter.beginHeader and an endHeader
 * call.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelBase;

public final class BarcodeResult extends ParcelBase {
    /**
     * Android looks up this static CREATOR by reflection to unparcel the class; it is an
     * IndexedParcelCreator constructed with 0.
     */
    public static final Parcelable.Creator<BarcodeResult> CREATOR = new IndexedParcelCreator(0);
    public final CalendarEvent calendarEvent;
    public final ContactInfo contactInfo;
    public final String displayValue;
    public final DriverLicense driverLicense;
    public final EmailInfo emailInfo;
    public final int format;
    public final GeoPoint geoPoint;
    public final Point[] cornerPoints;
    public final byte[] rawBytes;
    public final String rawValue;
    public final PhoneInfo phoneInfo;
    public final SmsInfo smsInfo;
    public final int valueType;
    /**
     * Set from the constructor's parcelableResult argument; wifiInfo below comes from
     * stringFieldsParcelable.
     */
    public final ParcelableResult urlBookmark;
    public final StringFieldsParcelable wifiInfo;

    /**
     * Assigns every argument directly with no null checks. The rawBytes and cornerPoints arrays
     * keep the caller's references, so later changes to those arrays show through this object.
     */
    public BarcodeResult(int format, String displayValue, String rawValue, byte[] rawBytes, Point[] cornerPoints, int valueType, CalendarEvent calendarEvent, ContactInfo contactInfo, DriverLicense driverLicense, EmailInfo emailInfo, GeoPoint geoPoint, PhoneInfo phoneInfo, SmsInfo smsInfo, ParcelableResult parcelableResult, StringFieldsParcelable stringFieldsParcelable) {
        this.format = format;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
        this.emailInfo = emailInfo;
        this.geoPoint = geoPoint;
        this.phoneInfo = phoneInfo;
        this.smsInfo = smsInfo;
        this.urlBookmark = parcelableResult;
        this.wifiInfo = stringFieldsParcelable;
    }

    @Override // parcel.ParcelBase
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be handed to endHeader after the last field, so every field
        // write has to stay between these two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Ints use a two-step write: writeIntHeader announces field id 1, then parcel.writeInt
        // writes the value itself. Field 6 repeats this pattern.
        ParcelWriter.writeIntHeader(parcel, 1, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeString(parcel, 2, this.displayValue);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeByteArray(parcel, 4, this.rawBytes);
        // Corner points are written as an array of parcelables, and the caller's flags pass
        // through.
        ParcelWriter.writeArray(parcel, 5, this.cornerPoints, flags);
        ParcelWriter.writeIntHeader(parcel, 6, 4);
        parcel.writeInt(this.valueType);
        // Payload objects take ids 7 to 15 in declaration order; renumbering or reordering these
        // calls changes the parcel layout.
        ParcelWriter.writeParcelable(parcel, 7, this.calendarEvent, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.contactInfo, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.driverLicense, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.emailInfo, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.geoPoint, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.phoneInfo, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.smsInfo, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.urlBookmark, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.wifiInfo, flags);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
