/*
 * An encoder that never writes anything: encode always throws the exception built by
 * ReflectionUtil.unsupported for the value. Before INSTANCE exists, the static block builds a
 * descriptor nesting MarkerType four levels deep, tagged 1 to 4.
 */
package unnamed;

public final class UnsupportedEncoder implements ExceptionHandler {
   public static final UnsupportedEncoder INSTANCE;

   static {
      Class<MarkerType> innerType = MarkerType.class;
      Class<MarkerType> middleType = MarkerType.class;
      Class<MarkerType> outerType = MarkerType.class;
      ReflectionUtil.finish(ReflectionUtil.builder(MarkerType.class, ReflectionUtil.withTag(ReflectionUtil.builder(outerType, ReflectionUtil.withTag(ReflectionUtil.builder(middleType, ReflectionUtil.withTag(ReflectionUtil.builder(innerType, new ArgumentBox(1)), 2)), 3)), 4)));
      INSTANCE = new UnsupportedEncoder();
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ReflectionUtil.unsupported(value);
   }
}
