/*
 * Click handler that flags a fetch as started and then launches a RefreshJob in the given
 * coroutine scope. All captured states and collaborators are handed to the job unchanged, with the
 * fetch state passed after the other states and followed by a trailing null.
 */
package unnamed;

public final class LaunchTask implements ClickHandler {
   public final CoroutineScope scope;
   public final MutableState fetchAction;
   public final HostManager cache;
   public final DiffRequest clock;
   public final FileInfo policy;
   public final ListState provider;
   /**
    * Plain boolean captured once at construction; the job receives this snapshot, not a live
    * value.
    */
   public final boolean isActive;
   public final MutableState items;
   public final MutableState loader;
   public final MutableState onCancel;
   public final MutableState onRetry;
   public final MutableState onComplete;
   public final MutableState onProgress;
   public final MutableState onFinish;

   public LaunchTask(CoroutineScope scope, MutableState fetchAction, HostManager cache, DiffRequest clock, FileInfo policy, ListState provider, boolean isActive, MutableState items, MutableState loader, MutableState onCancel, MutableState onRetry, MutableState onComplete, MutableState onProgress, MutableState onFinish) {
      super();
      this.scope = scope;
      this.fetchAction = fetchAction;
      this.cache = cache;
      this.clock = clock;
      this.policy = policy;
      this.provider = provider;
      this.isActive = isActive;
      this.items = items;
      this.loader = loader;
      this.onCancel = onCancel;
      this.onRetry = onRetry;
      this.onComplete = onComplete;
      this.onProgress = onProgress;
      this.onFinish = onFinish;
   }

   @Override
   public final Object invoke() {
      // The fetch state is set to true synchronously, before the job starts, so observers see the
      // fetch as begun even if the coroutine is dispatched later.
      UiUtils.setBooleanState(this.fetchAction, true);
      MutableState fetchState = this.fetchAction;
      HostManager cacheValue = this.cache;
      DiffRequest clockValue = this.clock;
      FileInfo policyValue = this.policy;
      ListState providerValue = this.provider;
      CoroutineScope scopeValue = this.scope;
      boolean active = this.isActive;
      MutableState itemsState = this.items;
      MutableState loaderState = this.loader;
      MutableState cancelState = this.onCancel;
      MutableState retryState = this.onRetry;
      MutableState completeState = this.onComplete;
      MutableState progressState = this.onProgress;
      MutableState finishState = this.onFinish;
      // invoke does not wait for the coroutine; it returns Unit as soon as the job is handed to
      // the scope.
      CoroutineUtilsKt.startCoroutineWith(scopeValue, null, new RefreshJob(cacheValue, clockValue, policyValue, providerValue, scopeValue, active, itemsState, loaderState, cancelState, retryState, completeState, progressState, finishState, fetchState, null), 3);
      return Unit.INSTANCE;
   }
}
