/*
 * Stateless encoder whose encode always throws the exception ReflectionUtil.unsupported builds for
 * the object; the static block runs ReflectionUtil.build once when the class loads.
 */
package unnamed;

public final class ThrowingEncoderThree implements ExceptionHandler {
    public static final ThrowingEncoderThree INSTANCE = new ThrowingEncoderThree();

    static {
        ReflectionUtil.build(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.wrap(MarkerType.class, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ReflectionUtil.unsupported(obj);
    }
}
