/*
 * A click handler that sets loadingState to false and dismissed to true. It then starts a
 * SessionLaunchBlock coroutine in the captured scope. The handler only passes its captured states
 * and values into the block; all further work happens in that coroutine. Because the two writes
 * happen synchronously inside invoke, both values are already in place before the block runs.
 * Every MutableState is shared with the coroutine, so changes it makes appear in the same state
 * objects the UI reads.
 */
package unnamed;

public final class SessionLaunchAction implements ClickHandler {
    public final CoroutineScope coroutineScope;
    public final MutableState loadingState;
    public final MutableState dismissed;
    public final HostManager navigator;
    public final DiffRequest snackbarHost;
    /**
     * Passed through to the block unchanged. This handler does not check it.
     */
    public final boolean enabled;
    public final MutableState errorMessage;
    public final MutableState selected;
    public final MutableState query;
    public final MutableState filters;
    public final MutableState sortOrder;
    public final MutableState pageCount;
    public final MutableState refreshing;
    public final MutableState results;
    public final MutableState selectedItem;
    public final MutableState scrollPosition;
    public final MutableState focusRequested;

    public SessionLaunchAction(final CoroutineScope coroutineScope, final MutableState loadingState, final MutableState dismissed, final HostManager navigator, final DiffRequest snackbarHost, final boolean enabled, final MutableState errorMessage, final MutableState selected, final MutableState query, final MutableState filters, final MutableState sortOrder, final MutableState pageCount, final MutableState refreshing, final MutableState results, final MutableState selectedItem, final MutableState scrollPosition, final MutableState focusRequested) {
        this.coroutineScope = coroutineScope;
        this.loadingState = loadingState;
        this.dismissed = dismissed;
        this.navigator = navigator;
        this.snackbarHost = snackbarHost;
        this.enabled = enabled;
        this.errorMessage = errorMessage;
        this.selected = selected;
        this.query = query;
        this.filters = filters;
        this.sortOrder = sortOrder;
        this.pageCount = pageCount;
        this.refreshing = refreshing;
        this.results = results;
        this.selectedItem = selectedItem;
        this.scrollPosition = scrollPosition;
        this.focusRequested = focusRequested;
    }

    @Override
    public final Object invoke() {
        // These writes happen before the launch, so they take effect even if the block starts
        // later or fails.
        this.loadingState.setValue(Boolean.FALSE);
        final MutableState dismissed = this.dismissed;
        UiUtils.setBooleanState(dismissed, true);
        final HostManager navigator = this.navigator;
        final DiffRequest snackbarHost = this.snackbarHost;
        final boolean enabled = this.enabled;
        final MutableState errorMessage = this.errorMessage;
        final MutableState selected = this.selected;
        final MutableState query = this.query;
        final CoroutineScope coroutineScope = this.coroutineScope;
        final MutableState filters = this.filters;
        final MutableState sortOrder = this.sortOrder;
        final MutableState pageCount = this.pageCount;
        final MutableState refreshing = this.refreshing;
        final MutableState results = this.results;
        final MutableState selectedItem = this.selectedItem;
        final MutableState scrollPosition = this.scrollPosition;
        final MutableState focusRequested = this.focusRequested;
        // dismissed goes to the block after focusRequested, not in its field order. The last block
        // argument is null, and the values null and 3 given to startCoroutineWith are passed as
        // they stand.
        CoroutineUtilsKt.startCoroutineWith(coroutineScope, null, new SessionLaunchBlock(navigator, snackbarHost, enabled, errorMessage, selected, query, coroutineScope, filters, sortOrder, pageCount, refreshing, results, selectedItem, scrollPosition, focusRequested, dismissed, null), 3);
        return Unit.INSTANCE;
    }
}
