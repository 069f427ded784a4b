/*
 * Continuation for SuspendStep.run. savedValue and savedState keep state across a suspension.
 * invokeSuspend stores the result, sets label's top bit and re-enters run with this continuation.
 */
package unnamed;

public final class SuspendCallback extends ContinuationImpl {

    public Object savedValue;

    public PendingState savedState;

    public Object result;

    public int label;

    public final SuspendStep outer;

    public SuspendCallback(SuspendStep suspendStep, BaseContinuation continuation) {
        super(continuation);
        this.outer = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, this);
    }
}
