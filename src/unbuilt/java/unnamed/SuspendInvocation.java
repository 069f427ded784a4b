/*
 * Holds the resume value and state label of one suspended Evaluator.evaluate call, and re-enters
 * evaluate with itself when resumed.
 */
package unnamed;

// Resume frame for Evaluator.evaluate; sets the sign bit of label before re-entering it.
public final class SuspendInvocation extends ContinuationBase {
    public final Evaluator owner;
    public Object result;
    public int label;

    public SuspendInvocation(Evaluator evaluator, z10 continuation) {
        super(continuation);
        this.owner = evaluator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument, so evaluate must take everything it needs from this
        // frame.
        return this.owner.evaluate(null, this);
    }
}
