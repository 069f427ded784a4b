/*
 * Encoder that registers a nested tagged type descriptor (tags 2 and 3 around an argument box of
 * 1) on class load, and refuses every value by throwing.
 */
package unnamed;

public final class ThrowingObjectEncoder implements ExceptionHandler {
    public static final ThrowingObjectEncoder INSTANCE = new ThrowingObjectEncoder();

    static {
        ReflectionUtil.register(ReflectionUtil.of(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.of(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.of(MarkerType.class, new ArgumentBox(1)), 2)), 3)));
    }

    @Override // unnamed.ExceptionHandler
    public final void encode(Object obj, Object obj2) {
        // Every call throws, whatever object is passed.
        throw ReflectionUtil.unsupportedEncoding(obj);
    }
}
