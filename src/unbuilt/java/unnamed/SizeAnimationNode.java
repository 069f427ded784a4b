/*
 * Measures its single child and feeds the packed size and the constraints through a transition
 * function, which returns a target size and a target value. When that size differs from the
 * animation's current one, the SizeAnimation is updated. During lookahead this happens only on the
 * first measure after resetState; ordinary passes do it every time. If the animation's lock is
 * free, the offset, value and settled states move at once; otherwise the target is left pending.
 */
package unnamed;

public final class SizeAnimationNode extends ComposeState implements MeasuringNode {
  public TransitionFunction transition;
  public SizeAnimation sizeAnimation;
  public NodeCallback callback;
  /**
   * Cleared only by resetState and set again by any measure call.
   */
  public boolean hasMeasured;
  @Override
  public final void resetState() {
    this.hasMeasured = false;
  }
  @Override
  public final LayoutResult measure(MeasuringScope measureScope, LayoutChild measurable, long j) {
    MeasuredChild placed = measurable.measure(j);
    // Lookahead measures after the first one skip the transition and just lay out the child at its
    // measured size.
    if (!measureScope.isLookingAhead() || !this.hasMeasured) {
      // width in the high 32 bits, height in the low 32 bits
      long packedSize = (((long) placed.width) << 32) | (((long) placed.height) & 4294967295L);
      ValuePair pair = (ValuePair) this.transition.invoke(new PackedSize(packedSize), new LookaheadKey(j));
      SizeValue sizeValue = (SizeValue) pair.first;
      Object target = pair.second;
      SizeAnimation sizeAnimation = this.sizeAnimation;
      SizeValue current = sizeAnimation.currentSize();
      ObservableState pending = (ObservableState) sizeAnimation.pendingTarget;
      // When the new size equals the current one, no state is touched, not even the pending
      // target.
      if (!ValueChecks.areEqual(current, sizeValue)) {
        ((ObservableState) sizeAnimation.sizeState).setValue(sizeValue);
        SimpleLock lock = ((LockHolder) sizeAnimation.lockHolder).lock;
        boolean locked = lock.tryLock();
        if (locked) {
          try {
            OffsetUpdater updater = (OffsetUpdater) sizeAnimation.offsetUpdater;
            float offset = sizeAnimation.currentSize().offsetFor(target);
            // A NaN offset skips the move and leaves any pending target as it was, though value
            // and settled states are still set.
            if (!Float.isNaN(offset)) {
              OffsetUpdater.moveTo(updater, offset);
              pending.setValue(null);
            }
            ((ObservableState) sizeAnimation.valueState).setValue(target);
            ((ObservableState) sizeAnimation.settledState).setValue(target);
          } finally {
            lock.unlock(null);
          }
        }
        // could not take the lock: remember the target for later
        if (!locked) {
          pending.setValue(target);
        }
      }
      this.hasMeasured = true;
    }
    this.hasMeasured = measureScope.isLookingAhead() || this.hasMeasured;
    // The layout always takes the child's measured size, never the animated target size.
    return measureScope.layout(placed.width, placed.height, Alignment2.EMPTY, new PlaceLambda(measureScope, this, placed, (byte) 8));
  }
}
