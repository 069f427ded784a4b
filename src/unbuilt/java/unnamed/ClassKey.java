/*
 * Wraps a Java Class as a key. Equality and hash code follow the wrapped class, and toString adds
 * a note that Kotlin reflection is unavailable.
 */
package unnamed;

public final class ClassKey implements KClassRef {

   public final Class type;

   public ClassKey(Class javaClass) {
      this.type = javaClass;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ClassKey && this.type.equals(((ClassKey) other).type);
   }

   @Override
   public int hashCode() {
      return this.type.hashCode();
   }

   @Override
   public String toString() {
      return this.type.toString() + " (Kotlin reflection is not available)";
   }
}
