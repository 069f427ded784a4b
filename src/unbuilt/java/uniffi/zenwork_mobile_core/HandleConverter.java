/*
 * Passes objects as 8-byte handles: write stores the value in handleMap and writes the long it
 * returns, and read turns that long back into the object, so allocationSize is always 8.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.CodecPair;

public abstract class HandleConverter implements RustBufferConverter {
   public final CodecPair handleMap = new CodecPair((byte)9);

   @Override
   public final long allocationSize(Object value) {
      return 8L;
   }

   @Override
   public final Object read(ByteBuffer buf) {
      long handle = buf.getLong();
      return this.handleMap.get(handle);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      buf.putLong(this.handleMap.insert(value));
   }
}
