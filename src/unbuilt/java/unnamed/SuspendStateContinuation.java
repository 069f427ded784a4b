/*
 * Continuation for NestedFlingConnection.fling. Resuming stores the result, sets the sign bit of
 * label, and calls fling again with 0L, 0L and itself.
 */
package unnamed;

public final class SuspendStateContinuation extends ContinuationBase {
  public long savedState;
  public Object result;
  public int label;
  public final NestedFlingConnection owner;

  public SuspendStateContinuation(NestedFlingConnection $this, ContinuationBase $completion) {
    super($completion);
    this.owner = $this;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    result = $result;
    label |= Integer.MIN_VALUE;
    return owner.fling(0L, 0L, this);
  }
}
