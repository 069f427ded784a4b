/*
 * Holds one API-level-dependent flag constant computed once at class load.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
   // PendingIntent.FLAG_MUTABLE on Android 12 and later, no flag before.
   public static final int immutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
