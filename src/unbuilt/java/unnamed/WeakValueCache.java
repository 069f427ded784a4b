/*
 * Sweeps the entries map under lock and removes every slot whose Reference no longer holds a
 * value; the scan reads eight metadata bytes per long word.
 */
package unnamed;

import java.lang.ref.Reference;

public final class WeakValueCache {
    public final Object lock = new Object();
    public final zj1 entries = new zj1();

    /** Removes every entry whose referenced value has been cleared. */
    public final void expungeStaleEntries() {
        synchronized (this.lock) {
            zj1 map = this.entries;
            long[] metadata = map.a;
            // lastGroup is length - 2, so with fewer than two words the scan is skipped entirely.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // The decimal constant has the same bits as 0x8080808080808080L, so a word is
                    // skipped only when the mask leaves the top bit of all eight bytes set.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // slots is 8 for every group before lastGroup and 7 for lastGroup. Example
                        // with lastGroup 2: group 0 gives ~(-2) = 1, and 1 >>> 31 = 0, so 8; group
                        // 2 gives ~0 = -1, and -1 >>> 31 = 1, so 7.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // Only bytes with the top bit clear are checked; index is group * 8 +
                            // slot, and shifting word right by 8 moves to the next byte.
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Reference reference = (Reference) map.c[index];
                                if (reference.get() == null) {
                                    map.l(index);
                                }
                            }
                            word >>= 8;
                        }
                        // Fewer than eight slots means the last group was just scanned, so the
                        // loop ends here.
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    } else {
                        group++;
                    }
                }
            }
        }
    }
}
