/*
 * Exception handler whose invoke never returns normally: it throws ReflectionUtil.asThrowable of
 * its first argument and ignores the second.
 */
package unnamed;

public final class ThrowingFunction implements ExceptionHandler {
    public static final ThrowingFunction INSTANCE = new ThrowingFunction();

    static {
        ReflectionUtil.build(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void invoke(Object obj, Object inner) {
        throw ReflectionUtil.asThrowable(obj);
    }
}
