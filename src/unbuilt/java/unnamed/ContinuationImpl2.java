/*
 * Continuation that stores the resumed result and re-enters owner.resume.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendTarget owner;

   public ContinuationImpl2(SuspendTarget owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption for owner.resume.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
