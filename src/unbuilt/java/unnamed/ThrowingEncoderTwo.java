package unnamed;

public final class ThrowingEncoderTwo implements ExceptionHandler {
    public static final ThrowingEncoderTwo INSTANCE = new ThrowingEncoderTwo();

    static {
        ReflectionUtil.build(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.wrap(MarkerType.class, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ReflectionUtil.unsupported(obj);
    }
}
