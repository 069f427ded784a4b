package unnamed;

/**
 * Frame kept between calls to owner.invokeSuspend, with its parent, last result and state bits
 * stored in public fields.
 */
public final class SuspendContinuation7 extends b20 {

    public ContinuationParent     parent;
    public Object                 result;
    public int                    resultState;
    public final SuspendOwner owner;

    public SuspendContinuation7(SuspendOwner owner, z10 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sets the sign bit while leaving the lower bits of resultState as they were. The owner is
        // then called again with null and this frame.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
