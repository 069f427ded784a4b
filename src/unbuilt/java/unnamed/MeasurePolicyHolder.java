/*
 * Measure policy chosen by kind: kind 0 stacks all children in one box, and any other kind throws
 * IllegalStateException when measure is called. The kind 0 box takes the size of its largest
 * child, coerced into the incoming constraints, and placement is handed to a helper object.
 * UNDEFINED_INTRINSICS is a shared kind 0 instance whose message goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyHolder extends MeasurePolicyBase {

    public static final MeasurePolicyHolder UNDEFINED_INTRINSICS = new MeasurePolicyHolder("Undefined intrinsics block and it is required", (byte) 0);

    public final byte kind;

    public MeasurePolicyHolder(final String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(LookaheadScope $this$measure, List measurables, long constraints) {
        switch (kind) {
            case 0: {
                // Zero and one child are handled without building a list; with no children the box
                // takes the minimum width and height of constraints.
                switch (measurables.size()) {
                    case 0: {
                        return $this$measure.layout(
                                LookaheadKey.minWidth(constraints),
                                LookaheadKey.minHeight(constraints),
                                Alignment2.INSTANCE,
                                new DispatchingConverter((byte) 16)
                        );
                    }
                    case 1: {
                        final Placeable placeable = ((Measurable) measurables.get(0)).measure(constraints);

                        // The reported width and height are coerced into constraints, while the
                        // placeable keeps the size it measured to.
                        return $this$measure.layout(
                                ConstraintUtils.constrainWidth(placeable.width, constraints),
                                ConstraintUtils.constrainHeight(placeable.height, constraints),
                                Alignment2.INSTANCE,
                                new SinglePlacement(placeable, (byte) 8)
                        );
                    }
                }

                List measurablePlaceables2 = new ArrayList(measurables.size());
                int count = measurables.size();
                int width;
                int height = width = 0;
                // Every child is measured with the same constraints; children of 30x10 and 20x40
                // give 30x40 before coercion.
                for (int index = 0; index < count; index++) {
                    final Placeable element2 = ((Measurable) measurables.get(index)).measure(constraints);
                    width = Math.max(element2.width, width);
                    height = Math.max(element2.height, height);
                    measurablePlaceables2.add(element2);
                }

                return $this$measure.layout(
                        ConstraintUtils.constrainWidth(width, constraints),
                        ConstraintUtils.constrainHeight(height, constraints),
                        Alignment2.INSTANCE,
                        new PlacementLayout((byte) 3, measurablePlaceables2)
                );
            }
            default: {

                throw new IllegalStateException("Undefined measure and it is required");
            }
        }
    }
}
