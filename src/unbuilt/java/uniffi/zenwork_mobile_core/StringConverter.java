/*
 * Converts optional strings: write puts a presence byte, 0 for null, or 1 followed by a 4-byte
 * length and the encoded bytes. read undoes this and returns null on a zero byte. stringSize gives
 * the matching size estimate, and other converters call stringSize, writeString and read directly
 * to embed optional strings in larger layouts.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.Charsets;
import unnamed.BufferUtils;

public final class StringConverter implements LiftingConverter, RustBufferConverter {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public final Object lift(final RustBuffer.ByValue byValue) {
        return LiftingConverter.super.lift(byValue);
    }

    @Override
    public final long allocationSize(final Object byteBuffer) {
        return this.stringSize((String)byteBuffer);
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(final Object byteBuffer) {
        return RustBufferConverter.super.lowerIntoRustBuffer((String)byteBuffer);
    }

    @Override
    public final Object liftFromRustBuffer(final RustBuffer.ByValue byValue) {
        return RustBufferConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(final Object obj, final ByteBuffer buf) {
        this.writeString((String)obj, buf);
    }

    public final long stringSize(final String s) {
        // A null string costs only the single 0 byte that writeString emits.
        if (s == null) {
            return 1L;
        }
        // presence byte, length prefix and worst-case encoded bytes
        return BufferUtils.mulAdd(s.length(), 3L, 4L, 1L);
    }

    @Override
    public final String read(final ByteBuffer buf) {
        // getClass() throws NullPointerException for a null buffer before anything is read.
        buf.getClass();
        // Only a zero byte means null; any other value is taken as present.
        if (buf.get() == 0) {
            return null;
        }
        final byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, Charsets.DEFAULT);
    }

    public final void writeString(final String str, final ByteBuffer buf) {
        buf.getClass();
        if (str == null) {
            buf.put((byte)0);
            return;
        }
        buf.put((byte)1);
        final ByteBuffer encode = BufferUtils.encode(Charsets.DEFAULT.newEncoder(), CodingErrorAction.REPORT, str);
        BufferUtils.putEncoded(encode, buf, encode);
    }
}
