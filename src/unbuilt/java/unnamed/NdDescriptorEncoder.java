/*
 * Serves as a singleton ExceptionHandler whose encode always throws, using the exception built by
 * ReflectionUtil.unsupported for the value it is given. When the class loads, its static block
 * nests tagged annotations with tags 1 to 4 and passes the result to ReflectionUtil.finish.
 */
package unnamed;

public final class NdDescriptorEncoder implements ExceptionHandler {

   public static final NdDescriptorEncoder INSTANCE = new NdDescriptorEncoder();

   static {
      Class<TagAnnotation> tagType = TagAnnotation.class;
      Class<TagAnnotation> tagType2 = TagAnnotation.class;
      Class<TagAnnotation> tagType3 = TagAnnotation.class;
      ReflectionUtil.finish(ReflectionUtil.annotation(TagAnnotation.class, ReflectionUtil.tagged(ReflectionUtil.annotation(tagType3, ReflectionUtil.tagged(ReflectionUtil.annotation(tagType2, ReflectionUtil.tagged(ReflectionUtil.annotation(tagType, new TagValue(1)), 2)), 3)), 4)));
   }

   @Override
   public final void encode(Object value, Object encoderContext) {
      // Because this throws, encode never completes normally, and the context argument is never
      // read.
      throw ReflectionUtil.unsupported(value);
   }
}
