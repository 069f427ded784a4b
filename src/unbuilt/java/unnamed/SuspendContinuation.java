/*
 * Continuation used when resuming a suspended call on owner. invokeSuspend stores the result and
 * sets the highest bit of flags. It then re-enters owner.process with itself, and process's return
 * value is passed back to the caller.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public ReceiverRef receiver;
    public DelegateRef delegate;
    public final OwnerRef owner;
    public Object result;
    public int flags;

    public SuspendContinuation(OwnerRef owner, ContinuationBase context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        Object resolved = this.owner.process(null, this);
        return resolved;
    }
}
