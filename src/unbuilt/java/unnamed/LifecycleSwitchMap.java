/*
 * Maps each LifecycleEvent ordinal to a case number: ON_START gets 1, ON_STOP gets 2, ON_DESTROY
 * gets 3, and every other event gets 0.
 */
package unnamed;

/** Ordinal lookup table for switching over {@link LifecycleEvent} values. */
public abstract class LifecycleSwitchMap {
   public static final int[] EVENT_ORDINALS;

   static {
      int[] ordinals = new int[LifecycleEvent.values().length];
      // A constant missing at run time throws NoSuchFieldError. Catching it for each entry on its
      // own leaves that slot at 0 and still fills the others.
      try {
         ordinals[LifecycleEvent.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      EVENT_ORDINALS = ordinals;
   }
}
