/*
 * Holds an int level and an enabled flag as a Parcelable. writeToParcel writes them as numbered
 * fields 1 and 2 between a begin-object header and its finish, and CREATOR, a ParcelCreator of
 * kind 15, reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChartLevelParcel extends ParcelableBase {

   public static final Parcelable.Creator<ChartLevelParcel> CREATOR = new ParcelCreator((byte) 15);
   public final int level;
   public final boolean enabled;

   public ChartLevelParcel(int level, boolean enabled) {
      this.level = level;
      this.enabled = enabled;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int beginObjectHeader = ParcelWriter.beginObject(dest, 20293);
      ParcelWriter.writeHeader(dest, 1, 4);
      dest.writeInt(this.level);
      ParcelWriter.writeHeader(dest, 2, 4);
      // The flag is written as the int 1 or 0, under a header carrying field number 2 and size 4,
      // the same as the level.
      dest.writeInt(this.enabled ? 1 : 0);
      // finishObject is given the value that beginObject returned, so the two calls must always be
      // paired around the fields.
      ParcelWriter.finishObject(dest, beginObjectHeader);
   }
}
