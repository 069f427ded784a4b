/*
 * c fills outPositions from sizes, totalSize, scale and direction; a returns 0 unless an
 * implementation overrides it.
 */
package unnamed;

public interface ii {
   default float a() {
      return 0.0F;
   }

   void c(MeasureScale scale, int totalSize, int[] sizes, PlacementDirection direction, int[] outPositions);
}
