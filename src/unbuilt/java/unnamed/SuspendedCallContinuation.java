/*
 * Holds the state of a suspended call: target, lock, result and label. On resumption it stores the
 * result, sets the sign bit of label and re-enters SuspendedCalls.resume with itself.
 */
package unnamed;

public final class SuspendedCallContinuation extends ContinuationBase {
    public CallTarget target;
    public LockHandle lock;
    public Object result;
    public int label;

    public SuspendedCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return SuspendedCalls.resume(null, null, this);
    }
}
