/*
 * Decides whether a TextSpanAttributes sets any property, and returns false only when every
 * checked field is unset.
 */
package unnamed;

public abstract class StyleUtils2 {
   public static final EmptyStyle emptyInstance = new EmptyStyle();

   public static final boolean hasContent(TextSpanAttributes style) {
      // A text unit whose type bits are all zero is unspecified
      if (((style.fontSize & 0xFF00000000L) == 0L ? 1 : 0) != 0 && style.fontFamily == null && style.fontWeight == null && style.fontStyle == null && style.fontSynthesis == null && style.fontFeatureSettings == null) {
         BaselineShiftValue shift = style.baselineShift;
         if (shift != null) {
            float multiplier = shift.multiplier;
            // Math.abs(x) <= Float.MAX_VALUE fails for NaN and infinities, so only a finite
            // non-zero multiplier such as 0.5 counts as content, even when every font field is
            // unset.
            if (Math.abs(multiplier) <= Float.MAX_VALUE && multiplier != 0.0F) {
               return true;
            }
         }

         if (((style.letterSpacing & 0xFF00000000L) == 0L ? 1 : 0) != 0 && style.textGeometricTransform == null && style.localeList == null) {
            return false;
         }
      }

      return true;
   }
}
