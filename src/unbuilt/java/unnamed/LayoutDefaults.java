/*
 * Holds one shared MobileClient value, built by ClientFactory.create when the class loads.
 */
package unnamed;

public abstract class LayoutDefaults {
   public static final MobileClient defaultSpacing = ClientFactory.create(1, 5, null);
}
