/*
 * Frame for a suspended ClientStore.sendKeys call: q stores the value it is resumed with, sets the
 * sign bit of labelState and calls owner.sendKeys again, passing only itself.
 */
package unnamed;

public final class SuspendingContinuation extends b20 {

    public Object pendingValue;
    public int labelState;
    public final ClientStore owner;

    public SuspendingContinuation(ClientStore clientStore, b20 continuationBase) {
        super(continuationBase);
        this.owner = clientStore;
    }

    @Override
    public final Object q(Object obj) {
        this.pendingValue = obj;
        // The sign bit marks the call as a resumption.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.sendKeys(null, null, this);
    }
}
