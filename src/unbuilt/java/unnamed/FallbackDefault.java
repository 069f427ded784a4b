/*
 * Singleton subclass of BaseEncoder that adds no members of its own.
 */
package unnamed;

public final class FallbackDefault extends BaseEncoder {
    public static final FallbackDefault INSTANCE = new FallbackDefault();
}
