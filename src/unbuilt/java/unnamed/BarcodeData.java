/*
 * A parcelable holder for a scanned barcode. It carries the raw and display values, the raw bytes,
 * corner points and format, plus optional typed payloads such as email, phone, Wi-Fi or calendar
 * data. writeToParcel writes each field under its own id from 1 to 15, inside one outer object
 * header opened at the start and finished at the end. Two int fields get an explicit header with
 * size 4 before the raw int. rawBytes is written only when present. Every other nullable field
 * goes to the ParcelWriter helpers as is, with the caller's flags passed through to nested
 * parcelables.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeData extends ParcelableBase {
    public static final Parcelable.Creator<BarcodeData> CREATOR = new BarcodeParcelCreator((byte) 5);
    public final int versionCode;
    public final String displayValue;
    public final String rawValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int format;
    public final BarcodeAddress address;
    public final BarcodeEmail email;
    public final BarcodePhone phone;
    public final BarcodeSms sms;
    public final BarcodeWifi wifi;
    public final BarcodeGeoPoint geoPoint;
    public final BarcodeCalendarEvent calendarEvent;
    public final BarcodeDriverLicense driverLicense;
    public final BarcodeContactInfo contactInfoExtra;

    public BarcodeData(final int versionCode, final String displayValue, final String rawValue, final byte[] rawBytes, final Point[] cornerPoints, final int format, final BarcodeAddress address, final BarcodeEmail email, final BarcodePhone phone, final BarcodeSms sms, final BarcodeWifi wifi, final BarcodeGeoPoint geoPoint, final BarcodeCalendarEvent calendarEvent, final BarcodeDriverLicense driverLicense, final BarcodeContactInfo contactInfoExtra) {
        this.versionCode = versionCode;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.format = format;
        this.address = address;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.driverLicense = driverLicense;
        this.contactInfoExtra = contactInfoExtra;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // headerStart records where the outer header begins. finishObjectHeader is given this
        // position after the last field, so the outer object covers fields 1 to 15.
        final int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields are written as a header with the field id and size 4, followed by the raw
        // int, as with versionCode here and format as field 6.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.displayValue);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        final byte[] rawBytes = this.rawBytes;
        // A null rawBytes leaves field 4 out of the parcel. The string, array and parcelable
        // fields are handed to ParcelWriter even when null.
        if (rawBytes != null) {
            final int bytesStart = ParcelWriter.beginObjectHeader(parcel, 4);
            parcel.writeByteArray(rawBytes);
            ParcelWriter.finishObjectHeader(parcel, bytesStart);
        }
        // The flags n are passed on to every nested parcelable and to the array of corner points.
        ParcelWriter.writeParcelableArray(parcel, 5, this.cornerPoints, n);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.format);
        ParcelWriter.writeParcelable(parcel, 7, this.address, n);
        ParcelWriter.writeParcelable(parcel, 8, this.email, n);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, n);
        ParcelWriter.writeParcelable(parcel, 10, this.sms, n);
        ParcelWriter.writeParcelable(parcel, 11, this.wifi, n);
        ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, n);
        ParcelWriter.writeParcelable(parcel, 13, this.calendarEvent, n);
        ParcelWriter.writeParcelable(parcel, 14, this.driverLicense, n);
        ParcelWriter.writeParcelable(parcel, 15, this.contactInfoExtra, n);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
