/*
 * Exposes EmptyContext.INSTANCE as a shared constant. The class is abstract and holds only
 * statics.
 */
package unnamed;

public abstract class CoroutineDefaults {
   public static final EmptyContext EMPTY_CONTEXT = EmptyContext.INSTANCE;

   static {
      // Reading the field makes sure StaticDefaults is initialized.
      int marker = StaticDefaults.marker;
   }
}
