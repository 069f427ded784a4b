/*
 * Converts a Header of four strings, where the middle two may be null, to and from a byte buffer.
 * The static computeRecordSize and readRecord carry the logic, and the instance allocationSize and
 * read delegate to them, so callers can use either form. write and readRecord share the order
 * first, second, third, fourth, and each of the nullable pair is preceded by a tag byte.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.Header;
import unnamed.Charsets;
import unnamed.BufferUtils;

public final class OptionalStringRecordConverter implements LiftingConverter, RustBufferConverter {
  public static final OptionalStringRecordConverter INSTANCE = new OptionalStringRecordConverter();

  public static long computeRecordSize(Header value) {
    // Required strings reserve three bytes per char plus a four-byte length, and nullable ones add
    // a tag byte or take only that byte when null. For first "ab", second null and third "x", the
    // running total goes 10, then 11, then 19.
    long size = value.first.length() * 3L + 4L;
    String second = value.second;
    long withSecond = size + (second == null ? 1L : second.length() * 3L + 5L);
    String third = value.third;
    long withThird = withSecond + (third != null ? third.length() * 3L + 5L : 1L);
    return BufferUtils.accumulateSize(value.fourth.length(), 3L, 4L, withThird);
  }

  public static Header readRecord(ByteBuffer buf) {
    byte[] firstBytes = new byte[buf.getInt()];
    buf.get(firstBytes);
    Charset charset = Charsets.UTF_8;
    String first = new String(firstBytes, charset);
    // A zero tag means no length or bytes follow for this field.
    byte hasSecond = buf.get();
    String third = null;
    String second;
    if (hasSecond == 0) {
      second = null;
    } else {
      byte[] secondBytes = new byte[buf.getInt()];
      second = BufferUtils.readString(buf, secondBytes, secondBytes, charset);
    }
    if (buf.get() != 0) {
      byte[] thirdBytes = new byte[buf.getInt()];
      third = BufferUtils.readString(buf, thirdBytes, thirdBytes, charset);
    }
    byte[] fourthBytes = new byte[buf.getInt()];
    String fourth = BufferUtils.readString(buf, fourthBytes, fourthBytes, charset);
    return new Header(first, second, third, fourth);
  }

  @Override
  public final long allocationSize(Object value) {
    return computeRecordSize((Header) value);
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
    Header header = (Header) value;
    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(header.first, buf);
    StringConverter optionalStrings = StringConverter.INSTANCE;
    optionalStrings.writeString(header.second, buf);
    optionalStrings.writeString(header.third, buf);
    // fourth is required again, so it is written through StringConverter2 without a tag, and
    // readRecord reads a bare length for it.
    strings.writeString(header.fourth, buf);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    return readRecord(buf);
  }
}
