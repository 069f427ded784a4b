/*
 * Holds the state for resuming owner.process. q stores the delivered result, sets the top bit of
 * label, and calls process again with null and this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends b20 {
    public Object result;
    public int label;
    public Object lastValue;
    public final SuspendOwner owner;

    public SuspendContinuation4(SuspendOwner suspendOwner, z10 continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
