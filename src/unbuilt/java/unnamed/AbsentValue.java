/*
 * ABSENT is one shared wrapper around a freshly created Object.
 */
package unnamed;

public final class AbsentValue extends ValueWrapper {
   public static final AbsentValue ABSENT = new AbsentValue(new Object());

   public AbsentValue(Object value) {
      super(value);
   }
}
