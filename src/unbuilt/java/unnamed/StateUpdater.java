/*
 * Replaces the value in the fk1 holder using the entry's info name. Variant 0 stores a
 * ConnectedState, and any other variant stores an xr1 with that name and Boolean.TRUE. Both
 * branches return k33.a.
 */
package unnamed;

public final class StateUpdater implements mp0 {
   public final byte variant;
   public final HostEntry entry;
   public final fk1 state;

   public StateUpdater(HostEntry entry, fk1 state, byte variant) {
      this.variant = variant;
      this.entry = entry;
      this.state = state;
   }

   @Override
   public final Object a() {
      k33 unit = k33.a;
      fk1 state = this.state;
      HostEntry entry = this.entry;
      switch (this.variant) {
         case 0:
            state.setValue(new ConnectedState(entry.info.name));
            return unit;
         default:
            state.setValue(new xr1(entry.info.name, Boolean.TRUE));
            return unit;
      }
   }
}
