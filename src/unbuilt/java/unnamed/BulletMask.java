package unnamed;

/**
 * Masking transformation that replaces every character with a bullet.
 */
public final class BulletMask implements TextTransformation {
   @Override
   public final MaskedText transform(AnnotatedText original) {
      String bullet = String.valueOf('\u2022');
      // Output length equals input length, which is what keeps the identity offset mapping valid.
      String masked = StringHelpers.repeat(original.text.length(), bullet);
      return new MaskedText(new AnnotatedText(masked), OffsetMappings.IDENTITY);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof BulletMask) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      // Constant hash, consistent with all instances being equal; 8226 is the bullet's code point.
      return 8226;
   }
}
