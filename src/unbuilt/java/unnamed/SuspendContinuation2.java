/*
 * Continuation that saves the resumed result, sets the top bit of label without clearing its lower
 * bits, and calls delegate.run with itself; firstDelegate and secondState are not touched here.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public final SuspendBody delegate;

    public SuspendBody firstDelegate;
    public Job secondState;

    public Object result;
    public int label;

    public SuspendContinuation2(SuspendBody delegate, ContinuationBase continuation) {
        super(continuation);

        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.delegate.run(this);
    }
}
