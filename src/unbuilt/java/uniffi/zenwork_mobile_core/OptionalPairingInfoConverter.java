/*
 * Wraps PairingInfoConverter to handle a nullable PairingInfo by adding a presence byte in front:
 * a lone 0 for null, or 1 followed by the inner encoding.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.PairingInfo;

public final class OptionalPairingInfoConverter implements LiftingConverter, RustBufferConverter {
  public static final OptionalPairingInfoConverter INSTANCE = new OptionalPairingInfoConverter();

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return LiftingConverter.super.lift(value);
  }

  @Override
  public final long allocationSize(Object value) {
    PairingInfo info = (PairingInfo) value;
    if (info == null) {
      // A null value still occupies its one tag byte; otherwise the size is the inner size plus
      // that byte.
      return 1L;
    }
    return PairingInfoConverter.INSTANCE.sizeOf(info) + 1L;
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return RustBufferConverter.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    PairingInfo info = (PairingInfo) value;
    if (info == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);
    PairingInfoConverter.INSTANCE.writeValue(info, buf);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Any non-zero tag counts as present, and decoding the rest is left to PairingInfoConverter.
    if (buf.get() == 0) {
      return null;
    }
    return PairingInfoConverter.INSTANCE.read(buf);
  }
}
