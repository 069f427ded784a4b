/*
 * Holds one VariantBox, created at construction with a fixed byte argument.
 */
package unnamed;

public final class ByteHolder {
   public final VariantBox buffer = new VariantBox((byte)26);
}
