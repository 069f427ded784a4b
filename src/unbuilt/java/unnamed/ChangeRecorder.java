/*
 * Batches edits into the writer's jq1 op buffer. Removes at one index merge into a single pending
 * count, flushInserts either grows a counter or hands off a node list, and seeks are recorded as
 * distances from the last seek. Pending work reaches the buffer only through flushRemoves and
 * flushChildren, and flushRemoves flushes children first, so earlier pending items land ahead of
 * the remove or move op. Each op is pushed with g, and its int arguments are written into the
 * slots that follow it.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeRecorder {
    public final tq0 composer;
    public int lastSeekIndex;
    public boolean reusable;
    public int removeIndex;
    public final s01 stack;
    public dt writer;
    public int pendingCount = 0;
    public final ArrayList pendingNodes = new ArrayList();
    public int pendingRemoveCount = 0;
    /**
     * -1 in moveFrom, moveTo and removeIndex means unset; flushRemoves resets them to -1 after
     * use.
     */
    public int moveFrom = -1;
    public int moveTo = -1;
    public boolean isDirty = false;

    public ChangeRecorder(tq0 composer, dt writer) {
        this.composer = composer;
        this.writer = writer;
        this.removeIndex = -1;
        this.stack = new s01();
        this.reusable = true;
    }

    /**
     * Pending removes are written before the node list is looked at; cf3.a decides whether the
     * list goes to cf3.b or the pending count grows by one instead.
     */
    public final void flushInserts() {
        flushRemoves();
        ArrayList nodes = this.pendingNodes;
        if (cf3.a(nodes)) {
            cf3.b(nodes);
        } else {
            this.pendingCount++;
        }
    }

    public final void flushRemoves() {
        int count = this.pendingRemoveCount;
        if (count > 0) {
            int index = this.removeIndex;
            if (index >= 0) {
                flushChildren();
                dt changes = this.writer;
                changes.a.g(yp1.d);
                jq1 ops = changes.a;
                // The op's int arguments go into consecutive slots, starting at f minus the b of
                // the top entry of c.
                ops.e[ops.f - ops.c[ops.d - 1].b] = index;
                ops.e[(ops.f - ops.c[ops.d - 1].b) + 1] = count;
                this.removeIndex = -1;
            } else {
                int to = this.moveTo;
                int from = this.moveFrom;
                flushChildren();
                dt changes2 = this.writer;
                changes2.a.g(up1.d);
                jq1 ops2 = changes2.a;
                ops2.e[ops2.f - ops2.c[ops2.d - 1].b] = to;
                ops2.e[(ops2.f - ops2.c[ops2.d - 1].b) + 1] = from;
                ops2.e[(ops2.f - ops2.c[ops2.d - 1].b) + 2] = count;
                this.moveFrom = -1;
                this.moveTo = -1;
            }
            this.pendingRemoveCount = 0;
        }
    }

    public final void advanceTo(boolean alternate) {
        lk2 reader = this.composer.H;
        int location = reader.g;
        if (alternate) {
            location = reader.i;
        }
        // For example, lastSeekIndex 3 and location 7 record a distance of 4 and move
        // lastSeekIndex to 7; a distance of 0 writes nothing.
        int distance = location - this.lastSeekIndex;
        if (distance < 0) {
            sz.a("Tried to seek backward");
        }
        if (distance > 0) {
            dt changes = this.writer;
            changes.a.g(cp1.d);
            jq1 ops = changes.a;
            ops.e[ops.f - ops.c[ops.d - 1].b] = distance;
            this.lastSeekIndex = location;
        }
    }

    public final void recordRemove(int index, int count) {
        // A count of zero or less is ignored entirely, even with a negative index.
        if (count > 0) {
            boolean valid = false;
            if (index >= 0) {
                valid = true;
            }
            if (!valid) {
                sz.a("Invalid remove index " + index);
            }
            // Repeated removes at the same index merge: recordRemove(5, 2) then recordRemove(5, 3)
            // leave one pending remove of 5 at index 5. A different index first flushes the
            // earlier batch.
            if (this.removeIndex == index) {
                this.pendingRemoveCount += count;
                return;
            }
            flushRemoves();
            this.removeIndex = index;
            this.pendingRemoveCount = count;
        }
    }

    public final void flushChildren() {
        int count = this.pendingCount;
        if (count > 0) {
            dt changes = this.writer;
            changes.a.g(gq1.d);
            jq1 ops = changes.a;
            ops.e[ops.f - ops.c[ops.d - 1].b] = count;
            this.pendingCount = 0;
        }
        ArrayList nodes = this.pendingNodes;
        if (cf3.a(nodes)) {
            dt changes2 = this.writer;
            Object[] array = nodes.toArray(new Object[0]);
            changes2.getClass();
            // An empty array writes no op, but the list is still cleared below.
            if (array.length != 0) {
                changes2.a.g(jp1.d);
                jq1 ops2 = changes2.a;
                dp3.b(ops2, 0, array);
            }
            nodes.clear();
        }
    }
}
