/*
 * Fixed measure result that carries two integer values, a measurer and a content callback, and
 * returns them through its getters. It reports an empty map of lines. Placement hands a scope to
 * the sink. A forwarding environment passes on its own placement scope, and any other environment
 * gets a new PlacementContext built from the initial value and the environment's direction,
 * density and font scale.
 */
package unnamed;

import java.util.Map;

public final class LayoutNodeParams implements MeasureOutcome {
  public final int initialValue;
  public final MeasureEnvironment scope;
  public final PlacementSink sink;
  public final int primaryValue;
  public final int secondaryValue;
  public final MeasureFunction measurer;
  public final ContentFunction content;

  public LayoutNodeParams(int initialValue, int secondaryValue, MeasureFunction measurer, ContentFunction content,
                          MeasureEnvironment scope, PlacementSink sink) {
    this.initialValue = initialValue;
    this.scope = scope;
    this.sink = sink;
    // The primary value always equals initialValue, so the getter and place read the same
    // constructor argument.
    this.primaryValue = initialValue;
    this.secondaryValue = secondaryValue;
    this.measurer = measurer;
    this.content = content;
  }

  @Override
  public final Map getLines() {
    // Always the shared empty map, never a per-instance one.
    return EmptyMaps.EMPTY;
  }

  @Override
  public final void place() {
    MeasureEnvironment scope = this.scope;
    PlacementSink sink;
    sink = this.sink;
    // A forwarding environment's existing placement scope is reused, and no new context is built.
    if (scope instanceof ForwardingEnvironment) {
      sink.accept(((ForwardingEnvironment) scope).placementScope);
      return;
    }
    LayoutDirection layoutDirection = scope.getLayoutDirection();
    float density = scope.getDensity();
    float fontScale = scope.getFontScale();
    int initial = this.initialValue;
    // Direction, density and font scale are read at the moment place runs, so each call reflects
    // the environment's current values.
    sink.accept(
        new PlacementContext(initial, layoutDirection, density, fontScale));
  }

  @Override
  public final TwoArgCallback getContent() {
    return content;
  }

  @Override
  public final int getSecondaryValue() {
    return secondaryValue;
  }

  @Override
  public final BooleanCallback getMeasurer() {
    return measurer;
  }

  @Override
  public final int getPrimaryValue() {
    return primaryValue;
  }

}
