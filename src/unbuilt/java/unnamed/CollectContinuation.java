/*
 * Suspension state for a flow collect. Its fields keep the collector, channel, job and result
 * between resumptions.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {

    public StateMachine collector;

    public ChannelHandle channel;

    public Page job;

    public Object result;

    public int label;
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of label before calling collect again with this
        // object as the continuation.
        label |= Integer.MIN_VALUE;
        Object send = FlowCollectors.collect(null, null, null, this);
        return send;
    }
    public CollectContinuation(Continuation completion) {
    super(completion);
}
}
