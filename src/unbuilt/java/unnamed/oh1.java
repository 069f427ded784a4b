/*
 * Parcelable holder for a single PendingIntent, written as field 1 of a headed parcel block.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class oh1 extends n0 {
    public static final Parcelable.Creator<oh1> CREATOR = new wc3((byte) 11);
    public final PendingIntent f;

    public oh1(PendingIntent pendingIntent) {
        this.f = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned by m is handed back to n after the field is written, so the
        // field sits between them.
        int header = mr3.m(parcel, 20293);
        mr3.h(parcel, 1, f, flags);
        mr3.n(parcel, header);
    }
}
