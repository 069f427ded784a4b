/*
 * Immutable pairing of a ValueCallback with a byte kind tag.
 */
package unnamed;

public final class TypedPair {
    public final byte kind;
    public final ValueCallback callback;

    public TypedPair(ValueCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
