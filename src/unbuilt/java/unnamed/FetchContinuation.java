/*
 * Continuation for FetchStep.fetch. The saved fields and writer keep fetch's state across a
 * suspension. invokeSuspend stores the result, sets label's top bit and re-enters fetch with this
 * continuation.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl {

    public FetchStep savedStep;

    public Object savedFirst;

    public Object savedSecond;

    public SafeFileWriter writer;

    public Object result;

    public int label;

    public final FetchStep outer;

    public FetchContinuation(FetchStep fetchStep, ContinuationImpl continuation) {
        super(continuation);
        this.outer = fetchStep;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetch(null, this);
    }
}
