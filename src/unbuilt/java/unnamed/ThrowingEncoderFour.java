/*
 * Stateless encoder whose encode always throws the exception ReflectionUtil.unsupported builds for
 * the object. When the class loads, the static block builds five nested MarkerType wraps tagged 2
 * through 5 around ArgumentBox(1).
 */
package unnamed;

public final class ThrowingEncoderFour implements ExceptionHandler {
    public static final ThrowingEncoderFour INSTANCE = new ThrowingEncoderFour();

    static {
        ReflectionUtil.build(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.wrap(MarkerType.class, new ArgumentBox(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ReflectionUtil.unsupported(obj);
    }
}
