/*
 * Continuation that stores the resumed result, sets the top bit of label while keeping its lower
 * bits, and hands itself back to delegate.run.
 */
package unnamed;

public final class LambdaContinuation extends ContinuationBase {
    public final ContinuationBody delegate;

    public Object result;
    public int label;

    public LambdaContinuation(ContinuationBody delegate, Continuation c) {
        super(c);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.delegate.run(this);
    }
}
