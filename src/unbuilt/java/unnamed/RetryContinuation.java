/*
 * Holds the suspended state of RetryTask.execute. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and calls host.execute(null, this) again.
 */
package unnamed;

public final class RetryContinuation extends ContinuationBase {
 public RetryTask pending;
 public RetryRequest source;
 public boolean flag;
 public Object result;
 public int label;
 public final RetryTask host;


  public RetryContinuation(RetryTask retryTask, ContinuationBase continuationBase) {
    super(continuationBase);
    this.host = retryTask;
  }


  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.host.execute(null, this);
  }
}
