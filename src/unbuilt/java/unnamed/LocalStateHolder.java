/*
 * Gives lazy access to one ElementVector stored in a shared ContentHolder.
 */
package unnamed;

public abstract class LocalStateHolder {
   public static final ContentHolder threadLocal = new ContentHolder((byte)26);

   public static final ElementVector getLocalState() {
      ContentHolder holder = threadLocal;
      ElementVector state = (ElementVector)holder.get();
      // The first access stores an empty vector, so later calls return that same one.
      if (state == null) {
         state = new ElementVector(new StateEntry[0]);
         holder.store(state);
      }

      return state;
   }
}
