/*
 * Holds one shared BitMask, built from 0 when the class loads.
 */
package unnamed;

public abstract class Defaults2 {
   public static final BitMask DEFAULT_INSTANCE;

   static {
      DEFAULT_INSTANCE = new BitMask(0);
   }
}
