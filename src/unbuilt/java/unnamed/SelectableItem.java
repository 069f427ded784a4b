/*
 * Represents one selectable entry: its index, a shared sibling list, and optional width and bound
 * values. It counts as enabled only while it is present in that list.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectableItem implements Selectable {
    public final int index;
    public final ArrayList siblings;
    public Float minWidth;
    public Float maxWidth;
    public LeftBound leftBound;
    public LeftBound rightBound;

    public SelectableItem(int index, ArrayList siblings) {
        super();
        this.index = index;
        this.siblings = siblings;
        this.minWidth = null;
        this.maxWidth = null;
        this.leftBound = null;
        this.rightBound = null;
    }

    @Override  // unnamed.Selectable
    public final boolean isEnabled() {
        // contains relies on equals, which this class does not override. Only this exact instance
        // counts as present; a separate item with the same index does not.
        return this.siblings.contains(this);
    }
}
