/*
 * Handles a nullable PushInfo: a presence byte, then four required strings, then a PushPrefs of
 * four booleans, each stored as a single byte. allocationSize, write and read agree on this order,
 * and a null value is encoded as the lone byte 0.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.PushPrefs;
import unnamed.PushInfo;
import unnamed.BufferUtils;

public final class NullableFlagsRecordConverter implements LiftingConverter, RustBufferConverter {
  public static final NullableFlagsRecordConverter INSTANCE = new NullableFlagsRecordConverter();

  @Override
  public final long allocationSize(Object value) {
    PushInfo info = (PushInfo) value;
    if (info == null) {
      return 1L;
    }
    long size = info.first.length() * 3L + 4L;
    long withSecond = BufferUtils.accumulateSize(info.second.length(), 3L, 4L, size);
    long withThird = BufferUtils.accumulateSize(info.third.length(), 3L, 4L, withSecond);
    // After the four string bounds, 4 covers the four boolean bytes and 1 covers the presence tag.
    return info.fourth.length() * 3L + 4L + withThird + 4L + 1L;
  }

  @Override
  public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return RustBufferConverter.super.lowerIntoRustBuffer(value);
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return RustBufferConverter.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    PushInfo info = (PushInfo) value;
    if (info == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);
    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(info.first, buf);
    strings.writeString(info.second, buf);
    strings.writeString(info.third, buf);
    strings.writeString(info.fourth, buf);
    PushPrefs prefs = info.prefs;
    // Each preference is one byte, 1 for true and 0 for false, and read treats any non-zero byte
    // as true.
    buf.put(prefs.enabled ? (byte) 1 : (byte) 0);
    buf.put(prefs.previewEnabled ? (byte) 1 : (byte) 0);
    buf.put(prefs.longActions ? (byte) 1 : (byte) 0);
    buf.put(prefs.critical ? (byte) 1 : (byte) 0);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    if (buf.get() == 0) {
      return null;
    }
    // Java evaluates constructor arguments left to right, so the four strings and then the four
    // booleans are consumed in exactly the order write produced them.
    return new PushInfo(StringConverter2.INSTANCE.read(buf), StringConverter2.INSTANCE.read(buf), StringConverter2.INSTANCE.read(buf), StringConverter2.INSTANCE.read(buf), new PushPrefs(buf.get() != 0, buf.get() != 0, buf.get() != 0, buf.get() != 0));
  }
}
