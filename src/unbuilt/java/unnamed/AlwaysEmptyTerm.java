/*
 * A TermBase that always reports empty and not persistent, normalizes to itself, and prints
 * through TermBase's toString.
 */
package unnamed;

public final class AlwaysEmptyTerm extends TermBase implements Incomplete {
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final AlwaysEmptyTerm normalize() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
