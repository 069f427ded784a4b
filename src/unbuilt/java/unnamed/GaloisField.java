/*
 * Finite field arithmetic built on exponent and logarithm tables derived from a reduction
 * polynomial. Multiplication and inversion become table lookups with exponent arithmetic modulo
 * size - 1.
 */
package unnamed;

public final class GaloisField {
   public static final GaloisField FIELD_256;
   public final short primitive;
   public final short size;
   public final boolean oneBased;
   public final int[] expTable;
   public final int[] logTable;
   public final GfPoly zero;
   public final GfPoly one;

   static {
      new GaloisField(4201, 4096, 1);
      new GaloisField(1033, 1024, 1);
      new GaloisField(67, 64, 1);
      new GaloisField(19, 16, 1);
      FIELD_256 = new GaloisField(285, 256, 0);
      new GaloisField(301, 256, 1);
   }

   public GaloisField(int primitive, int size, int generatorBase) {
      this.primitive = (short) primitive;
      this.size = (short) size;
      this.oneBased = generatorBase != 0;
      this.expTable = new int[size];
      this.logTable = new int[size];
      int x = 1;

      // Powers of the generator, reduced by the primitive polynomial
      for (int i = 0; i < size; i++) {
         this.expTable[i] = x;
         x <<= 1;
         if (x >= size) {
            x = (x ^ primitive) & size - 1;
         }
      }

      // Only exponents 0 to size - 2 are entered, matching the modulo size - 1 used in multiply.
      // logTable[0] keeps 0, so a zero argument is handled before any lookup, as inverse and
      // multiply do.
      for (int i = 0; i < size - 1; i++) {
         this.logTable[this.expTable[i]] = i;
      }

      this.zero = new GfPoly(this, new int[]{0});
      this.one = new GfPoly(this, new int[]{1});
   }

   public final int inverse(int value) {
      if (value != 0) {
         int log = this.logTable[value];
         // The inverse of g^log is g^(size - 1 - log). For example, in the size-16 field the value
         // 2, whose log is 1, gives expTable[14].
         return this.expTable[this.size - log - 1];
      } else {
         throw new ArithmeticException();
      }
   }

   public final int multiply(int left, int right) {
      int product = 0;
      if (left != 0 && right != 0) {
         int leftLog = this.logTable[left];
         int rightLog = this.logTable[right];
         product = this.expTable[(leftLog + rightLog) % (this.size - 1)];
      }

      return product;
   }

   @Override
   public final String toString() {
      // For FIELD_256 this gives "GF(0x11d,256)".
      String hex = Integer.toHexString(primitive & -1);
      return (new StringBuilder("GF(0x")).append(hex).append(",").append(size & -1).append(")").toString();
   }
}
