/*
 * Continuation that holds the state fields of a suspended JobStates.await call. On resume it
 * stores the result and calls await again with itself, so that call can continue from the saved
 * fields.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
   public JobRef jobRef;
   public StateMachine stateMachine;
   public boolean checked;
   public boolean forced;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return JobStates.await(null, false, null, false, this);
   }

   public SuspendContinuation3(Continuation completion) {
      super(completion);
   }
}
