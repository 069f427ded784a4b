/*
 * Pairs an int id with non-null LineData as an Identifiable value. equals compares both parts, and
 * hashCode combines them as line.hashCode() + 31 × id, so equal entries hash alike.
 */
package unnamed;

public final class LineEntry implements Identifiable {
    public final int id;
    public final LineData line;

    public LineEntry(int i, LineData lineData) {
        // getClass() throws a NullPointerException right away for a null line.
        lineData.getClass();
        this.id = i;
        this.line = lineData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineEntry)) {
            return false;
        }
        LineEntry lineEntry = (LineEntry) obj;
        return this.id == lineEntry.id && NullSafeEquals.areEqual(this.line, lineEntry.line);
    }

    @Override
    public int getId() {
        return this.id;
    }

    public int hashCode() {
        return this.line.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public String toString() {
        int i = this.id;
        return "Line(id=" + i + ", line=" + ((Object) this.line) + ")";
    }
}
