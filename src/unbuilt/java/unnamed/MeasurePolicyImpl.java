/*
 * Measures every child with the same constraints and sizes the layout to the widest child width
 * and the tallest child height. The four intrinsic queries likewise return the maximum over all
 * children, or 0 when there are none. Each measure also publishes the packed size into the shared
 * StateHolder's sizeState. Lookahead passes take over that state: once one has run, ordinary
 * passes stop writing it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyImpl implements LayoutPolicy {
  public final StateHolder state;
  /**
   * Set by the first lookahead measure and never cleared in this class, so ordinary passes stop
   * writing sizeState from then on.
   */
  public boolean lookaheadDone;
  public MeasurePolicyImpl(StateHolder stateHolder) {
    this.state = stateHolder;
  }
  @Override
  public final int minIntrinsicWidth(LayoutHost intrinsicMeasureScope, List list, int i) {
    int current;
    if (list.isEmpty()) {
      return 0;
    }
    int first = ((LayoutChild) list.get(0)).minIntrinsicWidth(i);
    int lastIndex = list.size() - 1;
    int max = first;
    int index = 1;
    // With a single child the loop is skipped and its own value is returned.
    if (1 <= lastIndex) {
      while (true) {
        current = ((LayoutChild) list.get(index)).minIntrinsicWidth(i);
        if (current > max) {
          max = current;
        }
        if (index == lastIndex) {
          break;
        }
        index++;
      }
    } else {
      return first;
    }
    return max;
  }
  @Override
  public final int minIntrinsicHeight(LayoutHost intrinsicMeasureScope, List list, int i) {
    int current;
    if (list.isEmpty()) {
      return 0;
    }
    int first = ((LayoutChild) list.get(0)).minIntrinsicHeight(i);
    int lastIndex = list.size() - 1;
    int max = first;
    int index = 1;
    if (1 <= lastIndex) {
      while (true) {
        current = ((LayoutChild) list.get(index)).minIntrinsicHeight(i);
        if (current > max) {
          max = current;
        }
        if (index == lastIndex) {
          break;
        }
        index++;
      }
    } else {
      return first;
    }
    return max;
  }
  @Override
  public final LayoutResult measure(MeasuringScope measureScope, List list, long j) {
    int maxWidth = 0;
    ArrayList placed = new ArrayList(list.size());
    int size = list.size();
    int maxHeight = 0;
    for (int index = 0; index < size; index++) {
      MeasuredChild child = ((LayoutChild) list.get(index)).measure(j);
      maxWidth = Math.max(maxWidth, child.width);
      maxHeight = Math.max(maxHeight, child.height);
      placed.add(child);
    }
    // width in the high 32 bits, height in the low 32 bits
    if (measureScope.isLookingAhead()) {
      this.lookaheadDone = true;
      // For 100x80 this stores (100 << 32) | 80; masking the height keeps a negative height's sign
      // bits from spilling into the width half.
      this.state.sizeState.setValue(new PackedSize((((long) maxWidth) << 32) | (((long) maxHeight) & 4294967295L)));
    } else if (!this.lookaheadDone) {
      // Ordinary passes publish the size only until the first lookahead pass has run.
      this.state.sizeState.setValue(new PackedSize((((long) maxWidth) << 32) | (((long) maxHeight) & 4294967295L)));
    }
    // The measured children are handed on in their original list order for placement.
    return measureScope.layout(maxWidth, maxHeight, Alignment2.EMPTY, new PlacementLayout((byte) 1, placed));
  }
  @Override
  public final int maxIntrinsicWidth(LayoutHost intrinsicMeasureScope, List list, int i) {
    int current;
    if (list.isEmpty()) {
      return 0;
    }
    int first = ((LayoutChild) list.get(0)).maxIntrinsicWidth(i);
    int lastIndex = list.size() - 1;
    int max = first;
    int index = 1;
    if (1 <= lastIndex) {
      while (true) {
        current = ((LayoutChild) list.get(index)).maxIntrinsicWidth(i);
        if (current > max) {
          max = current;
        }
        if (index == lastIndex) {
          break;
        }
        index++;
      }
    } else {
      return first;
    }
    return max;
  }
  @Override
  public final int maxIntrinsicHeight(LayoutHost intrinsicMeasureScope, List list, int i) {
    int current;
    if (list.isEmpty()) {
      return 0;
    }
    int first = ((LayoutChild) list.get(0)).maxIntrinsicHeight(i);
    int lastIndex = list.size() - 1;
    int max = first;
    int index = 1;
    if (1 <= lastIndex) {
      while (true) {
        current = ((LayoutChild) list.get(index)).maxIntrinsicHeight(i);
        if (current > max) {
          max = current;
        }
        if (index == lastIndex) {
          break;
        }
        index++;
      }
    } else {
      return first;
    }
    return max;
  }
}
