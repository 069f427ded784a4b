/*
 * Value wrapper around a reference string. Equality and hash code depend only on ref, so a null
 * ref makes both methods throw.
 */
package unnamed;

public final class TaskRef {

    public final String ref;

    public TaskRef(String str) {
        this.ref = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TaskRef) && this.ref.equals(((TaskRef) obj).ref);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ref.hashCode();
    }

    @Override
    public final String toString() {
        return "Task(ref=" + this.ref + ")";
    }
}
