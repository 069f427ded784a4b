/*
 * Shared handler whose fail always throws a Throwable built from the first argument and ignores
 * the second.
 */
package unnamed;

public final class ExceptionThrowerTwo implements ExceptionHandler {
    public static final ExceptionThrowerTwo INSTANCE = new ExceptionThrowerTwo();

    static {
        Class<NestedSpec> first = NestedSpec.class;
        Class<NestedSpec> second = NestedSpec.class;
        Class<NestedSpec> third = NestedSpec.class;
        // Loading the class registers a NestedSpec nested four levels deep, one level more than
        // ExceptionThrower does.
        ReflectionUtil.register(ReflectionUtil.wrap(NestedSpec.class, ReflectionUtil.withLevel(ReflectionUtil.wrap(third, ReflectionUtil.withLevel(ReflectionUtil.wrap(second, ReflectionUtil.withLevel(ReflectionUtil.wrap(first, new BaseSpec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void fail(Object value, Object extra) {
        throw ReflectionUtil.createThrowable(value);
    }
}
