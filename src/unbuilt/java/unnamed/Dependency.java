/*
 * Value object describing one injected dependency as an InterfaceKey, a byte type and a provider
 * flag. It is built either directly or from a Class through InterfaceKey.of, and fromClass fixes
 * type 1 and injection 0. equals and hashCode both use all three fields, so instances behave
 * consistently as map keys. toString renders the type and the injection as words.
 */
package unnamed;

public final class Dependency {
   public final InterfaceKey key;
   public final byte type;
   public final boolean provider;
   private final byte injection;

   public Dependency(InterfaceKey key, int type, int injection) {
      this.key = key;
      this.type = (byte)type;
      // Any non-zero injection, such as 2, is stored as provider true; the injection code itself
      // is kept as well, so different injection codes stay distinct once built.
      this.provider = injection != 0;
      this.injection = (byte)injection;
   }

   public Dependency(int type, int injection, Class anInterface) {
      this(InterfaceKey.of(anInterface), type, injection);
   }

   public static Dependency fromClass(Class anInterface) {
      return new Dependency(1, 0, anInterface);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = other instanceof Dependency;
      boolean matches = false;
      if (result) {
         Dependency that = (Dependency)other;
         result = matches;
         if (this.key.equals(that.key)) {
            result = matches;
            if (this.type == that.type) {
               result = matches;
               if (this.injection == that.injection) {
                  result = true;
               }
            }
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each field is mixed in by XOR and by multiplying by 1000003, so a change in key, type or
      // injection shifts the hash differently.
      return ((this.key.hashCode() ^ 1000003) * 1000003 ^ this.type) * 1000003 ^ this.injection;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Dependency{anInterface=");
      builder.append(this.key);
      builder.append(", type=");
      String label;
      if (this.type == 1) {
         label = "required";
      } else if (this.type == 0) {
         label = "optional";
      } else {
         label = "set";
      }

      builder.append(label);
      builder.append(", injection=");
      int injection = this.injection;
      if (injection != 0) {
         if (injection != 1) {
            if (injection == 2) {
               label = "deferred";
            } else {
               throw new AssertionError(BufferUtils.prefixed(injection, "Unsupported injection: "));
            }
         } else {
            label = "provider";
         }
      } else {
         label = "direct";
      }

      return TextJoin.appendAll(builder, label, "}");
   }
}
