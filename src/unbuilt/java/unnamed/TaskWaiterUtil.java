/*
 * Groups three static helpers: rounding a float up to an int, getting an ss for a continuation,
 * and averaging item sizes from layout info. claimWaiter reads and swaps a state slot of t90 with
 * Unsafe volatile and compare-and-swap calls, and retries whenever that slot changes between
 * reads.
 */
package unnamed;

import java.util.List;

import sun.misc.Unsafe;

public abstract class TaskWaiterUtil {
    /**
     * Example: 2.1f ceils to 3.0, is cast to float and rounds to 3; -2.5f ceils to -2.0 and gives
     * -2; Math.round maps NaN to 0 and clamps values beyond int range.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * A non-t90 continuation always gets a new ss with first argument 1; a t90 either yields the
     * ss found in its state slot or a new ss with first argument 2.
     */
    public static final ss claimWaiter(z10 continuation) {
        ss claimed;
        if (continuation instanceof t90) {
            t90 dispatched = (t90) continuation;
            long stateOffset = t90.m;
            // Swap the marker into the state slot; retry whenever the slot changes concurrently.
            claimLoop:
            while (true) {
                Unsafe unsafe = xi.a;
                Object objectVolatile = unsafe.getObjectVolatile(dispatched, stateOffset);
                u22 claimedMarker = bn3.b;
                // An empty slot is marked with claimedMarker, and since nothing can be reused, a
                // new ss is returned.
                if (objectVolatile == null) {
                    unsafe.putObjectVolatile(dispatched, stateOffset, claimedMarker);
                    claimed = null;
                } else if (objectVolatile instanceof ss) {
                    while (true) {
                        Unsafe unsafe2 = xi.a;
                        if (unsafe2.compareAndSwapObject(dispatched, t90.m, objectVolatile, claimedMarker)) {
                            claimed = (ss) objectVolatile;
                            break;
                        }
                        if (unsafe2.getObjectVolatile(dispatched, stateOffset) != objectVolatile) {
                            continue claimLoop;
                        }
                    }
                } else if (objectVolatile == claimedMarker || (objectVolatile instanceof Throwable)) {
                    continue;
                } else {
                    fi.h("Inconsistent state ", objectVolatile);
                    return null;
                }
                if (claimed != null) {
                    long continuationStateOffset = ss.m;
                    Unsafe unsafe3 = xi.a;
                    Object objectVolatile2 = unsafe3.getObjectVolatile(claimed, continuationStateOffset);
                    // The claimed ss is reset and returned when its state is not a yw or is a yw
                    // with null d; otherwise p is called on it and a new ss is returned.
                    if (!(objectVolatile2 instanceof yw) || ((yw) objectVolatile2).d == null) {
                        unsafe3.putIntVolatile(claimed, ss.k, 536870911);
                        unsafe3.putObjectVolatile(claimed, continuationStateOffset, c2.a);
                        return claimed;
                    }
                    claimed.p();
                }
                return new ss(2, continuation);
            }
        } else {
            return new ss(1, continuation);
        }
    }

    /**
     * Example: m values 10, 20 and 31 sum to 61, integer division by 3 gives 20, then t is added;
     * an empty list returns 0 without adding t.
     */
    public static final int averageItemSize(h71 layoutInfo) {
        List list = layoutInfo.n;
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int total = 0;
        for (int index = 0; index < size; index++) {
            total += ((i71) list.get(index)).m;
        }
        return (total / list.size()) + layoutInfo.t;
    }
}
