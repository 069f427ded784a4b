/*
 * Singleton ExceptionHandler whose handle always throws the Throwable that
 * ReflectionUtil.asThrowable derives from type and ignores value; loading the class installs a
 * MarkerType binding nested four deep.
 */
package unnamed;

public final class ExceptionThrower2 implements ExceptionHandler {
   public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

   static {
      Class<MarkerType> innerType = MarkerType.class;
      Class<MarkerType> middleType = MarkerType.class;
      Class<MarkerType> outerType = MarkerType.class;
      ReflectionUtil.install(ReflectionUtil.bind(MarkerType.class, ReflectionUtil.withFlag(ReflectionUtil.bind(outerType, ReflectionUtil.withFlag(ReflectionUtil.bind(middleType, ReflectionUtil.withFlag(ReflectionUtil.bind(innerType, new ArgumentBox(1)), 2)), 3)), 4)));
   }

   @Override
   public final void handle(Object type, Object value) {
      throw ReflectionUtil.asThrowable(type);
   }
}
