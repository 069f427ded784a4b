/*
 * Exception handler whose invoke always throws ReflectionUtil.asThrowable of its first argument
 * and ignores the second. Its static initializer differs from ThrowingFunction only in nesting six
 * wrap layers of MarkerType, with withCount values 2 through 6, before build.
 */
package unnamed;

public final class ThrowingFunctionDeep implements ExceptionHandler {
    public static final ThrowingFunctionDeep INSTANCE = new ThrowingFunctionDeep();

    static {
        ReflectionUtil.build(ReflectionUtil.wrap(MarkerType.class,
                ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class,
                ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class,
                ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class,
                ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class,
                ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class, new ArgumentBox(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void invoke(Object obj, Object inner) {
        throw ReflectionUtil.asThrowable(obj);
    }
}
