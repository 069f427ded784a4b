/*
 * Placement callback run with a place scope. It syncs the owner's coordinator with the current
 * animated offset, then computes an aligned base position. It adds the animated offset, the fixed
 * pixel offset and the placeable's measured offset to that base, then places the child with the
 * stored layer block. Positions are packed longs with x in the high 32 bits and y in the low 32
 * bits.
 */
package unnamed;

/** Places a child at its aligned position plus the animated and fixed pixel offsets. */
public final class OffsetModifier implements BooleanCallback {
    public final AnimatedOffsetNode layoutOwner;
    public final StateValue offsetState;
    public final long offsetX;
    public final long offsetY;
    public final PlaceableItem placeable;
    public final long pixelOffset;
    public final LayerBlock placement;

    public OffsetModifier(AnimatedOffsetNode layoutOwner,
                          StateValue offsetState,
                          long unused,
                          long offsetX,
                          long offsetY,
                          PlaceableItem placeable,
                          long pixelOffset,
                          LayerBlock placement) {
        this.layoutOwner = layoutOwner;
        this.offsetState = offsetState;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.placeable = placeable;
        this.pixelOffset = pixelOffset;
        this.placement = placement;
    }

    @Override
    public final Object invoke(Object measureResult) {
        PlaceScope scope = (PlaceScope) measureResult;
        long offset = 0;
        AnimatedOffsetNode layoutOwner = this.layoutOwner;
        OffsetTracker nodeCoordinator = layoutOwner.coordinator;
        StateValue offsetState = this.offsetState;
        // Without an offset state the animated offset is 0, so only alignment and fixed offsets
        // apply.
        if (offsetState != null) offset = ((IntOffsetValue) offsetState.getValue()).packed;
        nodeCoordinator.checkValid();
        nodeCoordinator.targetOffset = offset;
        nodeCoordinator.checkValid();
        // targetOffset is always written, and currentOffset is written only when checkValid
        // returns true.
        if (nodeCoordinator.checkValid()) nodeCoordinator.currentOffset = offset;

        long returnValue2 = 0;
        PlacementAlignment currentAlignment = layoutOwner.alignment;
        // Without an alignment the base is 0; when present, alignment is always computed
        // left-to-right from offsetX and offsetY.
        if (currentAlignment != null) {
            LayoutDirection direction = LayoutDirection.Ltr;
            long returnValue = currentAlignment.align(offsetX, offsetY, direction);
            returnValue2 = returnValue;
        }
        long arg = IntOffsetValue.combine(returnValue2, offset);
        // Example of the per-half sum below: arg (10, -1) plus pixelOffset (-3, 1) gives (7, 0),
        // whereas a single 64-bit add would carry out of the low half into x.
        long c2 = pixelOffset;
        PlaceableItem place = placeable;
        // The placeable is registered with the scope before it is placed.
        scope.track(place);
        // x and y are added separately in the high and low halves of the packed value
        long y = IntOffsetValue.combine(
                ((long) ((((int) (arg >> 32)) + ((int) (c2 >> 32))) & 0xffffffffL)) << 32L |
                        (long) ((((int) (arg & 0xffffffffL)) + ((int) (c2 & 0xffffffffL))) & 0xffffffffL),
            place.measuredOffset);
        // The final position also includes the placeable's measured offset.
        place.placeAt(y, 0.0f, placement);
        return Unit.INSTANCE;
    }
}
