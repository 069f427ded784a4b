/*
 * Holds the suspended state of StepHost.run in node, offsetX, offsetY, result and label.
 * invokeSuspend stores the resumed value, ORs Integer.MIN_VALUE into label, and calls host.run
 * again with null, zero offsets and itself.
 */
package unnamed;

public final class StepContinuation extends ContinuationBase {
    public StepNode node;
    public float offsetX;
    public float offsetY;
    public Object result;
    public int label;
    public final StepHost host;

    public StepContinuation(StepHost stepHost, ContinuationBase continuationBase) {
        super(continuationBase);
        this.host = stepHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.run(null, 0.0f, 0.0f, this);
    }
}
