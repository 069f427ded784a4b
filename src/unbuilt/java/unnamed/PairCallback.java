/*
 * Callback receiving the old and the new PairValue of one change.
 */
package unnamed;

public interface PairCallback {
    void onPairChanged(PairValue oldValue, PairValue newValue);
}
