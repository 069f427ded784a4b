/*
 * Set view over a map, with kind choosing the backing type. With kind 1 it acts as an entry set of
 * an rk2: add, contains, remove and clear go straight to the map and match entries by key and
 * value. With kind 0 it iterates a ti and reads its size from ti.h, leaving every other operation
 * to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapBackedSet extends AbstractSet {
    public final byte kind;
    public final Map backing;

    public MapBackedSet(Map backing, byte kind) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object element) {
        // Adds the entry only when the key does not already map to an equal value, and returns
        // false otherwise; other kinds fall to AbstractCollection.add, which throws
        // UnsupportedOperationException.
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) element;
                if (!contains(entry)) {
                    ((rk2) this.backing).g((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            default:
                return super.add(element);
        }
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.kind) {
            case 1:
                ((rk2) this.backing).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object element) {
        // Elements are cast to Map.Entry, so a non-entry argument throws ClassCastException;
        // values are compared by identity first, then equals.
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) element;
                Object obj = ((rk2) this.backing).get(entry.getKey());
                Object value = entry.getValue();
                return obj == value || (obj != null && obj.equals(value));
            default:
                return super.contains(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            // Only kind 0 gets the ti iterator; every other kind iterates the rk2.
            case 0:
                return new ri((ti) this.backing);
            default:
                return new tk2((rk2) this.backing);
        }
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) element;
                // Removing is done by key, but only after contains confirms that the value matches
                // too, so an entry with the right key and a different value is left in place.
                if (!contains(entry)) {
                    return false;
                }
                ((rk2) this.backing).remove(entry.getKey());
                return true;
            default:
                return super.remove(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ti) this.backing).h;
            default:
                return ((rk2) this.backing).size();
        }
    }
}
