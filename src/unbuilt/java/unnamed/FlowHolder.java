/*
 * Pairs a SharedEventFlow with a new ListState(0) created for each instance.
 */
package unnamed;

public final class FlowHolder {
   public final SharedEventFlow flow;
   public final ListState state = new ListState(0);

   public FlowHolder(SharedEventFlow flow) {
      this.flow = flow;
   }
}
