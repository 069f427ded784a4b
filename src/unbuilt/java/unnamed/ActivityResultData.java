/*
 * Carries an activity result, made up of the result code, the request code and the returned
 * Intent, and writes them into a Parcel as numbered fields 1 to 3. The fields are framed by a
 * begin and a finish call.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResultData extends ParcelableBase {
  public static final Parcelable.Creator<ActivityResultData> CREATOR = new ParcelCreator((byte) 12);
  public final int resultCode;
  public final int requestCode;
  public final Intent data;
  public ActivityResultData(int resultCode, int requestCode, Intent intent) {
    this.resultCode = resultCode;
    this.requestCode = requestCode;
    this.data = intent;
  }
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The value returned by beginObject must be handed to finishObject to close this object, so
    // both calls must stay paired around the fields.
    int m = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.resultCode);
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(this.requestCode);
    // The flags argument is passed through so the nested Intent is written with the same flags as
    // this object.
    ParcelWriter.writeParcelable(parcel, 3, this.data, i);
    ParcelWriter.finishObject(parcel, m);
  }
}
