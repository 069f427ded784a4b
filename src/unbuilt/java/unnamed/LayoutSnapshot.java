/*
 * Holds a LayoutState and a long timestamp as a BackgroundModifier subclass.
 */
package unnamed;

public final class LayoutSnapshot extends BackgroundModifier {
    public LayoutState state;
    public long timestamp;
}
