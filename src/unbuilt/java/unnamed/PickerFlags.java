/*
 * DEFAULT_FLAGS is always 0; on API 30 and later, class loading also passes four values to
 * PickerFlagsHelper.addFlag.
 */
package unnamed;

import android.os.Build;

public abstract class PickerFlags {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      if (Build.VERSION.SDK_INT >= 30) {
         PickerFlagsHelper.addFlag(30);
         PickerFlagsHelper.addFlag(31);
         PickerFlagsHelper.addFlag(33);
         PickerFlagsHelper.addFlag(1000000);
      }
   }
}
