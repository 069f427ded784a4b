/*
 * Marker interface adding no members to ExtendedSource.
 */
package unnamed;

public interface ExtensionMarker extends ExtendedSource {
}
