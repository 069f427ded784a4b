/*
 * Turns a plain Executor into a coroutine dispatcher that also supports delays. Tasks go straight
 * to the executor. Delays use it only when it is a ScheduledExecutorService; otherwise, or when
 * scheduling is rejected, they go to DispatchersHolder.DEFAULT_DISPATCHER. A rejection always
 * cancels the affected context with a CancellationException whose cause is the
 * RejectedExecutionException. Equality and hash follow the identity of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends CoroutineDispatcherBase implements DelayedDispatcher {
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      super();
      this.executor = executor;
      Method ignored = SchedulerReflection.removeOnCancelMethod;
      // Best effort: on a ScheduledThreadPoolExecutor the reflected removeOnCancelMethod is
      // invoked with true when it was found; any failure is swallowed and construction still
      // succeeds.
      try {
         ScheduledThreadPoolExecutor scheduled;
         if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduled = (ScheduledThreadPoolExecutor) executor;
         } else {
            scheduled = null;
         }

         if (scheduled != null) {
            Method removeOnCancel = SchedulerReflection.removeOnCancelMethod;
            if (removeOnCancel != null) {
               removeOnCancel.invoke(scheduled, Boolean.TRUE);
            }
         }
      } catch (Throwable e) {
         // best effort: the executor keeps its default cancel policy
      }

   }

   @Override
   public final void close() {
      Executor executor = this.executor;
      ExecutorService service;
      if (executor instanceof ExecutorService) {
         service = (ExecutorService) executor;
      } else {
         service = null;
      }

      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final void scheduleResume(long delayMillis, CancellableContinuation continuation) {
      Executor executor = this.executor;
      boolean isScheduled = executor instanceof ScheduledExecutorService;
      ScheduledFuture future = null;
      ScheduledExecutorService service;
      if (isScheduled) {
         service = (ScheduledExecutorService) executor;
      } else {
         service = null;
      }

      if (service != null) {
         ResumeTask task = new ResumeTask((byte) 1, this, continuation, false);
         CoroutineContext context = continuation.context;
         try {
            // On rejection future stays null, so after the context is cancelled control still
            // falls through to the default dispatcher's delay.
            future = service.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            ContextUtils.cancelContext(context, cancellation);
         }
      }

      if (future != null) {
         // Ties a DisposableFuture over the future to the continuation's cancellation, then
         // returns so the fallback below is skipped.
         continuation.invokeOnCancellation(new DisposableFuture(future, (byte) 0));
         return;
      }

      // Reached for executors that cannot schedule and after a rejected schedule.
      DispatchersHolder.DEFAULT_DISPATCHER.scheduleResume(delayMillis, continuation);
   }

   @Override
   public final DisposableHandle scheduleInvoke(long delayMillis, Runnable runnable, CoroutineContext context) {
      Executor executor = this.executor;
      boolean isScheduled = executor instanceof ScheduledExecutorService;
      ScheduledFuture future = null;
      ScheduledExecutorService service;
      if (isScheduled) {
         service = (ScheduledExecutorService) executor;
      } else {
         service = null;
      }

      if (service != null) {
         try {
            future = service.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            ContextUtils.cancelContext(context, cancellation);
         }
      }

      if (future != null) {
         return new ScheduledFutureHandle(future);
      }

      return DispatchersHolder.DEFAULT_DISPATCHER.scheduleInvoke(delayMillis, runnable, context);
   }

   @Override
   public final boolean equals(Object other) {
      // Compares executors by identity, matching hashCode, so dispatchers over the same executor
      // are interchangeable as keys.
      return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == this.executor;
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      try {
         this.executor.execute(runnable);
      } catch (RejectedExecutionException e) {
         CancellationException cancellation = new CancellationException("The task was rejected");
         cancellation.initCause(e);
         ContextUtils.cancelContext(context, cancellation);
         DefaultScheduler ignored = Dispatchers.DEFAULT;
         // After cancelling, the runnable is still handed to IoDispatcher so the task is not
         // dropped.
         IoDispatcher.INSTANCE.dispatch(context, runnable);
      }
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }
}
