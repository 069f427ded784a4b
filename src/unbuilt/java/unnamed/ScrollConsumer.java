/*
 * Receives scroll deltas and reports consumption through the two arrays. The speed factor defaults
 * to zero.
 */
package unnamed;

public interface ScrollConsumer {
    void consumeScroll(ScrollSource source, int delta, int[] consumed, int[] unconsumed);

    default float getSpeedFactor() {
        return 0F;
    }
}
