/*
 * Wraps a flow made by FlowFactory.create(16, 1, DROP_OLDEST). emit returns COROUTINE_SUSPENDED
 * unchanged and k33.a otherwise; tryEmit never suspends.
 */
package unnamed;

public final class SharedEventFlow {
    public final MobileClient flow = FlowFactory.create(16, 1, fr.DROP_OLDEST);

    public final Object emit(Event event, z10 continuation) {
        Object result = this.flow.emit(event, continuation);
        return result == q30.COROUTINE_SUSPENDED ? result : k33.a;
    }

    public final void tryEmit(Event event) {
        this.flow.tryEmit(event);
    }
}
