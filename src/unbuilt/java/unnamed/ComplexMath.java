/*
 * Static helpers: one tests a node's properties, the other multiplies two float pairs packed into
 * longs.
 */
package unnamed;

public abstract class ComplexMath {
   public static ImageVector instance;

   public static final boolean isEligible(NodeInfo node) {
      PropertyKey stateKey = PropertyKeys.STATE;
      PropertyConfig config = node.config;
      Object state = config.getOrNull(stateKey);
      if (state == null) {
         state = null;
      }

      // Eligible only when the STATE property is not EXCLUDED (a missing state passes) and the
      // config has a PRIMARY or SECONDARY action.
      return !NullSafeEquals.areEqual(state, NotificationPoster.EXCLUDED) && (config.contains(ActionKeys.PRIMARY) || config.contains(ActionKeys.SECONDARY));
   }

   // Multiplies two pairs of floats packed into longs (high and low 32 bits).
   public static final long multiplyPackedFloats(long first, long second) {
      float firstX = Float.intBitsToFloat((int)(first >> 32));
      float secondX = Float.intBitsToFloat((int)(second >> 32));
      // Masking keeps the low half from sign-extending; example: (2.0, 3.0) times (4.0, 5.0) packs
      // (8.0, 15.0).
      float firstY = Float.intBitsToFloat((int)(first & 4294967295L));
      float secondY = Float.intBitsToFloat((int)(second & 4294967295L));
      return (long)Float.floatToRawIntBits(secondX * firstX) << 32 | (long)Float.floatToRawIntBits(secondY * firstY) & 4294967295L;
   }
}
