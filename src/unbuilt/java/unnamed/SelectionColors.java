/*
 * Value pair of a selection handle color and a selection background color, each stored as a long.
 */
package unnamed;

public final class SelectionColors {
   public final long selectionHandleColor;
   public final long selectionBackgroundColor;

   public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
      super();
      this.selectionHandleColor = selectionHandleColor;
      this.selectionBackgroundColor = selectionBackgroundColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SelectionColors) {
            SelectionColors colors = (SelectionColors)other;
            long otherHandle = colors.selectionHandleColor;
            long handle = this.selectionHandleColor;
            // Both longs go through Timestamp.isSame; the handle is compared first, and a mismatch
            // there ends the check.
            return !Timestamp.isSame(handle, otherHandle) ? false : (!Timestamp.isSame(this.selectionBackgroundColor, colors.selectionBackgroundColor) ? false : true);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // 31 times the handle hash plus the background hash, so swapping the two values normally
      // changes the hash.
      int result = Long.hashCode(this.selectionHandleColor) * 31;
      return Long.hashCode(this.selectionBackgroundColor) + result;
   }

   @Override
   public final String toString() {
      // Each value is rendered through ColorFormat.format rather than printed as a raw long.
      return BufferUtils.concat("SelectionColors(selectionHandleColor=", ColorFormat.format(this.selectionHandleColor), ", selectionBackgroundColor=", ColorFormat.format(this.selectionBackgroundColor), ")");
   }
}
