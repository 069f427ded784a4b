/*
 * Disposable viewport element that is selectable by default and is not draggable or expandable
 * unless a subclass overrides those methods.
 */
package unnamed;

public interface ViewportItem extends Disposable {
  default boolean isSelectable() {
    return true;
  }

  default boolean isDraggable() {
    return false;
  }

  default boolean isExpandable() {
    return false;
  }

  void attach(Viewport viewport);
}
