/*
 * Holds a coroutine scope, request data and a set of fk1 states so that a click can start a
 * background StateLaunchBlock. run() first clears loading to null and sets result to true, then
 * launches the block in scope, passing every stored value on with result last. Both state changes
 * therefore happen synchronously, before the coroutine does any work.
 */
package unnamed;

public final class StateLaunchTask implements ClickHandler {
    public final boolean enabled;
    public final DiffRequest request;
    public final p30 scope;
    public final fk1 cancelState;
    public final fk1 errorState;
    public final fk1 finalState;
    public final fk1 idleState;
    public final fk1 loading;
    public final fk1 progress;
    public final fk1 result;
    public final fk1 retryState;
    public final fk1 successState;
    public final fk1 timeoutState;
    public final HostManager callbacks;
    public final String tag;
    public final String url;

    public StateLaunchTask(p30 coroutineScope, fk1 mutableState, fk1 mutableState2, HostManager hostManager, DiffRequest diffRequest, String str, String str2, boolean z, fk1 mutableState3, fk1 mutableState4, fk1 mutableState5, fk1 mutableState6, fk1 mutableState7, fk1 mutableState8, fk1 mutableState9, fk1 mutableState10) {
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.result = mutableState2;
        this.callbacks = hostManager;
        this.request = diffRequest;
        this.url = str;
        this.tag = str2;
        this.enabled = z;
        this.errorState = mutableState3;
        this.progress = mutableState4;
        this.retryState = mutableState5;
        this.successState = mutableState6;
        this.cancelState = mutableState7;
        this.timeoutState = mutableState8;
        this.idleState = mutableState9;
        this.finalState = mutableState10;
    }

    @Override
    public final Object run() {
        this.loading.setValue(null);
        fk1 mutableState = this.result;
        UiUtils.setBooleanState(mutableState, true);
        // The trailing null and 3 go to startCoroutineWith unchanged; run returns k33.a at once
        // without waiting for the coroutine.
        CoroutineUtilsKt.startCoroutineWith(this.scope, null, new StateLaunchBlock(this.callbacks, this.request, this.url, this.tag, this.enabled, this.errorState, this.scope, this.progress, this.retryState, this.successState, this.cancelState, this.timeoutState, this.idleState, this.finalState, mutableState, null), 3);
        return k33.a;
    }
}
