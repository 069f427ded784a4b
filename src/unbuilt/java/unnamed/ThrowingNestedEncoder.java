/*
 * Same refusing encoder as ThrowingObjectEncoder, but the descriptor it registers on class load
 * nests one level deeper, adding tag 4 around tags 2 and 3.
 */
package unnamed;

public final class ThrowingNestedEncoder implements ExceptionHandler {
    public static final ThrowingNestedEncoder INSTANCE = new ThrowingNestedEncoder();

    static {
        ReflectionUtil.register(ReflectionUtil.of(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.of(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.of(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.of(MarkerType.class, new ArgumentBox(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ExceptionHandler
    public final void encode(Object obj, Object obj2) {
        throw ReflectionUtil.unsupportedEncoding(obj);
    }
}
