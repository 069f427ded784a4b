/*
 * Wraps density, layout direction and font scale into a single ContentHolder kept as delegate.
 */
package unnamed;

public final class ModifierFactory {
  public final ContentHolder delegate;
  public ModifierFactory(ScreenDensity density, DirectionMode layoutDirection, FontScale fontScale) {
    this.delegate = new ContentHolder(density, layoutDirection, fontScale, (byte) 16);
  }
}
