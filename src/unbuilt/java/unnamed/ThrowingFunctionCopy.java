/*
 * Behaves like ThrowingFunction: invoke always throws ReflectionUtil.asThrowable(obj) and ignores
 * inner, and class loading runs a three-level ReflectionUtil.build chain.
 */
package unnamed;

public final class ThrowingFunctionCopy implements ExceptionHandler {
    public static final ThrowingFunctionCopy INSTANCE = new ThrowingFunctionCopy();

    static {
        ReflectionUtil.build(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class, ReflectionUtil.withCount(ReflectionUtil.wrap(MarkerType.class, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void invoke(Object obj, Object inner) {
        throw ReflectionUtil.asThrowable(obj);
    }
}
