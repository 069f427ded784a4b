package unnamed;

/**
 * Subtype of ContextElement that declares no members of its own.
 */
public interface Marker extends ContextElement {
}
