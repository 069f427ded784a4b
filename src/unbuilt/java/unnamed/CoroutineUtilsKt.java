/*
 * Helpers for starting coroutines, reading bounded numeric system properties and running a block
 * under another coroutine context. launchCoroutine and startCoroutineWith merge the scope's
 * context with ModifierUtils.withDefaults, build a coroutine object and start it with that object
 * as its own receiver. withContextImpl picks one of three runners. The choice depends on whether
 * the merged context equals the caller's and whether its interceptor differs. Only the dispatched
 * runner can return COROUTINE_SUSPENDED, and it settles that through a volatile decision field it
 * shares with DispatchedCoroutine. getIntProperty narrows getLongProperty, which throws rather
 * than clamps on bad input.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CoroutineUtilsKt {
   public static final ComposableLambda defaultPolicy;

   static {
      InvocationState state = new InvocationState((byte) 11);
      defaultPolicy = new ComposableLambda(-1759434350, false, state);
   }

   /**
    * Starts at once with CoroutineStart.DEFAULT on the scope's context merged with
    * TransformUtils.NoOp; the returned DeferredCoroutine is also the receiver handed to block.
    */
   public static DeferredCoroutine launchCoroutine(CoroutineScope scope, SuspendFunction2 block) {
      CoroutineContext context = ModifierUtils.withDefaults(scope, TransformUtils.NoOp);
      DeferredCoroutine coroutine = new DeferredCoroutine(context, true);
      coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
      return coroutine;
   }

   /**
    * Returns the payload only when getValue() yields a ValueWrapper; any other value, null
    * included, gives null.
    */
   public static final Object unwrapValue(Measurable source) {
      Object value = source.getValue();
      ValueWrapper wrapper = value instanceof ValueWrapper ? (ValueWrapper) value : null;
      return wrapper != null ? wrapper.value : null;
   }

   public static StandaloneCoroutine startCoroutineWith(CoroutineScope scope, AbstractContextElement element, SuspendFunction2 block, int flags) {
      CoroutineContext context = element;
      // Bit 1 of flags discards the given element and uses TransformUtils.NoOp in its place.
      if ((flags & 1) != 0) {
         context = TransformUtils.NoOp;
      }

      CoroutineStart start;
      // Bit 2 selects DEFAULT; without it the coroutine starts UNDISPATCHED and runs block in the
      // caller's thread up to its first suspension.
      if ((flags & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      } else {
         start = CoroutineStart.UNDISPATCHED;
      }

      CoroutineContext newContext = ModifierUtils.withDefaults(scope, context);
      StandaloneCoroutine coroutine;
      if (start == CoroutineStart.LAZY) {
         coroutine = new LazyStandaloneCoroutine(newContext, block);
      } else {
         coroutine = new StandaloneCoroutine(newContext, true);
      }

      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   /**
    * Subtracts without going below zero and leaves Integer.MAX_VALUE untouched: (5, 8) gives -3,
    * clamped to 0, while (MAX_VALUE, 8) stays MAX_VALUE.
    */
   public static final int saturatingSub(int value, int amount) {
      if (value == Integer.MAX_VALUE) {
         return value;
      }

      int difference = value - amount;
      return difference < 0 ? 0 : difference;
   }

   public static final long getLongProperty(String name, long defaultValue, long min, long max) {
      int ignored = SystemProps.value;
      String raw = null;
      // A SecurityException leaves raw null, so a blocked read behaves like an unset property and
      // returns the default.
      try {
         raw = System.getProperty(name);
      } catch (SecurityException e) {
         // property access not permitted; fall back to the default
      }

      if (raw == null) {
         return defaultValue;
      }

      Long parsed = StringNumberConversionsJVM.toLongOrNull(raw);
      if (parsed == null) {
         throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + raw + "'").toString());
      }

      long parsedValue = parsed;
      // Both bounds are inclusive: with min 1 and max 2097150, "0" and "2097151" throw while "1"
      // is returned.
      if (min > parsedValue || parsedValue > max) {
         throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsedValue + "'").toString());
      }

      return parsedValue;
   }

   public static int getIntProperty(int defaultValue, int mask, String name) {
      // The minimum is always 1; the cast back to int cannot overflow because both possible maxima
      // fit in an int.
      return (int) getLongProperty(name, defaultValue, 1L, (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
   }

   public static final Object withContextImpl(CoroutineContext context, SuspendFunction2 block, Continuation continuation) {
      try {
         CoroutineContext oldContext = continuation.getContext();
         Boolean initial = Boolean.FALSE;
         CoroutineContext newContext;
         // The fold result decides how the contexts merge: false means a plain plus, true routes
         // through ModifierUtils.combineContexts.
         if (!(Boolean) context.fold(new InvocationState((byte) 19), initial)) {
            newContext = oldContext.plus(context);
         } else {
            newContext = ModifierUtils.combineContexts(oldContext, context, false);
         }

         ContextUtils.ensureActive(newContext);
         Object result;
         // Context unchanged: block runs directly in the caller through a ScopedCoroutine, with no
         // dispatch.
         if (newContext == oldContext) {
            ScopedCoroutine scoped = new ScopedCoroutine(continuation, newContext);
            result = CoroutineStarter.startUndispatched(scoped, true, scoped, block);
         } else {
            InterceptorKey key = InterceptorKey.KEY;
            // Interceptor differs: block must be resumed through the new interceptor, so the
            // caller may have to suspend.
            if (!Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
               DispatchedCoroutine dispatched = new DispatchedCoroutine(continuation, newContext);
               try {
                  DispatchedResume.resumeCancellableWith(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(dispatched, dispatched, block)), Unit.INSTANCE);
               } catch (Throwable e) {
                  Throwable failure = e;
                  // A DispatchException is unwrapped so the coroutine and the caller both see the
                  // underlying cause; it is recorded as a failure before being rethrown.
                  if (failure instanceof DispatchException) {
                     failure = ((DispatchException) failure).originalCause;
                  }

                  dispatched.resumeWith(ResultUtils.createFailure(failure));
                  throw failure;
               }

               // decision: 0 = undecided, 1 = suspended, 2 = result already available
               Unsafe unsafe;
               long offset;
               // Races with completion of the coroutine. If it already finished (2), the result is
               // returned inline. Otherwise a CAS from 0 to 1 marks the caller suspended, and a
               // lost CAS retries the read.
               do {
                  unsafe = UnsafeHolder.UNSAFE;
                  offset = DispatchedCoroutine.DECISION_OFFSET;
                  int decision = unsafe.getIntVolatile(dispatched, offset);
                  if (decision != 0) {
                     if (decision == 2) {
                        result = StateUtils.unbox(dispatched.getState());
                        // An exceptional completion is rethrown to the caller instead of returned.
                        if (result instanceof CompletedExceptionally) {
                           throw ((CompletedExceptionally) result).cause;
                        }

                        return result;
                     }

                     Errors.illegalState("Already suspended");
                     return null;
                  }
               } while (!unsafe.compareAndSwapInt(dispatched, offset, 0, 1));

               return CoroutineSingletons.COROUTINE_SUSPENDED;
            }

            // Same interceptor but a different context: block starts in place with the new
            // context's thread state installed, and finally restores it even if block throws.
            UndispatchedCoroutine undispatched = new UndispatchedCoroutine(continuation, newContext);
            CoroutineContext undispatchedContext = undispatched.context;
            Object threadState = ThreadContextUtils.updateThreadContext(undispatchedContext, null);
            try {
               result = CoroutineStarter.startUndispatched(undispatched, true, undispatched, block);
            } finally {
               ThreadContextUtils.restoreThreadContext(undispatchedContext, threadState);
            }
         }

         return result;
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any Throwable unchanged, checked ones included, without a throws
         // clause.
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
