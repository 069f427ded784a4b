/*
 * A segment of jr.b slots stored in one AtomicReferenceArray, where slot i keeps a value in cell
 * 2i and a state in cell 2i+1. h settles one slot: it reads the state in a retry loop, swaps it
 * with k (compare-and-set), clears the value with n, and hands off to m. m can report a global
 * index to the owner through J before calling i().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class tt extends td2 {
    public final hr g;
    public final AtomicReferenceArray h;

    public tt(long id, tt previous, hr owner, int count) {
        super(id, previous, count);
        this.g = owner;
        // Two cells per slot: with 4 slots the array has 8 cells, and slot 3 uses cells 6 and 7.
        this.h = new AtomicReferenceArray(jr.b << 1);
    }

    @Override
    public final int g() {
        return jr.b;
    }

    @Override
    public final void h(int index, h30 context) {
        int size = jr.b;
        // An index in [size, 2·size) picks the upper-half path; with size 4, index 6 works on slot
        // 2 with upperHalf true.
        boolean upperHalf = index >= size;
        // Indices past the slot count are shifted back into range.
        if (upperHalf) {
            index -= size;
        }
        this.h.get(index << 1);
        while (true) {
            Object cell = l(index);
            boolean pending = cell instanceof h73;
            hr owner = this.g;
            if (!pending && !(cell instanceof i73)) {
                if (cell != jr.j && cell != jr.k) {
                    // These two states lead back to the top of the loop, which rereads the state
                    // cell until it holds something else.
                    if (cell == jr.g || cell == jr.f) {
                        continue;
                    }
                    if (cell != jr.i && cell != jr.d && cell != jr.l) {
                        fi.h("unexpected state: ", cell);
                        return;
                    }
                } else {
                    n(index, null);
                    if (upperHalf) {
                        owner.getClass();
                        return;
                    }
                }
            } else {
                // The new state depends on the half, jr.j for upper and jr.k for lower; a failed
                // swap means the state changed, so the loop reads it again.
                if (!k(index, cell, upperHalf ? jr.j : jr.k)) {
                    continue;
                }
                n(index, null);
                m(index, !upperHalf);
                if (upperHalf) {
                    owner.getClass();
                }
            }
            return;
        }
    }

    public final boolean k(int index, Object expected, Object update) {
        int slot = (index << 1) + 1;
        AtomicReferenceArray cells;
        do {
            cells = this.h;
            if (cells.compareAndSet(slot, expected, update)) {
                return true;
            }
        } while (cells.get(slot) == expected);
        return false;
    }

    public final Object l(int index) {
        return this.h.get((index << 1) + 1);
    }

    public final void m(int index, boolean notify) {
        if (notify) {
            hr owner = this.g;
            owner.getClass();
            // Global position is d·jr.b + index; with d = 3, jr.b = 4 and index 1 this reports 13.
            owner.J((d * jr.b) + index);
        }
        i();
    }

    public final void n(int index, Object value) {
        this.h.set(index << 1, value);
    }

    public final void o(int index, u22 waiter) {
        this.h.set((index << 1) + 1, waiter);
    }
}
