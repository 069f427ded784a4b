/*
 * Runs a suspending function to completion on the calling thread, and derives a packed value from
 * fields of a long. runBlocking builds a context with an event loop and a dispatcher, starts a go
 * coroutine, and parks the thread until the coroutine finishes. Then it returns the result or
 * throws the recorded failure. The event loop's o(false) and l(false) calls are paired around the
 * wait.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class BlockingBridge {

    public static ox0 scheduler;
    public static final Object LOCK = new Object();

    public static final long computeDelay(long j, boolean z, int i, float f) {
        int iH;
        // The x00.h(j) bound applies only when z is set or i is 2, 4 or 5, and x00.d(j) holds;
        // otherwise the upper bound is Integer.MAX_VALUE.
        if ((z || i == 2 || i == 4 || i == 5) && x00.d(j)) {
            iH = x00.h(j);
        } else {
            iH = Integer.MAX_VALUE;
        }
        // When x00.j(j) already equals the bound it is used as is; otherwise sq3.c combines
        // dn3.a(f) with x00.j(j) and the bound.
        int i2 = x00.j(j) != iH ? sq3.c(dn3.a(f), x00.j(j), iH) : iH;
        return wo3.c(0, i2, 0, x00.g(j));
    }

    public static final Object runBlocking(h30 coroutineContext, bq0 suspendFunction2) {
        try {
            zt0 interceptorKey = zt0.i;
            j30 contextElement2 = (j30) coroutineContext.n(interceptorKey);
            pe0 emptyContext = pe0.f;
            cg0 eventLoop;
            h30 coroutineContextMergeContexts;
            // With no element under zt0.i a fresh loop from sy2.a() is added to the context;
            // otherwise the loop comes from sy2.a.get() and the context stays as given.
            if (contextElement2 == null) {
                eventLoop = sy2.a();
                coroutineContextMergeContexts = fp3.b(emptyContext, coroutineContext.k(eventLoop), true);
                y60 defaultDispatcher = x90.a;
                if (coroutineContextMergeContexts != defaultDispatcher && coroutineContextMergeContexts.n(interceptorKey) == null) {
                    coroutineContextMergeContexts = coroutineContextMergeContexts.k(defaultDispatcher);
                }
            } else {
                eventLoop = (cg0) sy2.a.get();
                coroutineContextMergeContexts = fp3.b(emptyContext, coroutineContext, true);
                y60 defaultDispatcher = x90.a;
                if (coroutineContextMergeContexts != defaultDispatcher && coroutineContextMergeContexts.n(interceptorKey) == null) {
                    coroutineContextMergeContexts = coroutineContextMergeContexts.k(defaultDispatcher);
                }
            }
            go coroutine = new go(coroutineContextMergeContexts, Thread.currentThread(), eventLoop);
            coroutine.m0(s30.DEFAULT, coroutine, suspendFunction2);
            cg0 coroutineLoop = coroutine.j;
            if (coroutineLoop != null) {
                int loopFlag = cg0.k;
                // Called before waiting and matched by l(false) in the finally block, so the pair
                // stays balanced even if parking throws.
                coroutineLoop.o(false);
            }
            try {
                // Parks the current thread until the coroutine is no longer incomplete.
                while (true) {
                    // The loop supplies the park timeout through w(); without one the thread parks
                    // for Long.MAX_VALUE nanoseconds and relies on being unparked.
                    long jW = coroutineLoop != null ? coroutineLoop.w() : Long.MAX_VALUE;
                    if (!(coroutine.R() instanceof ay0)) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, jW);
                    if (Thread.interrupted()) {
                        // An interrupt is delivered to the coroutine as an InterruptedException
                        // rather than ending the wait, and the loop keeps parking until the
                        // coroutine completes.
                        coroutine.F(new InterruptedException());
                    }
                }
            } finally {
                if (coroutineLoop != null) {
                    int loopFlag = cg0.k;
                    coroutineLoop.l(false);
                }
            }
            Object objN = qv.n(coroutine.R());
            ax failure = objN instanceof ax ? (ax) objN : null;
            if (failure != null) {
                throw failure.a;
            }
            return objN;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, escapes unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
