/*
 * Converts a byte array to and from a 4-byte length followed by the raw bytes; the RustBuffer
 * methods narrow the interface defaults to byte[].
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

public final class ByteArrayConverter implements LiftingConverter {
   public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

   /**
    * The size is exact, so a 10-byte array needs 14 bytes.
    */
   @Override
   public final long allocationSize(Object value) {
      byte[] arr = (byte[])value;
      return 4L + (long)arr.length;
   }

   @Override
   public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return LiftingConverter.super.lowerIntoRustBuffer((byte[])value);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return (byte[])LiftingConverter.super.liftFromRustBuffer(rbuf);
   }

   /**
    * A negative length throws NegativeArraySizeException, and fewer remaining bytes than len
    * throws BufferUnderflowException.
    */
   @Override
   public final Object read(ByteBuffer buf) {
      int len = buf.getInt();
      byte[] byteArr = new byte[len];
      buf.get(byteArr);
      return byteArr;
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      byte[] obj = (byte[])value;
      buf.putInt(obj.length);
      buf.put(obj);
   }
}
