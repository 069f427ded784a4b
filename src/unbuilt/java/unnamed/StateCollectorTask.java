/*
 * Click action with two behaviours, chosen by which constructor built it. Kind 0 launches a
 * coroutine with the current text value. Kind 1 sets two states to true and launches a flag-update
 * coroutine. Both paths launch in the given scope and return Unit.
 */
package unnamed;

public final class StateCollectorTask implements ClickHandler {
    // Selects which action run() performs.
    public final byte kind;
    /**
     * Builds kind 0. valueState must hold a String or null, because run casts it to String.
     */
    public StateCollectorTask(final CoroutineScope scope, final MutableState valueState, final HostManager store, final MutableState flagState, final MutableState dismissState, final MutableState resultState) {
        kind = 0;
        this.scope = scope;
        this.valueState = valueState;
        this.store = store;
        this.flagState = flagState;
        this.dismissState = dismissState;
        this.resultState = resultState;
    }

    /**
     * Builds kind 1. It takes the same fields in a different parameter order, and run writes a
     * Boolean into valueState instead of reading a String.
     */
    public StateCollectorTask(final CoroutineScope scope, final MutableState valueState, final MutableState flagState, final MutableState dismissState, final HostManager store, final MutableState resultState) {
        kind = 1;
        this.scope = scope;
        this.valueState = valueState;
        this.flagState = flagState;
        this.dismissState = dismissState;
        this.store = store;
        this.resultState = resultState;
    }

    public final CoroutineScope scope;
    public final MutableState valueState;
    public final HostManager store;
    public final MutableState flagState;
    public final MutableState dismissState;
    public final MutableState resultState;

    @Override
    public final Object run() {
        switch (kind) {
            case 0: {
                final Unit u = Unit.INSTANCE;
                final String rawValue = (String) valueState.getValue();
                // A null value means there is nothing to submit, so the click does nothing.
                if (rawValue != null) {
                    CoroutineUtilsKt.startCoroutineWith(scope, null, new CoroutineTask(store, rawValue, flagState, dismissState, resultState, null, (byte) 3), 3);
                }
                return u;
            }
            default: {
                final Unit u = Unit.INSTANCE;
                final Boolean v = Boolean.TRUE;
                // Both states are set to TRUE before the coroutine is launched, so they already
                // read TRUE when it starts.
                valueState.setValue(v);
                flagState.setValue(v);
                CoroutineUtilsKt.startCoroutineWith(scope, null, new FlagUpdateTask(dismissState, store, resultState, flagState, null, (byte) 19), 3);
                return u;
            }
        }
    }
}
