/*
 * Continuation for a suspended call on outer: resuming saves result and re-enters
 * outer.resumeSuspend with a null first argument and itself as continuation.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationBase {
   public Object result;
   public int label;
   public final ContinuationOwner outer;

   public ResumeContinuation3(ContinuationOwner outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // high bit marks that the outer call is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.outer.resumeSuspend(null, this);
   }
}
