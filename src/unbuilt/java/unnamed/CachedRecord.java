/*
 * Mutable record that holds a page, its timestamp and a loaded flag.
 */
package unnamed;

public final class CachedRecord extends BaseRecord {
  public long timestamp;
  public Page data;
  public boolean loaded;
}
