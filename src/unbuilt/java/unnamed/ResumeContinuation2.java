/*
 * Continuation for Resolver.resolve. Resuming stores the result, sets the sign bit of label, and
 * calls resolve again with null and itself.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
  public Object result;
  public int label;
  public final Resolver owner;

  public ResumeContinuation2(Resolver $this, Continuation $completion) {
    super($completion);
    this.owner = $this;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    result = $result;
    label |= Integer.MIN_VALUE;
    return owner.resolve(null, this);
  }
}
