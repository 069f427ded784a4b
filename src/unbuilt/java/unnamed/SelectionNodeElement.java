/*
 * Holds a key and a selected flag for an sc2 node. f creates a node carrying both values, and g
 * copies them onto an existing node. equals and hashCode use exactly these two fields, so an
 * element with the same key and flag compares as equal.
 */
package unnamed;

public final class SelectionNodeElement extends mh1 {

    public final wc2 key;

    public final boolean selected;

    public SelectionNodeElement(wc2 key, boolean selected) {
        this.key = key;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SelectionNodeElement) {
            SelectionNodeElement element = (SelectionNodeElement) other;
            if (t11.e(this.key, element.key) && this.selected == element.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final hh1 f() {
        sc2 node = new sc2();
        node.t = this.key;
        node.u = this.selected;
        return node;
    }

    @Override
    public final int hashCode() {
        // For example, a key hash of 1 gives (31 + 1237) * 31 = 39308. With selected true,
        // Boolean.hashCode adds 1231, for 40539.
        int hash = (this.key.hashCode() * 31 + 1237) * 31;
        return Boolean.hashCode(this.selected) + hash;
    }

    @Override
    public final void g(hh1 node) {
        sc2 selectableNode = (sc2) node;
        selectableNode.t = this.key;
        selectableNode.u = this.selected;
    }
}
