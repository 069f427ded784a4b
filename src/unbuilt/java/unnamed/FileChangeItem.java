/*
 * Value holder for one changed file: its path, added and deleted line counts, and patch text, with
 * field-wise equality, hashing and a readable form.
 */
package unnamed;

public final class FileChangeItem {
    public int additions;
    public int deletions;
    public String path;
    public String patch;

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FileChangeItem) {
                FileChangeItem fileChangeItem = (FileChangeItem) o;
                // path and patch are dereferenced directly, so a null in either on this object
                // throws NullPointerException.
                if (!this.path.equals(fileChangeItem.path) || this.additions != fileChangeItem.additions || this.deletions != fileChangeItem.deletions || !this.patch.equals(fileChangeItem.patch)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int pathHash = this.path.hashCode() * 31;
        // Folds path, additions, deletions and patch in that order, each step through hashStep
        // with multiplier 31, so the same four fields always give the same hash.
        return this.patch.hashCode() + CommonOutlines.hashStep(this.deletions, CommonOutlines.hashStep(this.additions, pathHash, 31), 31);
    }

    public final String toString() {
        String str = this.path;
        String additionsText = p23.a(this.additions);
        String deletionsText = p23.a(this.deletions);
        // Counts go through p23.a before being joined into the form FileChangeItem(path=…,
        // additions=…, deletions=…, patch=…).
        return CommonOutlines.finishBuilder(VectorBuilderHelper.startBuilder("FileChangeItem(path=", str, ", additions=", additionsText, ", deletions="), deletionsText, ", patch=", this.patch, ")");
    }
}
