/*
 * Converts a StringQuad to and from a byte buffer; the record holds two required strings followed
 * by two nullable ones. allocationSize gives an upper bound on the bytes that write produces.
 * write emits the fields in the order first, second, third, fourth, and read consumes them in that
 * same order, so all three methods must change together. A required string is a four-byte length
 * followed by UTF-8 bytes, and a nullable one adds a one-byte presence tag in front.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.StringQuad;
import unnamed.Charsets;
import unnamed.BufferUtils;

public final class StringQuadConverter implements LiftingConverter, RustBufferConverter {
  public static final StringQuadConverter INSTANCE = new StringQuadConverter();

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return LiftingConverter.super.lift(value);
  }

  @Override
  public final long allocationSize(Object value) {
    StringQuad quad = (StringQuad) value;
    // Upper bound: a UTF-16 char encodes to at most three UTF-8 bytes, plus four bytes for the
    // length prefix, so "abc" reserves 3*3+4 = 13.
    long size = quad.first.length() * 3L + 4L;
    long withSecond = BufferUtils.accumulateSize(quad.second.length(), 3L, 4L, size);
    String third = quad.third;
    // A nullable string costs only its tag byte when null, and otherwise the tag, the prefix and
    // the bytes, so "ab" reserves 2*3+5 = 11.
    long withThird = withSecond + (third == null ? 1L : third.length() * 3L + 5L);
    String fourth = quad.fourth;
    return withThird + (fourth != null ? fourth.length() * 3L + 5L : 1L);
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return RustBufferConverter.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    StringQuad quad = (StringQuad) value;
    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(quad.first, buf);
    strings.writeString(quad.second, buf);
    StringConverter optionalStrings = StringConverter.INSTANCE;
    optionalStrings.writeString(quad.third, buf);
    optionalStrings.writeString(quad.fourth, buf);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    byte[] firstBytes = new byte[buf.getInt()];
    buf.get(firstBytes);
    Charset charset = Charsets.UTF_8;
    String first = new String(firstBytes, charset);
    byte[] secondBytes = new byte[buf.getInt()];
    String second = BufferUtils.readString(buf, secondBytes, secondBytes, charset);
    // A tag byte of 0 means the field was written as null and no length or bytes follow. Any other
    // value means a length-prefixed string follows.
    byte hasThird = buf.get();
    String fourth = null;
    String third;
    if (hasThird == 0) {
      third = null;
    } else {
      byte[] thirdBytes = new byte[buf.getInt()];
      third = BufferUtils.readString(buf, thirdBytes, thirdBytes, charset);
    }
    if (buf.get() != 0) {
      byte[] fourthBytes = new byte[buf.getInt()];
      fourth = BufferUtils.readString(buf, fourthBytes, fourthBytes, charset);
    }
    StringQuad quad = new StringQuad();
    quad.first = first;
    quad.second = second;
    quad.third = third;
    quad.fourth = fourth;
    return quad;
  }
}
