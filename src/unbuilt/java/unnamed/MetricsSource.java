package unnamed;

/**
 * Supplies a float scale, a long timestamp and bounds information.
 */
public interface MetricsSource {
   float getScale();

   long getTimestamp();

   BoundsInfo getBounds();
}
