/*
 * Enables fallback-font line spacing on a StaticLayout builder, an API 28 call.
 */
package unnamed;

import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
   public static void useFallbackLineSpacing(StaticLayout.Builder builder) {
      builder.setUseLineSpacingFromFallbacks(true);
   }
}
