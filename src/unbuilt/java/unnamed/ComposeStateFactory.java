/*
 * Factory for ViewState entries; all its instances compare equal and share hash 0. create starts
 * an entry with no handle. reset releases any held handle through the entry and clears it, so the
 * entry can be reused.
 */
package unnamed;

final class ComposeStateFactory extends StateFactory {
   public ComposeStateFactory() {
   }

   @Override
   public final boolean equals(Object o) {
      return this == o || o instanceof ComposeStateFactory;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final ComposeState create() {
      final ViewState entry = new ViewState();
      entry.handle = null;
      return entry;
   }

   @Override
   public final void reset(final ComposeState state) {
      final ViewState entry = (ViewState) state;
      final Disposable disposable = entry.handle;
      if (disposable != null) {
         entry.release(disposable);
      }
      entry.handle = null;
      entry.handle = null;
   }
}
