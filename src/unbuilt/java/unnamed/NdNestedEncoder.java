/*
 * Serves as a singleton ExceptionHandler whose encode always throws the exception built by
 * ReflectionUtil.unsupported for its first argument. When the class loads, its static block nests
 * tagged annotations five levels deep, with tags 1 to 5, and passes the result to
 * ReflectionUtil.finish.
 */
package unnamed;

public final class NdNestedEncoder implements ExceptionHandler {
   public static final NdNestedEncoder INSTANCE = new NdNestedEncoder();

   static {
      Class<TagAnnotation> tagType = TagAnnotation.class;
      Class<TagAnnotation> tagType2 = TagAnnotation.class;
      Class<TagAnnotation> tagType3 = TagAnnotation.class;
      Class<TagAnnotation> tagType4 = TagAnnotation.class;
      ReflectionUtil.finish(ReflectionUtil.annotation(TagAnnotation.class,
            ReflectionUtil.tagged(ReflectionUtil.annotation(tagType4, ReflectionUtil.tagged(ReflectionUtil.annotation(tagType3, ReflectionUtil.tagged(ReflectionUtil.annotation(tagType2, ReflectionUtil.tagged(ReflectionUtil.annotation(tagType, new TagValue(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void encode(Object obj, Object obj2) {
      // encode never returns normally, and the second argument is never read.
      throw ReflectionUtil.unsupported(obj);
   }
}
