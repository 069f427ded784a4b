/*
 * Shared handler whose fail always throws a Throwable that ReflectionUtil builds from the first
 * argument. Loading the class first registers a NestedSpec nested three levels deep.
 */
package unnamed;

public final class ExceptionThrower implements ExceptionHandler {
  public static final ExceptionThrower INSTANCE = new ExceptionThrower();

  static {
    Class<NestedSpec> first = NestedSpec.class;
    Class<NestedSpec> second = NestedSpec.class;
    ReflectionUtil.register(ReflectionUtil.wrap(NestedSpec.class, ReflectionUtil.withLevel(ReflectionUtil.wrap(second, ReflectionUtil.withLevel(ReflectionUtil.wrap(first, new BaseSpec(1)), 2)), 3)));
  }

  @Override
  public final void fail(Object value, Object extra) {
    // The second argument is ignored.
    throw ReflectionUtil.createThrowable(value);
  }
}
