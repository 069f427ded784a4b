/*
 * A single shared instance of a ContentBase subclass that adds no members.
 */
package unnamed;

public final class EmptyContent extends ContentBase {
    public static final EmptyContent INSTANCE = new EmptyContent();
}
