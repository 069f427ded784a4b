/*
 * Static helpers for a default ConfigBuilder, a masked shift, modifier chaining, and inserting or
 * removing array elements. Each array method allocates a result of the new length and fills it
 * from the input on either side of the index.
 */
package unnamed;

public abstract class ArrayHelpers {
   public static ConfigBuilder createDefault() {
      ConfigBuilder builder = new ConfigBuilder(true);
      builder.setParent(null);
      return builder;
   }

   public static final int shiftAndMask(int value, int shift) {
      // The shift binds tighter than the mask, so the result is (value >> shift) & 31, which is
      // always 0 to 31. For example, value 1000 with shift 0 gives 8.
      return value >> shift & 31;
   }

   /**
    * Copies the elements before index, then moves the rest up by two. For example, [a, b, c] with
    * index 1 becomes [a, first, second, b, c].
    */
   public static final Object[] insertTwo(Object[] array, int index, Object first, Object second) {
      Object[] result = new Object[array.length + 2];
      ArrayCopy.copyIntoDefaults(array, result, 0, index, 6);
      ArrayCopy.copyInto(array, result, index + 2, index, array.length);
      result[index] = first;
      result[index + 1] = second;
      return result;
   }

   public static final Chainable withContent(Chainable modifier, ComposeFunction3 content) {
      return modifier.then(new ContentWrapper(content));
   }

   /**
    * Drops the elements at index and index + 1. For example, [a, b, c, d] with index 1 becomes [a,
    * d].
    */
   public static final Object[] removeTwo(int index, Object[] array) {
      Object[] result = new Object[array.length - 2];
      ArrayCopy.copyIntoDefaults(array, result, 0, index, 6);
      ArrayCopy.copyInto(array, result, index, index + 2, array.length);
      return result;
   }

   public static final Object[] removeOne(int index, Object[] array) {
      Object[] result = new Object[array.length - 1];
      ArrayCopy.copyIntoDefaults(array, result, 0, index, 6);
      ArrayCopy.copyInto(array, result, index, index + 1, array.length);
      return result;
   }

   public boolean accepts(Evaluator evaluator) {
      return false;
   }

   public Object getValue() {
      throw new IllegalStateException("");
   }
}
