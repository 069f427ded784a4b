/*
 * Lock-free multi-producer queue of Runnables built from a chain of QueueNode segments. The
 * current segment lives in a volatile field that is read and swapped through Unsafe at CUR_OFFSET.
 * When a segment cannot serve an operation, callers compare-and-swap the field to node.next() and
 * retry on the new segment.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {

    /**
     * Field offset of _cur$volatile, resolved once at class load. Any failure is rethrown
     * unchecked from the static initializer.
     */
    public static final long CUR_OFFSET;

    private volatile Object _cur$volatile = new QueueNode(8, false);

    static {
        try {
            CUR_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final boolean addLast(Runnable task) {
        while (true) {
            QueueNode node = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            // A result of 0 means the task was stored. A result of 1 means this segment refuses
            // more tasks, so the queue advances and retries. A result of 2 returns false. Any
            // other result simply loops again.
            int result = node.addLast(task);
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                QueueNode next = node.next();
                Unsafe unsafe;
                do {
                    // The swap loop ends when the swap succeeds or when another thread has already
                    // moved the field off this node.
                    unsafe = UnsafeHolder.UNSAFE;
                } while (!unsafe.compareAndSwapObject(this, CUR_OFFSET, node, next) && unsafe.getObjectVolatile(this, CUR_OFFSET) == node);
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            QueueNode node = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            // Closing is retried on each following segment until one reports that its close
            // succeeded.
            if (node.close()) {
                return;
            }
            QueueNode next = node.next();
            while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, node, next) && UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) == node) {
            }
        }
    }

    public final int size() {
        QueueNode node = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        long state = UnsafeHolder.UNSAFE.getLongVolatile(node, QueueNode.stateOffset);
        // tail index minus head index, both packed into the state word
        return (int) ((state & 1152921503533105152L) >> 30) - ((int) (state & 1073741823)) & 1073741823;
    }

    public final Object removeFirst() {
        while (true) {
            QueueNode node = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            Object element = node.removeFirst();
            // FROZEN signals an exhausted segment, so the queue advances and retries. Any other
            // value, including null, is returned to the caller.
            if (element == QueueNode.FROZEN) {
                QueueNode next = node.next();
                while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, node, next) && UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) == node) {
                }
            } else {
                return element;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
